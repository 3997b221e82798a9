package com.solviren.android.acedev;

/** The resource ids of this package: the names its classes use, in the app's one resource table. */
public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int text_color_for_background = 2131100401;
    }

    public static final class id {
        private id() {
        }

        public static int ert_cancel = 2131363103;
        public static int ert_confirm = 2131363104;
        public static int ert_text = 2131363105;
        public static int ert_title = 2131363106;
        public static int symbol = 2131362663;
    }

    public static final class layout {
        private layout() {
        }

        public static int ace_confirmation_dialog = 2131558733;
    }

    public static final class string {
        private string() {
        }

        public static int mapicon_bg = 2131821941;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] AceButton = {2130968576, 2130968644};
        public static int[] AceLayeredTextView = {2130968654, 2130968655, 2130968656, 2130969027, 2130969028, 2130969029};
    }
}
