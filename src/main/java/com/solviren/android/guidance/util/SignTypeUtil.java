/*
 * Turns a numeric sign code into a SignType whose toString gives the route prefix text printed on
 * signs.
 */
package com.solviren.android.guidance.util;

public class SignTypeUtil {

    public static SignType transformToSignType(final int signType) {
        SignType result;
        // Any code outside the listed set, including 0 and negative values, falls to None; for
        // example, 3 gives State_Route and prints "SR", while 6 gives None and prints an empty
        // string.
        switch (signType) {
            case 20:
                result = SignType.Trans_Canada_Highway;
                break;
            case 21:
                result = SignType.Autoroute;
                break;
            case 22:
                result = SignType.Primary_Provincial_Route;
                break;
            case 23:
                result = SignType.Provincial_Secondary_Route;
                break;
            case 24:
                result = SignType.District_or_Regional_Route;
                break;
            case 25:
                result = SignType.Yellowhead_Highway;
                break;
            case 1001:
                result = SignType.Exit_Sign;
                break;
            case 1:
                result = SignType.Interstate;
                break;
            case 2:
                result = SignType.US_Highway;
                break;
            case 3:
                result = SignType.State_Route;
                break;
            case 4:
                result = SignType.County_Road;
                break;
            case 5:
                result = SignType.Interstate_Business;
                break;
            case 10:
                result = SignType.Farm_To_Market;
                break;
            case 11:
                result = SignType.Bureau_Of_Indian_Affairs;
                break;
            default:
                result = SignType.None;
        }
        return result;
    }

    /**
     * Each constant carries its display text, and toString returns that text instead of the
     * constant name. Several constants share text: both provincial routes print "HWY", and None
     * and Interstate_Business both print an empty string. Start and End have no numeric code, so
     * transformToSignType never returns them.
     */
    public enum SignType {
        None(""),
        Interstate("I-"),
        US_Highway("US"),
        State_Route("SR"),
        County_Road("CR"),
        Interstate_Business(""),
        Farm_To_Market("FM"),
        Bureau_Of_Indian_Affairs("BIA"),
        Trans_Canada_Highway("TCH"),
        Autoroute("A-"),
        Primary_Provincial_Route("HWY"),
        Provincial_Secondary_Route("HWY"),
        District_or_Regional_Route("ROUTE"),
        Yellowhead_Highway("QEW"),
        Exit_Sign("EXIT"),
        Start("START"),
        End("END");

        /**
         * Set once in the constructor and never changed afterwards.
         */
        private String text;

        private SignType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
