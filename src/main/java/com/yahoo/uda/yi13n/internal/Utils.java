package com.yahoo.uda.yi13n.internal;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.yahoo.data.bcookieprovider.CookieData;
import com.yahoo.uda.yi13n.PageParams;
import com.yahoo.uda.yi13n.impl.Logger;

import java.io.File;
import java.io.FilenameFilter;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    public static Pattern keyPattern = Pattern.compile("[^a-zA-Z0-9\\u00A0-\\uFFFF-_]");
    public static Pattern valuePattern = Pattern.compile("[\\u0000-\\u0020]]");

    /**
     * a file filter that accepts yi13n log files only.
     */
    public static FilenameFilter fileNameFilter = new FilenameFilter() {
        public boolean accept(File dir, String name) {
            return name.endsWith(".YI13N");
        }
    };


    public static boolean isValidKey(String key) {
        if (key == null || key.length() == 0) {
            Logger.error("Utils", "Invalid key value! Key is null");
            return false;
        }

        if (key.length() > 32) {
            Logger.error("Utils", "Invalid key value! The length of the key is greater than 32");
            return false;
        }

        Matcher m = keyPattern.matcher(key);
        if (m.find()) {
            Logger.error("Utils", "Invalid key value! Key can contain alphanumeric or (_-) characters only. it contains illegal characters.");
            return false;
        }

        // valid
        return true;
    }

    public static boolean isValidValue(String value) {
        if (value == null || value.length() == 0) {
            // invalid
            Logger.error("Utils", "Invalid value! Value is empty");
            return false;
        }

        Matcher m = valuePattern.matcher(value);
        if (m.find()) {
            Logger.error("Utils", "Invalid value! It contains illegal control characters.");
            return false;
        }

        // valid
        return true;
    }

    public static String getManufacturer() {
        String value = android.os.Build.MANUFACTURER;
        if (value == null) {
            value = "";
        }
        return value;
    }

    public static String getModel() {
        String value = android.os.Build.MODEL;
        if (value == null) {
            value = "";
        }
        return value;
    }

    //return an empty string when failed to get app version
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;

        StringBuffer buf = new StringBuffer();
        buf.append(width).append('x').append(height);
        return buf.toString();
    }


    public static String getNetworkOperatorName(Context context) {
        String carrier = "";
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            carrier = manager.getNetworkOperatorName();
            if (carrier == null) {
                carrier = "";
            }
        }
        return carrier;
    }

    public static String getNetworkOperator(Context context) {
        String carrier = "";
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            carrier = manager.getNetworkOperator();
            if (carrier == null) {
                carrier = "";
            }
        }
        return carrier;
    }


    public static String getNetworkTypeName(Context context) {
        String networkType = "UNKNOWN";

        // network name
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            switch (manager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    networkType = "OTHER";
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    networkType = "CDMA";
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    networkType = "EDGE";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    networkType = "EVDO";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    networkType = "EVDO";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    networkType = "EVDO";
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    networkType = "GPRS";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    networkType = "HSPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    networkType = "HSPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    networkType = "HSPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    networkType = "CDMA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    networkType = "HSPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkType = "IDEN";
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    networkType = "EVDO";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkType = "LTE";
                    break;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    networkType = "UNKNOWN";
                    break;
                default:
                    networkType = "UNKNOWN";
                    break;
            }
        }
        return networkType;
    }

    public static String getConnectionTypeName(Context context) {
        String ct = "MOBILE";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            int type = 0;
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                type = info.getType();
            }

            switch (type) {
                case ConnectivityManager.TYPE_BLUETOOTH:
                    ct = "BLUETOOTH";
                    break;
                case ConnectivityManager.TYPE_DUMMY:
                    ct = "OTHER";
                    break;
                case ConnectivityManager.TYPE_ETHERNET:
                    ct = "ETHERNET";
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    ct = "MOBILE";
                    break;
                case ConnectivityManager.TYPE_MOBILE_DUN:
                    ct = "MOBILE";
                    break;
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    ct = "MOBILE";
                    break;
                case ConnectivityManager.TYPE_MOBILE_MMS:
                    ct = "MOBILE";
                    break;
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                    ct = "MOBILE";
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    ct = "WIFI";
                    break;
                case ConnectivityManager.TYPE_WIMAX:
                    ct = "MOBILE";
                    break;

                default:
                    ct = "UNKNOWN";
                    break;
            }
        }
        return ct;
    }


    public static String getTimeZoneOffset() {
        float tz = (float) TimeZone.getDefault().getOffset((new Date()).getTime());

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);

        // convert from ms to hours
        return nf.format(tz / (60f * 60f * 1000f));
    }

    // language2:"en"
    public static String getLanguage2() {
        String lang = Locale.getDefault().getLanguage();
        return lang == null ? "" : lang;
    }

    // country2:"US"
    public static String getCountry2() {
        String country = Locale.getDefault().getCountry();
        return country == null ? "" : country;
    }

    public static String getOrientationCode(Context context) {
        String code = "9"; // default
        int orientation = context.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                code = "0";
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                code = "1";
                break;

            default:
                break;
        }

        return code;
    }


    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            result = false;
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                result = info.isConnected();
            } else {
                result = false;
            }
        }
        return result;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            result = false;
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                result = info.isConnected();
            } else {
                result = false;
            }
        }

        return result;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdkVersionName() {
        return getSdkCodeName(android.os.Build.VERSION.SDK_INT);
    }

    private static String getSdkCodeName(int api_level) {
        switch (api_level) {
            case 1:
                return "BASE";
            case 2:
                return "BASE_1_1";
            case 3:
                return "CUPCAKE";
            case 4:
                return "DONUT";
            case 5:
                return "ECLAIR";
            case 6:
                return "ECLAIR_0_1";
            case 7:
                return "ECLAIR_MR1";
            case 8:
                return "FROYO";
            case 9:
                return "GINGERBREAD";
            case 10:
                return "GINGERBREAD_MR1";
            case 11:
                return "HONEYCOMB";
            case 12:
                return "HONEYCOMB_MR1";
            case 13:
                return "HONEYCOMB_MR2";
            case 14:
                return "ICE_CREAM_SANDWICH";
            case 15:
                return "ICE_CREAM_SANDWICH_MR1";
            case 16:
                return "JELLY_BEAN";
            case 17:
                return "JELLY_BEAN_MR1";
            case 18:
                return "JELLY_BEAN_MR2";
            case 19:
                return "KITKAT";
            case 20:
                return "KITKAT_WATCH";
            case 21:
                return "Lollipop";
            case 22:
                return "Lollipop_MR1";
            case 23:
                return "M";
            case 10000:
                return "CUR_DEVELOPMENT";
            default:
                return "Unknown";
        }
    }


    public static boolean isEmpty(String str) {
        return str == null || str.equals("");
    }

    public static void copyParams(PageParams dest, PageParams src) {
        if (dest == null || src == null) {
            return;
        }

        Map<String, String> param = src.getValues();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            dest.addParam(entry.getKey(), entry.getValue());
        }
    }

    public static void putJsonParams(PageParams dest, JSONObject src) {
        if (dest == null || src == null) {
            return;
        }
        for (Iterator<?> itr = src.keys();itr.hasNext();){
            String key = (String) itr.next();
            String value = src.optString(key);
            dest.setParam(key,value);
        }
    }

    /**
     * add common parames to builder
     */
    public static void addCommonParams(PageParams builder, ReachabilityData reachability, DeviceData device,
                                       AppData app, Properties prop, long sequenceNumber) {
        if (builder == null) {
            return;
        }

        // device data
        if (!isEmpty(device.memory)) {
            builder.setParam("_dm", device.memory);
        }
        if (!isEmpty(device.language)) {
            builder.setParam("_dl", device.language);
        }
        builder.setParam("os", "Android");
        builder.setParam("_os", "Android");
        if (!isEmpty(device.sdkVersionName)) {
            builder.setParam("_osvn", device.sdkVersionName);
        }
        if (!isEmpty(device.osVersion)) {
            builder.setParam("_osv", device.osVersion);
            builder.setParam("osver", device.osVersion);
        }
        if (!isEmpty(device.model)) {
            builder.setParam("_dv", device.model);
        }
        if (!isEmpty(device.orientation)) {
            builder.setParam("_lo", device.orientation);
        }
        if (!isEmpty(device.carrier)) {
            builder.setParam("_dc", device.carrier);
        }
        if (!isEmpty(device.screenResolution)) {
            builder.setParam("_sr", device.screenResolution);
        }
        if (!isEmpty(device.deviceId)) {
            builder.setParam("_do", device.deviceId);
        }
        if (!isEmpty(device.timeZoneOffset)) {
            builder.setParam("_tzoff", device.timeZoneOffset);
        }

        // app data
        if (!isEmpty(app.appName)) {
            builder.setParam("_an", app.appName);
        }
        if (!isEmpty(app.appType)) {
            builder.setParam("_at", app.appType);
        }
        if (!isEmpty(app.appVersion)) {
            builder.setParam("_av", app.appVersion);
        }
        if (!isEmpty(app.buildNumber)) {
            builder.setParam("_bn", app.buildNumber);
        }
        if (app.preInstalled) {
            builder.setParam("_preinst", 1);
        } else {
            builder.setParam("_preinst", 0);
        }


        // reachability data
        if (!isEmpty(reachability.radioAccessTechnology)) {
            builder.setParam("_nt", reachability.radioAccessTechnology);
        }
        if (!isEmpty(reachability.carrier)) {
            builder.setParam("_cr", reachability.carrier);
        }
        if (reachability.networkReachable) {
            if (reachability.wifiReachable) {
                builder.setParam("_ct", "WIFI");
            } else {
                builder.setParam("_ct", "MOBILE");
            }
        } else {
            builder.setParam("_ct", "UNKNOWN");
        }

        if (!isEmpty(reachability.mobileNetworkCode)) {
            builder.setParam("_mccmnc", reachability.mobileNetworkCode);
        }

        // online status
        if (reachability.networkReachable) {
            builder.setParam("_o", "1");
        } else {
            builder.setParam("_o", "0");
        }

        // api version
        builder.setParam("_v", "7.4.1");
        builder.setParam("A_v", "7.4.1");

        // platform
        builder.setParam("_pl", "5");

        // obtain sequence number
        if (sequenceNumber > 0) {
            builder.setParam("_sqno", sequenceNumber);
        }

        // obtain ywaprjid
        String accid = prop.getProperty("ywaprjid");




        if (!isEmpty(accid)) {
            builder.setParam("_ywa", accid);
        }
    }

    /**
     * Create key-value parames for transfer
     */
    public static JSONObject createTransferParams(CookieData data, long batchNumber) {
        JSONObject json = new JSONObject();
        if (data == null) {
            return json;
        }

        String aid = data.advertiserId;
        String yi13n_aid = data.hashedAdvertiserId;
        String android_id = data.androidId;
        String did = data.deviceId;
        int aid_source = data.bcookieSource;

        String macAddress = data.hashedMacAddress;
        try {

            if (!isEmpty(aid)) {
                json.put("_diaidu", aid);
            }
            if (!isEmpty(yi13n_aid)) {
                json.put("_diaid", yi13n_aid);
            }
            if (!isEmpty(android_id)) {
                json.put("_andid", android_id);
            }
            if (!isEmpty(did)) {
                json.put("_di", did);
            }
            if (!isEmpty(macAddress)) {
                json.put("_dimac", macAddress);
            }
            if (!isEmpty(data.aim)) {
                json.put("_aim", data.aim);
            }
            if (data.optedOut) {
                json.put("_yoo", "1");
            } else {
                json.put("_yoo", "0");
            }

            if (data.limitAdTracking) {
                json.put("_lat", "1");
            } else {
                json.put("_lat", "0");
            }

            json.put("_uuidsrc", aid_source);

            // batch info
            if (batchNumber > 0) {
                json.put("_batno", batchNumber);
                json.put("_batts", System.currentTimeMillis());
            }

        } catch (JSONException e) {
            // Should not happen
            Logger.error("Utils", "Error happens when creating transfer params" + e.toString());
        }
        return json;
    }

    public static String getAppPackageName(Context context) {
        String packageName = "";
        try {
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            Logger.error("Utils", "Error happened when we try to get app name : ", e);
        }
        return packageName;
    }


}
