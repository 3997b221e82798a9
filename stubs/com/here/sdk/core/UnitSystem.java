// Stand-in for HERE SDK core (not served): unit systems for instruction texts.
package com.here.sdk.core;

public enum UnitSystem {
    METRIC,
    IMPERIAL_UK,
    IMPERIAL_US
}
