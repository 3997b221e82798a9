package com.yahoo.newyi13n;

/** The resource ids of this package: the names its classes use, in the app's one resource table. */
public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int ANALYTICS_ENDPOINT_URL = 2131821951;
    }
}
