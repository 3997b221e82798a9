/*
 * Binds a list of GasPrice entries to rows inflated from gasprice_list. Each row shows the fuel
 * type followed by a colon, the price drawn by GasPriceView, and the formatted update date.
 */
package com.solviren.android.ace.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.GasPriceView;
import com.solviren.android.model.GasPrice;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * <code>GasPriceAdapter</code>
 * <p/>
 * Adapter which handles display of gas prices in a list.
 */
public class GasPriceAdapter extends ArrayAdapter<GasPrice> {
    public static final String LOG_TAG = "mq.ace.gaspriceadapter";
    Context context;
    //Whether to show county in location string
    boolean showCounty = false;

    public GasPriceAdapter(Context context, int listResourceID, List<GasPrice> gasPrices) {
        super(context, listResourceID, gasPrices);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d(LOG_TAG, "Calling GasPriceAdapter: " + position);
        // Rows the ListView recycles arrive as convertView and skip inflation. New rows are
        // inflated with attachToRoot false, so the list adds them itself.
        if (convertView == null) {
            LayoutInflater linf = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = linf.inflate(R.layout.gasprice_list, parent, false);
        }

        GasPrice gp = getItem(position);

        TextView type = ((TextView) convertView.findViewById(R.id.gasPriceListType));
        GasPriceView gpv = ((GasPriceView) convertView.findViewById(R.id.gasPriceListPrice));
        TextView date = ((TextView) convertView.findViewById(R.id.gasPriceListData));

        // The pattern gives an abbreviated weekday, then the month and day without zero padding,
        // then the year, all in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("E - M/d/y");
        date.setText(sdf.format(gp.updatedDate).toString());
        gpv.show(gp);
        // The type is shown with a trailing colon as a label for the price beside it.
        type.setText(gp.type + ":");
        return convertView;
    }

}
