/*
 * Shows a gas price as a US-dollar main part, a separate fraction digit and, optionally, the
 * product label, all in one text colour. The colour comes from the textColor attribute when it is
 * given as a literal value, otherwise black. It is parsed each time show runs.
 */
package com.solviren.android.ace.ui.infosheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.address.GasPrice;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * View intended to provide a presentation of a GasPrice using a standard layout.
 */
public class GasPriceView extends RelativeLayout {

    private TextView mGasPriceType;
    private TextView mGasPriceMain;
    private TextView mGasPriceFraction;
    private String mTextColor;

    public GasPriceView(Context context) {
        super(context);
        init();
        mTextColor = "#000000";

    }

    public GasPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

        // Only the first attribute named textColor is examined. A resource reference yields a
        // resource id other than -1, so mTextColor stays null and falls back to black below.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("textColor".equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, -1);
                if (resId == -1) {
                    mTextColor = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor");
                }
                break;
            }
        }

        // Failed to load text color from declared style.
        // Perform some fallback behavior.
        if (mTextColor == null) {
            mTextColor = "#000000";
        }

        new StringBuilder().append("Found text color: ").append(mTextColor);
    }

    private void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gasprice, this, true);

        setupFields();
    }

    private void setupFields() {
        mGasPriceType = (TextView) findViewById(R.id.gasPriceType);
        mGasPriceMain = (TextView) findViewById(R.id.gasPriceMain);
        mGasPriceFraction = (TextView) findViewById(R.id.gasPriceFraction);
    }

    public void show(GasPrice gasPrice, boolean showProductType) {

        // mTextColor must be a string Color.parseColor accepts, such as "#000000"; an unparseable
        // literal makes this call throw.
        int priceColor = Color.parseColor(mTextColor);

        // Drop the last digit of the reported price; it is shown separately as the fraction.
        String reported = String.valueOf(gasPrice.price);
        // For a price whose string form is "3.459", the substring is "3.45", which the currency
        // format below shows as "$3.45".
        double priceWithoutFraction =
                Double.parseDouble(reported.substring(0, reported.length() - 1));

        new StringBuilder().append("Price before: ").append(gasPrice.price)
                .append(", after: ").append(priceWithoutFraction);

        // The en-US locale fixes the dollar sign and the dot separator whatever the device locale.
        Locale locale = new Locale("en", "US");
        mGasPriceMain.setText(
                NumberFormat.getCurrencyInstance(locale).format(priceWithoutFraction));
        mGasPriceMain.setTextColor(priceColor);

        mGasPriceFraction.setText("9");
        mGasPriceFraction.setTextColor(priceColor);

        // When the type is not wanted, the label is GONE, so it takes no space in the layout.
        if (showProductType) {
            mGasPriceType.setText(gasPrice.product + ":  ");
            mGasPriceType.setVisibility(VISIBLE);
        } else {
            mGasPriceType.setVisibility(GONE);
        }
    }
}
