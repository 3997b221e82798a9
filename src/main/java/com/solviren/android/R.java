package com.solviren.android;

/** The resource ids of this package: the names its classes use, in the app's one resource table. */
public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int myLocationOverlayHalo = 2131100400;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int construction_1 = 2131231189;
        public static int construction_2 = 2131231191;
        public static int construction_3 = 2131231193;
        public static int icn_trafficcam = 2131231196;
        public static int lane_block_1 = 2131231190;
        public static int lane_block_2 = 2131231192;
        public static int lane_block_3 = 2131231194;
    }

    public static final class string {
        private string() {
        }

        public static int average_update_time = 2131821929;
        public static int construction = 2131821922;
        public static int end_time = 2131820818;
        public static int expect_delays = 2131821924;
        public static int incident = 2131821923;
        public static int minute = 2131821930;
        public static int minutes = 2131821931;
        public static int start_time = 2131821424;
        public static int times_estimated = 2131821642;
    }
}
