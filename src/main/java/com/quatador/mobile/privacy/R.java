package com.quatador.mobile.privacy;

/** The resource ids of this package: the names its classes use, in the app's one resource table. */
public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int privacy_dashboard_namespace = 2131821952;
    }
}
