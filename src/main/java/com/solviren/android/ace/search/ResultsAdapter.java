package com.solviren.android.ace.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.model.Address;

import java.util.List;

/**
 * Used for showing ambiguity when it occurs. Used to display items.
 */
public class ResultsAdapter extends ArrayAdapter<Address> {

    boolean showCounty = false;
    Context context;
    public static final String LOG_TAG = "mapuest.android.ace.search";		

    /**
     * showCounty selects whether a domestic address shows its county on the second line.
     */
    public ResultsAdapter(Context context, int res, List<Address> objects, boolean showCounty) {
        super(context, res, objects);
        this.showCounty = showCounty;
        this.context = context;
    }
   

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        // Inflates only when there is no view to recycle; the fields below are set on every call.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.ambiguity_list, parent, false);

        }

        Address a = getItem(position);

        TextView text1 = (TextView) v.findViewById(R.id.result);
        text1.setText(a.getPrimaryString());

        TextView text2 = (TextView) v.findViewById(R.id.resultLineTwo);
        // International addresses always show the secondary string; otherwise the second line
        // shows the county when showCounty is true and is cleared when it is not.
        if (a.isInternational()) {
        	Log.d(LOG_TAG, "Address is international: " + a.country);
            text2.setText(a.getSecondaryString());
        } else if (showCounty) {
            text2.setText(a.county);
        } else {
            text2.setText("");
        }
        return v;
    }
}
