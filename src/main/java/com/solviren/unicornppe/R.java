package com.solviren.unicornppe;

/** The resource ids of this package: the names its classes use, in the app's one resource table. */
public final class R {

    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int default_power_profile = 2130903043;
    }
}
