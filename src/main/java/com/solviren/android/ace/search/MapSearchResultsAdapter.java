/*
 * Renders a map search result list that mixes three kinds of items: SearchOverlayItem results,
 * String section headings and Integer markers for a show-more row. Every kind uses the same
 * id_resultView layout, which holds both a result section and a heading section. Each branch sets
 * the visibility of both sections, because a recycled row may last have shown the other kind.
 * Heading rows need the separator view, which the base holder setup never looks up, so
 * setupViewAndHolder adds it to new and recycled holders alike.
 */
package com.solviren.android.ace.search;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;

import java.util.List;

public class MapSearchResultsAdapter extends SearchResultsAdapter {
    public MapSearchResultsAdapter(Context context, int res, List searchItems) {
        super(context, res, searchItems);
    }

    /**
     * Returning false makes the list ask isEnabled for each row instead of treating every row as
     * clickable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only String heading rows are disabled, so results and the show-more row stay selectable.
        return !(getItem(position) instanceof String);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object object = getItem(position);

        View view = convertView;
        // The base adapter fills in the text, icon, rating and gas price for a result, and then
        // the heading section is hidden in case this row was last a heading.
        if (object instanceof SearchOverlayItem) {
            view = super.getView(position, convertView, parent);
            LinearLayout resultLayout = (LinearLayout) view.findViewById(R.id.resultItem);
            RelativeLayout headingLayout = (RelativeLayout) view.findViewById(R.id.resultHeading);
            resultLayout.setVisibility(View.VISIBLE);
            headingLayout.setVisibility(View.GONE);
        } else if (object instanceof String) {
            view = getHeadingView(convertView, parent, (String) object);
        } else if (object instanceof Integer) {
            view = getViewMoreView(position, convertView, parent);
        } else {
            // An item of any other type falls through, and the original convertView, possibly
            // null, is returned.
            Log.d(getClass().getName(), "Unrecognized type");
        }

        return view;
    }

    private View getViewMoreView(int position, View convertView, ViewGroup parent) {
        View view = setupViewAndHolder(convertView, parent);
        SearchResultsViewHolder holder = (SearchResultsViewHolder) view.getTag();
        LinearLayout resultLayout = (LinearLayout) view.findViewById(R.id.resultItem);
        RelativeLayout headingLayout = (RelativeLayout) view.findViewById(R.id.resultHeading);

        resultLayout.setVisibility(View.VISIBLE);
        headingLayout.setVisibility(View.GONE);

        // The show-more row reuses the result section, so every field that a real result could
        // have set is blanked or hidden here.
        holder.textLineOne.setText(context.getText(R.string.search_show_more_results_list));
        holder.textLineTwo.setText("");
        if (holder.icon != null) {
            holder.icon.setVisibility(View.GONE);
        }

        holder.rating.setVisibility(View.GONE);
        holder.gasPriceData.setVisibility(View.GONE);

        return view;
    }

    private View getHeadingView(View convertView, ViewGroup parent, String header) {
        View view = setupViewAndHolder(convertView, parent);
        SearchResultsViewHolder holder = (SearchResultsViewHolder) view.getTag();
        LinearLayout resultLayout = (LinearLayout) view.findViewById(R.id.resultItem);
        RelativeLayout headingLayout = (RelativeLayout) view.findViewById(R.id.resultHeading);
        if (resultLayout != null) {
            resultLayout.setVisibility(View.GONE);
        }

        if (headingLayout != null) {
            headingLayout.setVisibility(View.VISIBLE);
        }

        holder.separator.setText(header);
        return view;
    }

    private View setupViewAndHolder(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(id_resultView, parent, false);
            SearchResultsViewHolder holder = setupHolder(convertView);
            holder.separator = (TextView) convertView.findViewById(R.id.resultHeadingText);
            convertView.setTag(holder);
        } else {
            // A row first built by the base getView carries a holder without a separator, so the
            // separator is looked up the first time that row is reused as a heading or show-more
            // row.
            SearchResultsViewHolder holder = (SearchResultsViewHolder) convertView.getTag();
            if (holder.separator == null) {
                holder.separator = (TextView) convertView.findViewById(R.id.resultHeadingText);
                convertView.setTag(holder);
            }
        }

        return convertView;
    }
}
