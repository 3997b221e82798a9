/*
 * Ranks log severities by number, from A at 0 up to OFF at 6.
 */
package com.garvevo.mobilesdk.commons.log;

public enum SDKLogLevel {
  A(0), V(1), D(2), I(3), W(4), E(5), OFF(6);

  private int level;

  SDKLogLevel(int level) {
    this.level = level;
  }

  public int getLevel() {
    return level;
  }
}
