package com.solviren.android.searchahead;

/** The resource ids of this package: the names its classes use, in the app's one resource table. */
public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int search_ahead_uri = 2131821953;
    }
}
