/*
 * Binds a list of search results to rows of the layout given as res, accepting Address,
 * SearchOverlayItem and POIOverlayItem items in the same raw list. Each row view is inflated once
 * and keeps a SearchResultsViewHolder as its tag, so recycled rows skip the view lookups. An
 * Address is derived for each item, and its name or its primary and secondary lines, its star
 * rating and its gas price fill the holder. Subclasses reuse setupHolder, inflater and
 * id_resultView to build their own rows.
 */
package com.solviren.android.ace.search;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.GasPriceView;
import com.solviren.android.maps.POIOverlayItem;
import com.solviren.android.maps.POITouchListener;
import com.solviren.android.model.Address;

import java.util.List;

public class SearchResultsAdapter extends ArrayAdapter {

    private static final String LOG_TAG = "mq.ace.searchresultsadapter";

    public int id_resultView = -1;
    protected LayoutInflater inflater;
    protected Context context;

    public SearchResultsAdapter(Context context, int res, List searchItems) {
        super(context, res, searchItems);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        id_resultView = res;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchResultsViewHolder holder;

        if (convertView == null) {
            // A holder is created only along with a new view; a recycled view must already carry
            // one as its tag.
            convertView = inflater.inflate(id_resultView, parent, false);
            holder = setupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultsViewHolder) convertView.getTag();
        }

        Address address;
        Object item = getItem(position);
        float rating = 0;

        if (item instanceof Address) {
            address = (Address) getItem(position);
            holder.icon.setImageResource(R.drawable.poi_organic);
        } else if (item instanceof SearchOverlayItem) {
            SearchOverlayItem result = (SearchOverlayItem) getItem(position);
            address = result.getAddress();
            // Marker 0 must be a BitmapDrawable, or the cast throws.
            holder.icon.setImageBitmap(((BitmapDrawable) result.getMarker(0)).getBitmap());
            holder.icon.setVisibility(View.VISIBLE);
        } else if (item instanceof POIOverlayItem) {
            POIOverlayItem oitem = (POIOverlayItem) item;
            POITouchListener listener = (POITouchListener) oitem.getTouchListener();
            // For a plain POIOverlayItem, the address comes from its touch listener, which must be
            // a POITouchListener.
            address = listener.getAddress();

            holder.icon.setImageBitmap(((BitmapDrawable) oitem.getMarker(0)).getBitmap());
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            Log.d(LOG_TAG, "item type unknown!");
            // The freshly inflated or recycled row is returned without its fields being filled.
            return convertView;
        }

        // An item with attached data shows the place name above the full address and may carry a
        // star rating. Without data, the rating stays 0 and the rating bar is hidden below.
        if (address.data != null) {
            holder.textLineOne.setText(address.data.name);
            holder.textLineTwo.setText(address.getAddressAsSingleLine());
            rating = address.data.getStarRating();
        } else {
            holder.textLineOne.setText(address.getPrimaryString());
            holder.textLineTwo.setText(address.getSecondaryString());
        }

        if (rating > 0) {
            holder.rating.setVisibility(View.VISIBLE);
            holder.rating.setRating(rating);
        } else {
            holder.rating.setVisibility(View.GONE);
        }

        if (address.hasGasPriceData()) {
            holder.gasPriceData.setVisibility(View.VISIBLE);
            holder.gasPriceData.show(address.getLowGasPrice());
        } else {
            holder.gasPriceData.setVisibility(View.GONE);
        }

        return convertView;
    }

    protected SearchResultsViewHolder setupHolder(View convertView) {
        SearchResultsViewHolder holder = new SearchResultsViewHolder();
        holder.icon = (ImageView) convertView.findViewById(R.id.icon);
        holder.textLineOne = (TextView) convertView.findViewById(R.id.resultTextLineOne);
        holder.textLineTwo = (TextView) convertView.findViewById(R.id.resultTextLineTwo);
        holder.rating = (RatingBar) convertView.findViewById(R.id.rating);
        holder.gasPriceData = (GasPriceView) convertView.findViewById(R.id.resultGasPriceData);
        return holder;
    }
}
