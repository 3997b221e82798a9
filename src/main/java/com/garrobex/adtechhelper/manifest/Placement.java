package com.garrobex.adtechhelper.manifest;

/**
 * Where an ad container is placed; the code doubles as the container view's id.
 */
public enum Placement {
    TOP(1),
    BOTTOM(2),
    INTERSTITIAL(3);

    private final int code;

    Placement(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
