/*
 * Base removal event holding the removed SearchDbModel; the category subclasses add no state, only
 * a distinct type.
 */
package com.solviren.android.ace.event.database;

import com.solviren.android.ace.localstorage.SearchDbModel;

public class RemovedEvent {

    private final SearchDbModel mModel;

    public RemovedEvent(SearchDbModel model) {
        mModel = model;
    }

    public SearchDbModel getModel() { return mModel; }
}
