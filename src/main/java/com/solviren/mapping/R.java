package com.solviren.mapping;

/** The resource ids of this package: the names its classes use, in the app's one resource table. */
public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int traffic_black = 2131100402;
        public static int traffic_green = 2131100403;
        public static int traffic_red = 2131100404;
        public static int traffic_yellow = 2131100405;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int poi_accident1 = 2131231021;
        public static int poi_accident5 = 2131231022;
        public static int poi_construction1 = 2131231025;
        public static int poi_construction5 = 2131231026;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131558432;
        public static int mapview_preview = 2131558519;
    }

    public static final class string {
        private string() {
        }

        public static int attributions_url = 2131821942;
        public static int dialog_attributions_cancel = 2131821943;
        public static int dialog_attributions_confirm = 2131821944;
        public static int dialog_mapquest_attributions = 2131821945;
        public static int traffic_api_key = 2131821946;
        public static int traffic_construction = 2131821651;
        public static int traffic_incident = 2131821653;
        public static int traffic_url = 2131821947;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] MapView = {2130969078, 2130969311, 2130969755};
        public static int MapView_initial_bearing_north_up = 0;
        public static int MapView_mapquest_app_key = 1;
        public static int MapView_zoom_level_first_update = 2;
    }
}
