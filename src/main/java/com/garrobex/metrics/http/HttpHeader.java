/*
 * Holds one header name and value as public fields, which can be read directly or through the two
 * getters.
 */
package com.garrobex.metrics.http;

/**
 * Simple container for HTTP header data.
 */
public class HttpHeader {

  public String name;
  public String value;

  public HttpHeader(String n, String v) {
    this.name  = n;
    this.value = v;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }
}
