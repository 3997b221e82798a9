/*
 * Shows a list of items as platform simple_list_item_checked rows and applies one typeface to
 * every row. The short constructor uses the regular font from FontProvider. getView lets
 * ArrayAdapter build or recycle the row, then sets the typeface on it.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.solviren.android.common.text.FontProvider;

import java.util.List;

public class CheckedTextViewArrayAdapter<T> extends ArrayAdapter<T> {

    private Typeface mTypeface;

    public CheckedTextViewArrayAdapter(Context context, List<T> objects) {
        this(context, objects, FontProvider.get().getFont(FontProvider.FontType.REGULAR));
    }

    public CheckedTextViewArrayAdapter(Context context,
                                       List<T> objects,
                                       Typeface typeface) {
        super(context, android.R.layout.simple_list_item_checked, objects);
        mTypeface = typeface;
    }

    @Override
    public View getView(int position,
                        View convertView,
                        ViewGroup parent) {
        CheckedTextView textView = (CheckedTextView) super.getView(position, convertView, parent);
        // The typeface is set on every call, so recycled rows carry it as well.
        textView.setTypeface(mTypeface);

        return textView;
    }
}
