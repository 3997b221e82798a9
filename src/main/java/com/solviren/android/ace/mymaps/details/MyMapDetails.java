/*
 * Immutable pairing of a MyMapSummary with an ordered list of MyMapItem. The Builder takes the
 * required summary and collects items through addItem in call order. build() copies them into an
 * unmodifiable list, so later builder changes never reach an instance that is already built. Most
 * getters forward to the summary, and equality and hashing combine the summary with the item list.
 */
package com.solviren.android.ace.mymaps.details;

import com.solviren.android.ace.mymaps.summary.MyMapSummary;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The details of a collection: its summary and its items.
 */
public class MyMapDetails {

    private final List<MyMapItem> mMyMapItems;

    private final MyMapSummary mMyMapSummary;


    public String getAuthorUserId() {
        return mMyMapSummary.getAuthorUserId();
    }


    /**
     * Returns the unmodifiable list made at construction, so attempts to add or remove throw
     * UnsupportedOperationException.
     */
    public List<MyMapItem> getMyMapItems() {
        return mMyMapItems;
    }


    public String getId() {
        return mMyMapSummary.getId();
    }


    public Date getLastUpdatedDate() {
        return mMyMapSummary.getLastUpdatedDate();
    }


    public String getNotes() {
        return mMyMapSummary.getNotes();
    }


    public MyMapSummary getSummary() {
        return mMyMapSummary;
    }


    public String getTitle() {
        return mMyMapSummary.getTitle();
    }


    public boolean hasAuthor() {
        return mMyMapSummary.hasAuthor();
    }


    public boolean hasLastUpdatedDate() {
        return mMyMapSummary.hasLastUpdatedDate();
    }


    public boolean hasNotes() {
        return mMyMapSummary.hasNotes();
    }


    public boolean hasTitle() {
        return mMyMapSummary.hasTitle();
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MyMapDetails that = (MyMapDetails) o;

        if (!mMyMapSummary.equals(that.mMyMapSummary)) {
            return false;
        }
        // List equality is order-sensitive: the same items in a different order make two details
        // unequal.
        return mMyMapItems.equals(that.mMyMapItems);
    }


    @Override
    public int hashCode() {
        int result = mMyMapSummary.hashCode();
        result = 31 * result + mMyMapItems.hashCode();
        return result;
    }


    public static class Builder {

        private List<MyMapItem> mMyMapItems = new ArrayList<>();

        private MyMapSummary mMyMapSummary;


        public Builder(MyMapSummary summary) {
            ParamUtil.validateParamNotNull(summary);
            mMyMapSummary = summary;
        }


        static List<MyMapItem> getMyMapItems(Builder builder) {
            return builder.mMyMapItems;
        }


        static MyMapSummary getMyMapSummary(Builder builder) {
            return builder.mMyMapSummary;
        }


        public Builder addItem(MyMapItem item) {
            ParamUtil.validateParamNotNull(item);
            mMyMapItems.add(item);
            return this;
        }


        /**
         * May be called repeatedly. Adding A and building, then adding B and building again, gives
         * [A] and then [A, B], and the first instance keeps [A].
         */
        public MyMapDetails build() {
            return new MyMapDetails(this);
        }

    }


    private MyMapDetails(Builder builder) {
        mMyMapSummary = Builder.getMyMapSummary(builder);
        List<MyMapItem> myMapItems = Builder.getMyMapItems(builder);
        // Copying before wrapping is what separates the instance from the builder's list, which
        // stays mutable.
        mMyMapItems = Collections.unmodifiableList(new ArrayList<>(myMapItems));
    }

}
