package com.solviren.android.ace;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static int distance_message_font_size = 2131165369;

    public static int distance_message_height = 2131165370;

    public static int maneuver_message_font_size = 2131165389;

    public static int maneuver_message_margin_top = 2131165390;

    public static int maneuver_symbol_font_size = 2131165391;

    public static int manevuer_symbol_size = 2131165392;

    public static int open_on_phone_button_size = 2131165462;

    public static int open_on_phone_text_margin_top = 2131165463;
  }

  public static final class drawable {
    private drawable() {}

    public static int launcher_icon = 2131230869;

    public static int notification_icon = 2131230883;

    public static int road_sign_small_blank = 2131230892;

    public static int turn_type_0 = 2131230898;

    public static int turn_type_1 = 2131230899;

    public static int turn_type_10 = 2131230900;

    public static int turn_type_11 = 2131230901;

    public static int turn_type_12 = 2131230902;

    public static int turn_type_13 = 2131230903;

    public static int turn_type_14 = 2131230904;

    public static int turn_type_15 = 2131230905;

    public static int turn_type_16 = 2131230906;

    public static int turn_type_17 = 2131230907;

    public static int turn_type_18 = 2131230908;

    public static int turn_type_19 = 2131230909;

    public static int turn_type_2 = 2131230910;

    public static int turn_type_20 = 2131230911;

    public static int turn_type_21 = 2131230912;

    public static int turn_type_3 = 2131230913;

    public static int turn_type_4 = 2131230914;

    public static int turn_type_5 = 2131230915;

    public static int turn_type_6 = 2131230916;

    public static int turn_type_7 = 2131230917;

    public static int turn_type_8 = 2131230918;

    public static int turn_type_9 = 2131230919;
  }

  public static final class id {
    private id() {}

    public static int destinationMessage = 2131361894;

    public static int destinationSymbol = 2131361895;

    public static int distanceMessage = 2131361900;

    public static int distance_layout = 2131361901;

    public static int maneuverMessage = 2131361948;

    public static int maneuverSymbol = 2131361949;

    public static int maneuver_layout = 2131361950;

    public static int open_on_phone = 2131361971;
  }

  public static final class layout {
    private layout() {}

    public static int activity_destination = 2131558432;

    public static int activity_main = 2131558433;

    public static int activity_maneuver = 2131558434;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131689504;

    public static int asset_font_filename_mapquest_sym_icons = 2131689509;

    public static int destination_reached = 2131689568;

    public static int hello = 2131689574;

    public static int notification_posted = 2131689580;

    public static int open_on_phone = 2131689581;

    public static int sym_arrival = 2131689595;

    public static int sym_arrival_left = 2131689596;

    public static int sym_arrival_right = 2131689597;

    public static int sym_border = 2131689603;

    public static int sym_exit_left = 2131689633;

    public static int sym_exit_right = 2131689634;

    public static int sym_keep_left = 2131689651;

    public static int sym_keep_right = 2131689652;

    public static int sym_keep_straight = 2131689653;

    public static int sym_merge_left = 2131689663;

    public static int sym_merge_right = 2131689664;

    public static int sym_ramp = 2131689676;

    public static int sym_ramp_left = 2131689677;

    public static int sym_ramp_right = 2131689678;

    public static int sym_roundabout = 2131689683;

    public static int sym_straight = 2131689694;

    public static int sym_turn_left = 2131689705;

    public static int sym_turn_left_hard = 2131689706;

    public static int sym_turn_left_slight = 2131689707;

    public static int sym_turn_right = 2131689708;

    public static int sym_turn_right_hard = 2131689709;

    public static int sym_turn_right_slight = 2131689710;

    public static int sym_u_turn_left = 2131689712;

    public static int sym_u_turn_right = 2131689713;

    public static int title = 2131689729;
  }

  public static final class style {
    private style() {}

    public static int theme = 2131755547;
  }
}
