package com.solviren.android.utilitybelt;

/** The resource ids of this package: the names its classes use, in the app's one resource table. */
public final class R {

    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int slide_down = 2130772000;
        public static int slide_up = 2130772007;
    }

    public static final class color {
        private color() {
        }

        public static int grey_border_background = 2131099795;
    }

    public static final class integer {
        private integer() {
        }

        public static int slide_down_animation_duration_ms = 2131427385;
        public static int slide_down_animation_instant_close_ms = 2131427386;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] BeltStackView = {2130969724};
        public static int BeltStackView_utilityBeltHeight = 0;
    }
}
