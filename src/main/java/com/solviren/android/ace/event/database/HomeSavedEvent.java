/*
 * Save result for Home-category models; as a FavoriteSavedEvent subclass it also matches that
 * type.
 */
package com.solviren.android.ace.event.database;

import com.solviren.android.ace.localstorage.SearchDbModel;

public class HomeSavedEvent extends FavoriteSavedEvent {

    public HomeSavedEvent(boolean success, SearchDbModel model) {
        super(success, model);
    }
}
