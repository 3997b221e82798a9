package com.garrobex.metrics.http;

import android.graphics.Bitmap;

/**
 * Stores HTTP response data.
 */
public class HttpResponse {

  /**
   * This is also the initial status, so a response that is never filled in reads as failed.
   */
  public static final int REQUEST_FAILED = 0;                       // response was not received

  public int statusCode                  = REQUEST_FAILED;
  public String reasonPhrase;
  public long receivedAt;

  public String mimeType;
  public String charset;
  public String contentParams;

  public HttpHeaders headers = null;
  public String expiresHeader;                                      // "expires" cache entry header
  /**
   * -1 when no Expires value was parsed, and 0 when it could not be parsed.
   */
  public long expires        = -1;                                  // cache entry if exists

  byte[] body                = null;
  String text                = null;                                // textual body
  Bitmap bitmap              = null;                                 // image

  /**
   * After reading, holds the body length, or the decoded bitmap size for images.
   */
  long contentLength;
}
