/*
 * Holds one MyMap's list data and is created only through its Builder. The Builder requires a
 * non-null id, leaves the other fields null unless set, and build copies the current values into a
 * new summary whose fields have no setters.
 */
package com.solviren.android.ace.mymaps.summary;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Date;

/**
 * Struct-like object to hold all MyMap details that could be presented in a list.
 *
 * Title, notes, author and last updated date can be null.  ID cannot.
 */
public class MyMapSummary {
    private final String mId;
    // Any of the following can be null.
    private final String mTitle;
    private final String mNotes;
    private final Date mLastUpdatedDate;
    /**
     * User ID of the author of this MyMap.
     */
    private String mAuthorUserId;


    /**
     * Copies field by field, so later Builder calls do not change a summary already built.
     */
    private MyMapSummary(Builder builder) {
        mId = builder.mId;
        mTitle = builder.mTitle;
        mNotes = builder.mNotes;
        mAuthorUserId = builder.mAuthorUserId;
        mLastUpdatedDate = builder.mLastUpdatedDate;
    }

    public String getAuthorUserId() {
        return mAuthorUserId;
    }

    public String getId() {
        return mId;
    }

    public Date getLastUpdatedDate() {
        return mLastUpdatedDate;
    }

    public String getNotes() {
        return mNotes;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Each has* check only tests for null, so an empty title or notes string still counts as
     * present.
     */
    public boolean hasAuthor() {
        return mAuthorUserId != null;
    }

    public boolean hasLastUpdatedDate() {
        return mLastUpdatedDate != null;
    }

    public boolean hasNotes() {
        return mNotes != null;
    }

    public boolean hasTitle() {
        return mTitle != null;
    }

    public static class Builder {
        private String mId;
        private String mTitle;
        private String mNotes;
        private String mAuthorUserId;
        private Date mLastUpdatedDate;

        /**
         * Only null is rejected here; a blank id passes, so callers such as
         * MyMapSummaryUnmarshaller check blankness themselves.
         */
        public Builder(String id) {
            ParamUtil.validateParamNotNull(id);
            mId = id;
        }

        /**
         * Can be called more than once; each call returns a separate summary.
         */
        public MyMapSummary build() {
            return new MyMapSummary(this);
        }

        public Builder authorUserId(String value) {
            this.mAuthorUserId = value;
            return this;
        }

        public Builder lastUpdatedDate(Date value) {
            this.mLastUpdatedDate = value;
            return this;
        }

        public Builder notes(String value) {
            this.mNotes = value;
            return this;
        }

        public Builder title(String value) {
            this.mTitle = value;
            return this;
        }
    }
}
