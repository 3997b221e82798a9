/*
 * Holds the child views of one route entry and the Address bound to it; EditRouteAdapter stores it
 * as the row's tag and rebinds the address on every getView.
 */
package com.solviren.android.ace.ui.directions;

import android.view.View;

import com.solviren.android.ace.ui.ACEEditText;
import com.solviren.android.ace.ui.ACESymbolButton;
import com.solviren.android.ace.ui.text.AceLayeredTextView;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.model.Address;

public class EditRouteHolder {
    public ACEEditText addressText;
    public ACESymbolButton clearButton;
    public View deleteButton;
    public AceLayeredTextView icon;
    public AceTextView grip;
    public Address address;
}
