/*
 * A holder pattern for list-style rows: getView inflates a row from the holder's layout resource
 * only when no recycled view is given, and stores a holder made for that view in the view's tag.
 * bindView then reads that tag back and passes the item to update. Each reused view must already
 * carry such a tag.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractBaseViewHolder<T> {

    protected abstract void update(T item);

    static public <T> void bindView(T object, View view) {
        // The cast is unchecked; a view whose tag is null, such as one not made by newView, fails
        // on the next line with a NullPointerException.
        AbstractBaseViewHolder<T> holder = (AbstractBaseViewHolder<T>) view.getTag();
        holder.update(object);
    }

    static protected <T> View newView(final DerivedViewHolder<T> holder, final ViewGroup parent) {
        final Context context = parent.getContext();
        View retval = LayoutInflater.from(context).inflate(holder.getRsrc(), parent, false);
        retval.setTag(holder.newInstance(retval));
        return retval;
    }

    static protected <T> View getView(final DerivedViewHolder<T> holder, final T object, View convertView,
                                      ViewGroup parent) {
        if (convertView == null) {
            convertView = newView(holder, parent);
        }
        bindView(object, convertView);
        return convertView;
    }

    static public interface DerivedViewHolder<T> {
        public int getRsrc();

        public AbstractBaseViewHolder<T> newInstance(View view);
    }

}
