/*
 * Holds the views of one favorites row so the adapter can fetch them from a recycled row's tag.
 */
package com.solviren.android.ace.favorites;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FavoritesHolder {

    public TextView name;
    public TextView address;
    public Button mapButton;
    public Button goButton;
    public Button deleteButton;
    public RelativeLayout actions;

}
