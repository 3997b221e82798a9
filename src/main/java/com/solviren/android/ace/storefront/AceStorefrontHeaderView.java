/*
 * Header view for the storefront list that inflates its fixed layout into itself; the fragment
 * adds it as a non-selectable list header.
 */
package com.solviren.android.ace.storefront;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;

public class AceStorefrontHeaderView extends RelativeLayout {

    public AceStorefrontHeaderView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_ace_storefront_header, this, true);
    }
}
