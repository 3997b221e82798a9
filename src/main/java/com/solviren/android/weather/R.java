package com.solviren.android.weather;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int asset_font_filename_mapquest_weather_icons = 2131820638;

        public static int sym_blizzard = 2131821447;

        public static int sym_blowing_snow = 2131821448;

        public static int sym_breezy = 2131821450;

        public static int sym_clear_moon = 2131821456;

        public static int sym_clear_sun = 2131821457;

        public static int sym_cloudy = 2131821460;

        public static int sym_drizzle = 2131821479;

        public static int sym_dust = 2131821480;

        public static int sym_flurries = 2131821493;

        public static int sym_fog = 2131821494;

        public static int sym_freezing_drizzle = 2131821496;

        public static int sym_freezing_rain = 2131821497;

        public static int sym_frigid = 2131821498;

        public static int sym_hail = 2131821505;

        public static int sym_haze_and_moon = 2131821506;

        public static int sym_haze_and_sun = 2131821507;

        public static int sym_heavy_rain = 2131821509;

        public static int sym_heavy_snow = 2131821510;

        public static int sym_hot_moon = 2131821512;

        public static int sym_hot_sun = 2131821513;

        public static int sym_hurricane = 2131821514;

        public static int sym_isolated_thunderstorm = 2131821516;

        public static int sym_mostly_clear_moon = 2131821533;

        public static int sym_mostly_clear_sun = 2131821534;

        public static int sym_mostly_cloudy_moon = 2131821535;

        public static int sym_mostly_cloudy_sun = 2131821536;

        public static int sym_not_available = 2131821537;

        public static int sym_partly_cloudy_moon = 2131821540;

        public static int sym_partly_cloudy_sun = 2131821541;

        public static int sym_rain = 2131821549;

        public static int sym_rain_and_hail = 2131821550;

        public static int sym_rain_and_sleet = 2131821551;

        public static int sym_rain_and_snow = 2131821552;

        public static int sym_scattered_showers_and_moon = 2131821563;

        public static int sym_scattered_showers_and_sun = 2131821564;

        public static int sym_scattered_snow_showers_and_moon = 2131821565;

        public static int sym_scattered_snow_showers_and_sun = 2131821566;

        public static int sym_scattered_storms_and_moon = 2131821567;

        public static int sym_scattered_storms_and_sun = 2131821568;

        public static int sym_showers_and_moon = 2131821574;

        public static int sym_showers_and_sun = 2131821575;

        public static int sym_sleet = 2131821576;

        public static int sym_smoke = 2131821577;

        public static int sym_snow = 2131821578;

        public static int sym_snow_showers = 2131821579;

        public static int sym_spring_mix_moon = 2131821580;

        public static int sym_spring_mix_sun = 2131821581;

        public static int sym_strong_thunderstorm = 2131821587;

        public static int sym_thunderstorm = 2131821593;

        public static int sym_tornado = 2131821594;

        public static int sym_tropical_storm = 2131821599;

        public static int sym_windy = 2131821620;

        public static int sym_wintry_mix = 2131821621;

    }
}
