package com.solviren.android.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int initial_bearing_north_up = 2130969078;
        public static int mapquest_app_key = 2130969311;
        public static int zoom_level_first_update = 2130969755;
    }

    public static final class string {
        private string() {
        }

        public static int a_half_space = 2131820544;
        public static int and_one_half_space = 2131820627;
        public static int and_word = 2131820628;
        public static int arrive_advance = 2131820633;
        public static int asset_font_filename_mapquest_sym_icons = 2131820637;
        public static int at_word = 2131820641;
        public static int bluetooth_type = 2131820655;
        public static int brief_arrive = 2131820659;
        public static int brief_depart = 2131820660;
        public static int brief_enter_roundabout = 2131820661;
        public static int brief_ferry = 2131820662;
        public static int brief_fork_left = 2131820663;
        public static int brief_fork_right = 2131820664;
        public static int brief_fork_straight = 2131820665;
        public static int brief_left = 2131820666;
        public static int brief_left_off_ramp = 2131820667;
        public static int brief_left_on_ramp = 2131820668;
        public static int brief_merge_to_left = 2131820669;
        public static int brief_merge_to_right = 2131820670;
        public static int brief_pass_roundabout = 2131820671;
        public static int brief_right = 2131820672;
        public static int brief_right_off_ramp = 2131820673;
        public static int brief_right_on_ramp = 2131820674;
        public static int brief_sharp_left = 2131820675;
        public static int brief_sharp_right = 2131820676;
        public static int brief_slight_left = 2131820677;
        public static int brief_slight_right = 2131820678;
        public static int brief_straight = 2131820679;
        public static int brief_u_turn_left = 2131820680;
        public static int brief_u_turn_right = 2131820681;
        public static int continue_straight = 2131820744;
        public static int continue_straight_on_phrase = 2131820745;
        public static int continue_word = 2131820748;
        public static int default_destination_name = 2131820762;
        public static int destination_default_instruction = 2131820767;
        public static int east = 2131820808;
        public static int eighth = 2131820810;
        public static int eleventh = 2131820811;
        public static int enter_the_roundabout = 2131820819;
        public static int exit_word = 2131820825;
        public static int ferry_word = 2131820841;
        public static int fifth = 2131820842;
        public static int first = 2131820848;
        public static int fourth = 2131820851;
        public static int from_word = 2131820852;
        public static int have_arrived_phrase = 2131820870;
        public static int hundred_word = 2131820877;
        public static int in_word = 2131820881;
        public static int left_u_turn_phrase = 2131820901;
        public static int merge_left_phrase = 2131821067;
        public static int merge_right_phrase = 2131821068;
        public static int ninth = 2131821156;
        public static int none = 2131821171;
        public static int north = 2131821175;
        public static int northeast = 2131821176;
        public static int northwest = 2131821177;
        public static int on_the_left_phrase = 2131821197;
        public static int on_the_right_phrase = 2131821198;
        public static int on_word = 2131821199;
        public static int onto_word = 2131821201;
        public static int pass_the_roundabout = 2131821205;
        public static int period = 2131821215;
        public static int ramp_word = 2131821271;
        public static int reroute_generic_error_text = 2131821279;
        public static int reroute_no_connection_error_text = 2131821280;
        public static int reroute_service_error_text = 2131821281;
        public static int right_u_turn_phrase = 2131821303;
        public static int roundabout_word = 2131821304;
        public static int second = 2131821334;
        public static int seventh = 2131821382;
        public static int sharp_left_phrase = 2131821395;
        public static int sharp_right_phrase = 2131821396;
        public static int short_distance_phrase = 2131821397;
        public static int sixth = 2131821402;
        public static int slash = 2131821403;
        public static int slight_left_phrase = 2131821404;
        public static int slight_right_phrase = 2131821405;
        public static int south = 2131821407;
        public static int southeast = 2131821408;
        public static int southwest = 2131821409;
        public static int space_exit_capital = 2131821410;
        public static int space_tenth_of_a_space_plural = 2131821411;
        public static int space_tenth_of_a_space_singular = 2131821412;
        public static int speaker_type = 2131821414;
        public static int start_out_going_instruction = 2131821421;
        public static int start_phrase = 2131821422;
        public static int stay_left_phrase = 2131821430;
        public static int stay_right_phrase = 2131821431;
        public static int stay_straight_phrase = 2131821432;
        public static int sym_arrival = 2131821439;
        public static int sym_arrival_left = 2131821440;
        public static int sym_arrival_right = 2131821441;
        public static int sym_border = 2131821449;
        public static int sym_exit_left = 2131821485;
        public static int sym_exit_right = 2131821486;
        public static int sym_keep_left = 2131821517;
        public static int sym_keep_right = 2131821518;
        public static int sym_keep_straight = 2131821519;
        public static int sym_merge_left = 2131821529;
        public static int sym_merge_right = 2131821530;
        public static int sym_ramp = 2131821553;
        public static int sym_ramp_left = 2131821554;
        public static int sym_ramp_right = 2131821555;
        public static int sym_roundabout = 2131821560;
        public static int sym_straight = 2131821585;
        public static int sym_turn_left = 2131821600;
        public static int sym_turn_left_hard = 2131821601;
        public static int sym_turn_left_slight = 2131821602;
        public static int sym_turn_right = 2131821603;
        public static int sym_turn_right_hard = 2131821604;
        public static int sym_turn_right_slight = 2131821605;
        public static int sym_u_turn_left = 2131821607;
        public static int sym_u_turn_right = 2131821608;
        public static int take_the_ferry = 2131821624;
        public static int take_the_phrase = 2131821625;
        public static int take_word = 2131821626;
        public static int take_word_capital = 2131821627;
        public static int tenth = 2131821632;
        public static int the_word = 2131821635;
        public static int then_word = 2131821640;
        public static int third = 2131821641;
        public static int toward_word = 2131821648;
        public static int traffic_detected = 2131821652;
        public static int turn_left_phrase = 2131821658;
        public static int turn_right_phrase = 2131821660;
        public static int twelfth = 2131821661;
        public static int units_feet = 2131821662;
        public static int units_kilometer = 2131821665;
        public static int units_kilometers = 2131821666;
        public static int units_meters = 2131821669;
        public static int units_mile = 2131821672;
        public static int units_miles = 2131821674;
        public static int usb_type = 2131821680;
        public static int west = 2131821703;
        public static int traffic_camera = 2131821920;
        public static int construction = 2131821922;
        public static int incident = 2131821923;
        public static int expect_delays = 2131821924;
        public static int start_time = 2131821424;
        public static int end_time = 2131820818;
        public static int times_estimated = 2131821642;
        public static int current_location_title = 2131821925;
        public static int current_location_snippet = 2131821926;
        public static int current_location_following_title = 2131821927;
        public static int current_location_accuracy_snippet = 2131821928;
        public static int average_update_time = 2131821929;
        public static int minute = 2131821930;
        public static int minutes = 2131821931;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_map = 2131558474;
        public static int mapview_preview = 2131558519;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int default_pin = 2131230869;
        public static int mq_mapview_preview = 2131230979;
        public static int turn_type_0 = 2131231102;
        public static int turn_type_1 = 2131231103;
        public static int turn_type_10 = 2131231104;
        public static int turn_type_11 = 2131231105;
        public static int turn_type_12 = 2131231106;
        public static int turn_type_13 = 2131231107;
        public static int turn_type_14 = 2131231108;
        public static int turn_type_15 = 2131231109;
        public static int turn_type_16 = 2131231110;
        public static int turn_type_17 = 2131231111;
        public static int turn_type_18 = 2131231112;
        public static int turn_type_19 = 2131231113;
        public static int turn_type_2 = 2131231114;
        public static int turn_type_20 = 2131231115;
        public static int turn_type_21 = 2131231116;
        public static int turn_type_3 = 2131231117;
        public static int turn_type_4 = 2131231118;
        public static int turn_type_5 = 2131231119;
        public static int turn_type_6 = 2131231120;
        public static int turn_type_7 = 2131231121;
        public static int turn_type_8 = 2131231122;
        public static int turn_type_9 = 2131231123;
        public static int poi_camera5 = 2131231024;
        public static int poi_construction5 = 2131231026;
        public static int poi_accident5 = 2131231022;
        public static int poi_camera1 = 2131231023;
        public static int poi_construction1 = 2131231025;
        public static int poi_accident1 = 2131231021;
        public static int construction_1 = 2131231189;
        public static int lane_block_1 = 2131231190;
        public static int construction_2 = 2131231191;
        public static int lane_block_2 = 2131231192;
        public static int construction_3 = 2131231193;
        public static int lane_block_3 = 2131231194;
        public static int location_marker_purple = 2131231195;
        public static int icn_trafficcam = 2131231196;
        public static int my_location = 2131231197;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] MapView = {attr.initial_bearing_north_up, attr.mapquest_app_key, attr.zoom_level_first_update};
        public static int MapView_initial_bearing_north_up = 0;
        public static int MapView_mapquest_app_key = 1;
        public static int MapView_zoom_level_first_update = 2;
    }

    public static final class integer {
        private integer() {
        }

        public static int default_map_fragment_zoom = 2131427335;
    }

    public static final class id {
        private id() {
        }

        public static int map = 2131362287;
    
    }


    public static final class color {
        private color() {
        }

        public static int myLocationOverlayHalo = 2131100400;
    }

}
