/*
 * Holds one edit-route row's address text and delete button, cached in the row's view tag.
 */
package com.solviren.android.ace.route;

import android.widget.Button;
import android.widget.TextView;

public class EditRouteHolder {
	public TextView addressText;
	public Button deleteButton;
}
