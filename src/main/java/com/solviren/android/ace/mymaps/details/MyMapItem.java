package com.solviren.android.ace.mymaps.details;

import com.solviren.android.commoncore.util.ParamUtil;

// Holds the data shared by all items on the detail screen.
public abstract class MyMapItem {
    private final String mId;
    private final String mTitle;
    private final String mNotes;

    /**
     * @param id    ACE API point ID. Required and cannot by blank or null.
     * @param title optional title. Can be blank or null.
     * @param notes optional contents of notes for a given item, if any. Can be blank or null.
     */
    public MyMapItem(String id, String title, String notes) {
        ParamUtil.validateParamNotBlank(id);
        mId = id;
        mTitle = title;
        mNotes = notes;
    }

    public String getId() {
        return mId;
    }

    public String getNotes() {
        return mNotes;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * A blank but non-null note counts as present; only null means no notes.
     */
    public boolean hasNotes() {
        return mNotes != null;
    }

    /**
     * As with notes, an empty title still returns true here.
     */
    public boolean hasTitle() {
        return mTitle != null;
    }
};
