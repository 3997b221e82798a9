/*
 * Backs a list of text rows whose entries each carry an id, a name, a color value and a visibility
 * flag. Only entries flagged visible are counted, returned and drawn, so adapter positions index
 * the filtered list, not the backing list. Callers change an entry by id through setNameAndColor
 * or setVisibility, which replace the stored pair and notify observers so the list redraws.
 */
package com.solviren.android.ace.ui.listadapters;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.List;

public class ColorChangingStringAdapter extends BaseAdapter {

    /**
     * Immutable row value; name and id must be non-null, and the id is matched with equals during
     * lookups.
     */
    public static class NameColorId {

        private final int mColorId;

        private final Object mId;

        private final String mName;

        public NameColorId(Object id, String name, int colorId) {
            ParamUtil.validateParamsNotNull(name, id);
            mId = id;
            mName = name;
            mColorId = colorId;
        }

        public int getColorId() {
            return mColorId;
        }

        public Object getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }
    }

    private final Context mContext;

    /**
     * The Boolean of each pair is the visibility flag; the caller's list is kept by reference and
     * changed in place with set, so it must support set.
     */
    private final List<Pair<Boolean, NameColorId>> mItems;

    private final int mLayoutResource;

    public ColorChangingStringAdapter(Context context, List<Pair<Boolean, NameColorId>> items,
            @LayoutRes int layoutResource) {
        // Keeps the application context for inflation rather than the caller's context.
        mContext = context.getApplicationContext();
        mItems = items;
        mLayoutResource = layoutResource;

    }

    /**
     * Linear scan that returns the first backing-list index whose id equals the given one, or -1;
     * a later entry with a duplicate id is never reached.
     */
    private int getIndexOf(Object id) {
        for (int i = 0; i < mItems.size(); i++) {
            Pair<Boolean, NameColorId> existingPair = mItems.get(i);
            NameColorId existingValue = existingPair.second;
            if (existingValue.getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilt on every call, so getCount, getItem and getView each filter the whole list. Example:
     * (true,A),(false,B),(true,C) gives A,C, so position 1 is C.
     */
    private List<Pair<Boolean, NameColorId>> getVisibleItems() {
        return ListUtils.select(mItems, new Predicate<Pair<Boolean, NameColorId>>() {
            @Override
            public boolean evaluate(Pair<Boolean, NameColorId> object) {
                return object.first;
            }
        });
    }

    @Override
    public int getCount() {
        return getVisibleItems().size();
    }

    @Override
    public NameColorId getItem(int position) {
        return getVisibleItems().get(position).second;
    }

    @Override
    public long getItemId(int position) {
        // The id is the visible position, so it shifts whenever an earlier item is shown or
        // hidden.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView ret;
        if (convertView == null) {
            // The layout root must be a TextView, since it is cast directly.
            ret = ((TextView) LayoutInflater.from(mContext).inflate(mLayoutResource, parent, false));
        } else {
            ret = (TextView) convertView;
        }

        NameColorId nameColor = getItem(position);
        ret.setText(nameColor.getName());
        // The stored int goes straight to setTextColor, so it must be a color value rather than a
        // resource id.
        ret.setTextColor(nameColor.getColorId());
        // The tag carries the entry's id so code that receives the row view can map it back to the
        // entry.
        ret.setTag(nameColor.getId());
        return ret;
    }

    public void setNameAndColor(Object id, String newName, int newColorId) {
        int index = getIndexOf(id);
        if (index != -1) {
            // Keeps the current visibility flag and swaps in a new value object with the same id.
            mItems.set(index, Pair.create(mItems.get(index).first, new NameColorId(id, newName, newColorId)));
            notifyDataSetChanged();
        } else {
            new StringBuilder().append("id not found: ").append(id);
        }
    }

    public void setVisibility(Object id, boolean visible) {
        int index = getIndexOf(id);
        if (index != -1) {
            // Replaces only the flag; hiding an entry shifts the positions of every visible entry
            // after it.
            mItems.set(index, Pair.create(visible, mItems.get(index).second));
            notifyDataSetChanged();
        } else {
            new StringBuilder().append("id not found: ").append(id);
        }
    }

}
