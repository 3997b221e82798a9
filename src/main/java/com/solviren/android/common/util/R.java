package com.solviren.android.common.util;

/** The resource ids of this package: the names its classes use, in the app's one resource table. */
public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int midtown_cancel = 2131821948;
        public static int midtown_ok = 2131821949;
        public static int midtown_retry = 2131821950;
    }
}
