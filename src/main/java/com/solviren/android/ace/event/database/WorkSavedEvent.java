/*
 * Save result for Work-category models; as a FavoriteSavedEvent subclass it also matches that
 * type.
 */
package com.solviren.android.ace.event.database;

import com.solviren.android.ace.localstorage.SearchDbModel;

public class WorkSavedEvent extends FavoriteSavedEvent {

    public WorkSavedEvent(boolean success, SearchDbModel model) {
        super(success, model);
    }
}
