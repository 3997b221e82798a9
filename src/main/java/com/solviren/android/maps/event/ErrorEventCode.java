/*
 * Lists error event codes, each holding a string value that is identical to its constant name.
 */
package com.solviren.android.maps.event;

public enum ErrorEventCode {
    CODE("CODE"), UNABLE_TO_ADD_TRAFFIC_OVERLAY("UNABLE_TO_ADD_TRAFFIC_OVERLAY");
    private String value;

    private ErrorEventCode(String s) {
        value = s;
    }

    public String getValue() {
        return this.value;
    }

}
