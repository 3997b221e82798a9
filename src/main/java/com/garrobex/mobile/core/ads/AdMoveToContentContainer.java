/*
 * A LinearLayout that serves as a move-to-content container, built in code or inflated from XML
 * through the two constructors. setName and removeName only check that an ID is set and log a
 * verbose warning if it is not.
 */
package com.garrobex.mobile.core.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * This class extends android.widget.LinearLayout to deal with XML layout inflation
 * @hide
 */
public class AdMoveToContentContainer extends LinearLayout {
	public AdMoveToContentContainer(Context context) {
		super(context);
	}

	public AdMoveToContentContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setName(String name) {
		if (getId() == NO_ID) {
			Log.v("Ads", "MoveToContent container name set without previously setting an id.  Set an ID first.");
		}
	}

	public void removeName(String name) {
		if (getId() == NO_ID) {
			Log.v("Ads", "MoveToContent container name set without previously setting an id.  Set an ID first.");
		}
	}
}
