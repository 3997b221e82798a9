/*
 * Maps integer sign type codes to a SignType enum whose toString gives the short label the UI
 * shows. transformToSignType switches over the code, and any code it doesn't list falls back to
 * None. Start and End are never produced by this switch, so they can only be used by naming them
 * directly.
 */
package com.solviren.android.util;

/**
 * This class transforms numeric sign type codes to the set of
 * enumerations that the ui module expects.
 *
 */
public class SignTypeUtil {

    /**
     * Each constant carries a label, and toString returns that label instead of the constant name.
     * Several constants share a label: None and Interstate_Business both give "", and the two
     * provincial routes both give "HWY". A label therefore can't be turned back into a constant.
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

        private String text;

        SignType(String text) {
            this.text = text;
        }

        /**
         * Being final, this override can't be replaced per constant; name() still returns the Java
         * identifier, for example "US_Highway", while toString returns "US".
         */
        public final String toString() {
            return text;
        }
    }

    /**
     * Transforms a given numeric sign type code to {@code SignType}.
     * @param in The source sign type code.
     * @return The result sign type after the transform.
     */
    public static SignType transformToSignType(int in) {
        // None is the fallback, so codes such as 0, 6 or 1000 return None, whose label is the
        // empty string.
        SignType result = SignType.None;
        switch (in) {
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
            // 1001 is the only listed code outside the two small ranges (1–5 and 10–25, with
            // gaps).
            case 1001:
                result = SignType.Exit_Sign;
                break;
            default:
                break;
        }
        return result;
    }
}
