/*
 * Caches the child views of one search result row, so adapters can fetch them from the row tag
 * instead of calling findViewById on every bind.
 */
package com.solviren.android.ace.search;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solviren.android.ace.ui.GasPriceView;

public class SearchResultsViewHolder {

    public ImageView icon;
    /**
     * Only MapSearchResultsAdapter fills this field, for heading rows; setupHolder leaves it null.
     */
    public TextView separator;
    public TextView textLineOne;
    public TextView textLineTwo;
    public RatingBar rating;
    public GasPriceView gasPriceData;
    
	public ImageView getIcon() {
		return icon;
	}
	public void setIcon(ImageView icon) {
		this.icon = icon;
	}
	public TextView getTextLineOne() {
		return textLineOne;
	}
	public void setTextLineOne(TextView textLineOne) {
		this.textLineOne = textLineOne;
	}
	public TextView getTextLineTwo() {
		return textLineTwo;
	}
	public void setTextLineTwo(TextView textLineTwo) {
		this.textLineTwo = textLineTwo;
	}
    
    
}
