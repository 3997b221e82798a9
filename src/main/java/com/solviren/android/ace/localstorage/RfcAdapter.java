package com.solviren.android.ace.localstorage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.solviren.android.ace.ui.rfca.RfcaListItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Recents, favourites and search-ahead suggestions of the search screen: one row per {@link SearchDbModel}, drawn by {@link RfcaListItemHolder}.
 */
public class RfcAdapter extends ArrayAdapter<SearchDbModel> {

    public RfcAdapter(Context context) {
        this(context, new ArrayList<SearchDbModel>());
    }

    /**
     * The adapter shows the given list itself, so changes to it appear on notifyDataSetChanged.
     */
    public RfcAdapter(Context context, List<SearchDbModel> models) {
        super(context, 0, models);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return RfcaListItemHolder.getView(getItem(position), convertView, parent);
    }
}
