package com.solviren.android.common;

public final class R {
    private R() {

    }

    public static final class attr {
        public static int scaleType = 2130969481;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099693;
        public static int grey_border_background = 2131099795;
        public static int info_window_background = 2131099800;
        public static int light_grey = 2131099805;
        public static int mq_green = 2131100245;
        public static int readable_on_light_background = 2131100313;
        public static int scheme_darker_grey = 2131100321;

        private color() {
        }
        public static int scheme_lightest_grey = 2131100322;
    }

    public static final class dimen {
        public static int divider_margin = 2131165401;
        public static int extra_large_padding = 2131165420;
        public static int large_margin = 2131165497;
        public static int large_padding = 2131165501;
        public static int medium_margin = 2131165762;
        public static int medium_padding = 2131165765;
        public static int sliding_layer_bottom_margin = 2131166110;
        public static int sliding_layer_divider_button_size = 2131166112;
        public static int sliding_layer_divider_button_text_size = 2131166113;
        public static int sliding_layer_divider_half_button_margin = 2131166114;
        public static int sliding_layer_divider_height = 2131166115;
        public static int small_margin = 2131166119;
        public static int small_padding = 2131166122;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int gray_rounded_rect = 2131230892;
        public static int mq_checkbox = 2131230976;
        public static int mq_checkbox_checked = 2131230977;
        public static int mq_checkbox_unchecked = 2131230978;
        public static int road_sign_small_blank = 2131231058;
        public static int round_black_button_large = 2131231059;
        public static int round_black_button_small = 2131231060;

        private drawable() {
        }
        public static int spinner = 2131231085;
    }

    public static final class id {
        public static int center = 2131361965;
        public static int centerCrop = 2131361966;
        public static int centerInside = 2131361967;
        public static int content_spacer = 2131362004;
        public static int divider_line = 2131362093;
        public static int down_button = 2131362094;
        public static int fitCenter = 2131362157;
        public static int fitEnd = 2131362158;
        public static int fitEndCrop = 2131362159;
        public static int fitStart = 2131362160;
        public static int fitStartCrop = 2131362161;
        public static int fitXY = 2131362163;
        public static int fragment_container = 2131362173;
        public static int matrix = 2131362310;
        public static int sliding_layer_content = 2131362611;
        public static int sliding_layer_divider = 2131362612;
        public static int sliding_layer_frame = 2131362613;
        public static int sliding_layer_view = 2131362614;
        public static int up_button = 2131362742;

        private id() {
        }
    
        public static int confirm_button = 2131363097;
        public static int confirmation_symbol = 2131363098;
        public static int confirmation_text = 2131363099;
        public static int sub_text = 2131363100;
        public static int cancel_button = 2131361963;
    }

    public static final class layout {
        public static int activity_single = 2131558433;
        public static int view_sliding_layer = 2131558648;
        public static int view_sliding_layer_divider = 2131558649;

        private layout() {
        }
        public static int mq_dialog = 2131558731;
    }

