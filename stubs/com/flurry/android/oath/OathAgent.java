// Stand-in for the Flurry Analytics SDK's Oath GUID hook (not served): the Flurry stand-in makes no
// device GUID, so a registered listener is kept and never called back.
package com.flurry.android.oath;

public final class OathAgent {
    private static GUIDFetchListener b;

    public static void a(GUIDFetchListener listener) {
        b = listener;
    }

    public interface GUIDFetchListener {
        void a(String guid);
    }
}
