/*
 * Removal event for Fav-category models, created by RemovedEventFactory; carries only the removed
 * model.
 */
package com.solviren.android.ace.event.database;

import com.solviren.android.ace.localstorage.SearchDbModel;

public class FavoriteRemovedEvent extends RemovedEvent {

    public FavoriteRemovedEvent(SearchDbModel model) {
        super(model);
    }
}
