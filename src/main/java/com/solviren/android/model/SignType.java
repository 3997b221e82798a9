/*
 * Turns the service's integer road sign type into a constant and prints each constant as its sign
 * prefix.
 */
package com.solviren.android.model;

/**
 * Types of road signs; None is used when there is no sign in a navigational maneuver.
 * 
 */
public enum SignType {
    /**
     * Several constants share a text: Primary_Provincial_Route and Provincial_Secondary_Route both
     * print HWY, and Interstate_Business prints the same as None. Because of this, toString output
     * cannot be mapped back to a single type.
     */
    None(""), Interstate("I-"), US_Highway("US"), State_Route("SR"), County_Road("CR"), Interstate_Business(""), Farm_To_Market("FM"), Bureau_Of_Indian_Affairs("BIA"), Trans_Canada_Highway("TCH"), Autoroute("A-"), Primary_Provincial_Route(
            "HWY"), Provincial_Secondary_Route("HWY"), District_or_Regional_Route("ROUTE"), Yellowhead_Highway("QEW"), Exit_Sign("EXIT"), 
            Start("START"), End("END");

    private String text;

    public static SignType transformToSignType(int mqSignType) {
        SignType signType;

        // The codes are sparse: 1 to 5, 10 and 11, 20 to 25, and 1001 for exits. Gaps such as 7 or
        // 15, and every other code, give None, and this method never produces Start or End.
        switch (mqSignType) {
        case 1: {
            signType = Interstate;
            break;
        }
        case 2: {
            signType = US_Highway;
            break;
        }
        case 3: {
            signType = State_Route;
            break;
        }
        case 4: {
            signType = County_Road;
            break;
        }
        case 5: {
            signType = Interstate_Business;
            break;
        }
        case 10: {
            signType = Farm_To_Market;
            break;
        }
        case 11: {
            signType = Bureau_Of_Indian_Affairs;
            break;
        }
        case 20: {
            signType = Trans_Canada_Highway;
            break;
        }
        case 21: {
            signType = Autoroute;
            break;
        }
        case 22: {
            signType = Primary_Provincial_Route;
            break;
        }
        case 23: {
            signType = Provincial_Secondary_Route;
            break;
        }
        case 24: {
            signType = District_or_Regional_Route;
            break;
        }
        case 25: {
            signType = Yellowhead_Highway;
            break;
        }
        case 1001: {
            signType = Exit_Sign;
            break;
        }
        default: {
            signType = None;
            break;
        }
        }

        return signType;
    }

    private SignType(String text) {
        this.text = text;
    }

    /**
     * Returns the prefix rather than the constant name, so Interstate prints as I-.
     */
    @Override
    public String toString() {
        return text;
    }
}
