/*
 * Represents one fuel price for a place. It also translates a fuel label into the lowercase key
 * that Address.getGasPriceByType compares against.
 */
package com.solviren.android.model;

import java.util.Date;

public class GasPrice {
    public String type;
    public long timestamp;
    public Date updatedDate;
    public double amount;

    /**
     * Matching is exact, so "regular" gives null, as do null and unrecognised labels.
     */
    public static String translateType(String input) {
        String output = null;
        if ("Regular".equals(input))
            output = "regular";
        else if ("Diesel Fuel".equals(input))
            output = "diesel";
        else if ("Mid-Grade".equals(input))
            output = "midgrade";
        else if ("Premium".equals(input))
            output = "premium";
        else if ("E-85".equals(input))
            output = "e85";
        else if ("Bio-Diesel".equals(input))
            output = "biodiesel";
        return output;
    }
}
