/*
 * Shows a gas price as a US-dollar amount in one text view, with a fixed "9" beside it in a
 * second, both in one text color. The color comes from a literal textColor XML attribute and is
 * black otherwise.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.model.GasPrice;

import java.text.NumberFormat;
import java.util.Locale;

public class GasPriceView extends RelativeLayout {

    private final static String LOG_TAG = "mq.ace.ui.gaspriceview";

    private TextView gasPriceMain;
    private TextView gasPriceFraction;
    private String textColor;

    public GasPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

        // Only a literal textColor is read. For a resource reference, getAttributeResourceValue
        // returns something other than -1, so textColor stays null and falls back to black below.
        int numAttrs = attrs.getAttributeCount();
        for (int i = 0; i < numAttrs; i++) {
            String attrName = attrs.getAttributeName(i);
            if ("textColor".equals(attrName)) {
                int color = attrs.getAttributeResourceValue(i, -1);
                if (color == -1) {
                    textColor = attrs.getAttributeValue("http://schemas.android.com/apk/res/android","textColor");
                }
                break;
            }
        }

        if(textColor == null) {
            textColor = "#000000";
        }
    }

    public GasPriceView(Context context) {
        super(context);
        init();
        textColor = "#000000";
    }

    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.gasprice, this, true);
        setupFields();
    }

    public void show(GasPrice gasprice) {
        // parseColor accepts strings such as "#000000" and throws IllegalArgumentException for any
        // string it cannot parse, so a bad XML color fails here rather than in the constructor.
        int color = Color.parseColor(textColor);

        //drop the last digit of the price; the fraction is always shown as 9
        String tempAmt = String.valueOf(gasprice.amount);
        // Drops the last character of the amount's string form: "3.459" becomes 3.45, which the US
        // currency format shows as "$3.45".
        double price = Double.parseDouble(tempAmt.substring(0, tempAmt.length() - 1));

        Log.d(LOG_TAG, "Price before: " + gasprice.amount + ", after: " + price);

        Locale locale = new Locale("en", "US");
        gasPriceMain.setText(NumberFormat.getCurrencyInstance(locale).format(price));
        gasPriceMain.setTextColor(color);
        gasPriceFraction.setText("9");
        gasPriceFraction.setTextColor(color);
    }

    private void setupFields() {
        gasPriceMain = (TextView) findViewById(R.id.gasPriceMain);
        gasPriceFraction = (TextView) findViewById(R.id.gasPriceFraction);
    }

    private void connectEvents() {
    }

}