    public static final class string {
        public static int address = 2131820597;
        public static int asset_font_filename_bold = 2131820634;
        public static int asset_font_filename_flama_medium = 2131820635;
        public static int asset_font_filename_mapquest_icons = 2131820636;
        public static int asset_font_filename_mapquest_weather_icons = 2131820638;
        public static int asset_font_filename_regular = 2131820639;
        public static int asset_font_filename_semibold = 2131820640;
        public static int city = 2131820705;
        public static int country = 2131820750;
        public static int county = 2131820751;
        public static int home = 2131820874;
        public static int neighborhood = 2131821149;
        public static int place = 2131821216;
        public static int postalcode = 2131821253;
        public static int state = 2131821425;
        public static int sym_add_poi = 2131821436;
        public static int sym_airplane = 2131821437;
        public static int sym_alert = 2131821438;
        public static int sym_avatar = 2131821442;
        public static int sym_back = 2131821443;
        public static int sym_bar = 2131821444;
        public static int sym_bicycle = 2131821445;
        public static int sym_blank = 2131821446;
        public static int sym_broken_heart = 2131821451;
        public static int sym_bus = 2131821452;
        public static int sym_cable_car = 2131821453;
        public static int sym_carshare = 2131821454;
        public static int sym_check = 2131821455;
        public static int sym_clock = 2131821458;
        public static int sym_close = 2131821459;
        public static int sym_commute = 2131821461;
        public static int sym_compare_bus = 2131821462;
        public static int sym_compare_car_person = 2131821463;
        public static int sym_compass = 2131821464;
        public static int sym_compass_lock = 2131821465;
        public static int sym_compass_lock_background = 2131821466;
        public static int sym_contact = 2131821467;
        public static int sym_delete_item = 2131821468;
        public static int sym_deselected_poi = 2131821469;
        public static int sym_destination = 2131821470;
        public static int sym_destination_left = 2131821471;
        public static int sym_destination_right = 2131821472;
        public static int sym_directions = 2131821473;
        public static int sym_disable = 2131821474;
        public static int sym_down_arrow = 2131821475;
        public static int sym_drag_grip = 2131821476;
        public static int sym_drive = 2131821477;
        public static int sym_drive_to_train = 2131821478;
        public static int sym_elephant = 2131821481;
        public static int sym_empty_heart = 2131821482;
        public static int sym_end_pin = 2131821483;
        public static int sym_exclamation = 2131821484;
        public static int sym_favorite = 2131821487;
        public static int sym_feedback = 2131821488;
        public static int sym_ferry = 2131821489;
        public static int sym_finish = 2131821490;
        public static int sym_finish_flag = 2131821491;
        public static int sym_finish_pin = 2131821492;
        public static int sym_forward = 2131821495;
        public static int sym_funicular = 2131821499;
        public static int sym_go_to = 2131821500;
        public static int sym_go_to_secondary = 2131821501;
        public static int sym_golf = 2131821502;
        public static int sym_gondola = 2131821503;
        public static int sym_gps = 2131821504;
        public static int sym_heart = 2131821508;
        public static int sym_home = 2131821511;
        public static int sym_info = 2131821515;
        public static int sym_layers = 2131821520;
        public static int sym_leave_app = 2131821521;
        public static int sym_left_arrow = 2131821522;
        public static int sym_list = 2131821523;
        public static int sym_lock = 2131821524;
        public static int sym_mail = 2131821525;
        public static int sym_make_reservation = 2131821526;
        public static int sym_map = 2131821527;
        public static int sym_menu = 2131821528;
        public static int sym_message_bubble = 2131821531;
        public static int sym_metro_rail_car = 2131821532;
        public static int sym_oil_and_lube = 2131821538;
        public static int sym_options = 2131821539;
        public static int sym_passenger = 2131821542;
        public static int sym_pause = 2131821543;
        public static int sym_pharmacy = 2131821544;
        public static int sym_phone = 2131821545;
        public static int sym_play = 2131821546;
        public static int sym_poi_plain = 2131821547;
        public static int sym_postal = 2131821548;
        public static int sym_regional_rail_car = 2131821556;
        public static int sym_rest_area = 2131821557;
        public static int sym_reverse = 2131821558;
        public static int sym_right_arrow = 2131821559;
        public static int sym_sad_face = 2131821561;
        public static int sym_satellite = 2131821562;
        public static int sym_school = 2131821569;
        public static int sym_search = 2131821570;
        public static int sym_selected_poi = 2131821571;
        public static int sym_settings = 2131821572;
        public static int sym_share = 2131821573;
        public static int sym_star = 2131821582;
        public static int sym_start = 2131821583;
        public static int sym_storefront = 2131821584;
        public static int sym_street_car = 2131821586;
        public static int sym_support = 2131821588;
        public static int sym_sushi = 2131821589;
        public static int sym_switches = 2131821590;
        public static int sym_text_clear = 2131821591;
        public static int sym_three_d = 2131821592;
        public static int sym_traffic_primary = 2131821595;
        public static int sym_traffic_secondary = 2131821596;
        public static int sym_train = 2131821597;
        public static int sym_trash = 2131821598;
        public static int sym_two_d = 2131821606;
        public static int sym_up_arrow = 2131821609;
        public static int sym_volume_loud_primary = 2131821610;
        public static int sym_volume_loud_secondary = 2131821611;
        public static int sym_volume_medium_primary = 2131821612;
        public static int sym_volume_medium_secondary = 2131821613;
        public static int sym_volume_off_primary = 2131821614;
        public static int sym_volume_off_secondary = 2131821615;
        public static int sym_volume_soft_primary = 2131821616;
        public static int sym_volume_soft_secondary = 2131821617;
        public static int sym_walk = 2131821618;
        public static int sym_website = 2131821619;
        public static int sym_work = 2131821622;
        public static int work = 2131821710;

        private string() {
        }
        public static int sym_straight = 2131821585;
        public static int sym_turn_right_slight = 2131821605;
        public static int sym_turn_right = 2131821603;
        public static int sym_turn_right_hard = 2131821604;
        public static int sym_turn_left_hard = 2131821601;
        public static int sym_turn_left = 2131821600;
        public static int sym_turn_left_slight = 2131821602;
        public static int sym_u_turn_right = 2131821608;
        public static int sym_u_turn_left = 2131821607;
        public static int sym_merge_right = 2131821530;
        public static int sym_merge_left = 2131821529;
        public static int sym_ramp_right = 2131821555;
        public static int sym_ramp_left = 2131821554;
        public static int sym_exit_right = 2131821486;
        public static int sym_exit_left = 2131821485;
        public static int sym_keep_right = 2131821518;
        public static int sym_keep_left = 2131821517;
        public static int sym_keep_straight = 2131821519;
        public static int sym_border = 2131821449;
        public static int sym_roundabout = 2131821560;
        public static int sym_arrival = 2131821439;
        public static int sym_arrival_right = 2131821441;
        public static int sym_arrival_left = 2131821440;
        public static int try_again = 2131821656;
        public static int ok = 2131821195;
        public static int cancel = 2131820694;
        public static int loading_dialog_message = 2131820910;
    }

    public static final class styleable {
        public static int ScalingImageView_scaleType;
        public static int[] ScalingImageView = {2130969481};

        private styleable() {
        }
        public static int[] AceLayeredTextView = {2130968654, 2130968655, 2130968656, 2130969027, 2130969028, 2130969029};
        public static int AceLayeredTextView_backgroundSymbol = 0;
        public static int AceLayeredTextView_backgroundSymbolColor = 1;
        public static int AceLayeredTextView_backgroundSymbolSize = 2;
        public static int AceLayeredTextView_foregroundText = 3;
        public static int AceLayeredTextView_foregroundTranslationX = 4;
        public static int AceLayeredTextView_foregroundTranslationY = 5;
        public static int[] AceTextView = {2130968577, 2130969599};
        public static int AceTextView_aceTypeface = 0;
        public static int AceTextView_textAppearance = 1;
    }

}
