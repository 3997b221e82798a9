package com.solviren.android.ace.dragndrop;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list whose entries can be reordered by drag and drop and removed by position.
 *
 * @param <T> the entry type
 */
public abstract class DragNDropAdapter<T> extends BaseAdapter implements DropListener, RemoveListener<Integer> {

    protected final LayoutInflater mInflater;
    protected final List<T> mContent;

    public DragNDropAdapter(Context context, List<T> content) {
        mInflater = LayoutInflater.from(context);
        mContent = content;
    }

    @Override
    public int getCount() {
        return mContent.size();
    }

    @Override
    public T getItem(int position) {
        return mContent.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Moves the entry at fromPosition to toPosition.
     */
    @Override
    public void onDrop(int fromPosition, int toPosition) {
        T item = mContent.remove(fromPosition);
        mContent.add(toPosition, item);
    }

    /**
     * Removes the entry at the given position.
     */
    @Override
    public void onRemove(Integer position) {
        mContent.remove(position.intValue());
    }
}
