/*
 * Save result for Fav-category models; HomeSavedEvent and WorkSavedEvent subclass it, so they also
 * match its type.
 */
package com.solviren.android.ace.event.database;

import com.solviren.android.ace.localstorage.SearchDbModel;

public class FavoriteSavedEvent extends SavedEvent {

    public FavoriteSavedEvent(boolean success, SearchDbModel model) {
        super(success, model);
    }
}
