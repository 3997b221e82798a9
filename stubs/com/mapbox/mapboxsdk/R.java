// Stand-in for Mapbox Maps SDK for Android (not served): the library's R ids the app names.
package com.mapbox.mapboxsdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int attributionView = 0x7f0f0fa1;

        private id() {
        }
    }
}
