// Stand-in for HERE SDK core (not served): formats of instruction texts.
package com.here.sdk.core;

public enum TextFormat {
    HTML,
    PLAIN
}
