package com.solviren.android.mapquest3d;

/** The resource ids of this package: the names its classes use, in the app's one resource table. */
public final class R {

    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static int logo_bottom_margin = 2131166248;
        public static int zoom_controls_margin = 2131166249;
    }

    public static final class drawable {
        public static int btn_gps_find_me = 2131231198;
        public static int btn_gps_find_me_off = 2131231199;
        public static int btn_gps_find_me_on = 2131231200;
        public static int btn_perspective_2d = 2131231201;
        public static int btn_perspective_3d = 2131231202;
        public static int btn_zoom_in = 2131231203;
        public static int btn_zoom_out = 2131231204;
        public static int loading = 2131231205;
        public static int location_marker_purple = 2131231195;
        public static int mq_map_logo = 2131231206;
    }

    public static final class id {
        private id() {
        }

        public static int canvas_overlay = 2131363101;
        public static int gl_surface = 2131363102;
        public static int map = 2131362287;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_map = 2131558474;
        public static int view_map = 2131558732;
    }

    public static final class raw {
        public static int curve_text_vertex = 2131755013;
        public static int label_frag = 2131755015;
        public static int line_text_vertex = 2131755016;
        public static int mapconfig_default = 2131755017;
        public static int point_label_vertex = 2131755018;
        public static int style = 2131755025;
        public static int texture_frag = 2131755026;
        public static int texture_vertex = 2131755027;
    }
}
