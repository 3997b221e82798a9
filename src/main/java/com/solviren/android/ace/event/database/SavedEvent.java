/*
 * Base save-result event that pairs the SearchDbModel with whether its insert succeeded.
 * SavedEventFactory derives that flag from the insert's row id, and both fields are only read
 * after construction.
 */
package com.solviren.android.ace.event.database;

import com.solviren.android.ace.localstorage.SearchDbModel;

public class SavedEvent {

    private boolean mSuccess;
    private SearchDbModel mModel;

    public SavedEvent(boolean success, SearchDbModel model) {
        mSuccess = success;
        mModel = model;
    }

    public SearchDbModel getModel() {
        return mModel;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
