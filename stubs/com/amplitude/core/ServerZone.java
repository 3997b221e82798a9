// Stand-in for the Amplitude analytics SDK (not served): the data centre a client sends to.
package com.amplitude.core;

public enum ServerZone {
    US, EU
}
