/*
 * Removal event for Home-category models, created by RemovedEventFactory; carries only the removed
 * model.
 */
package com.solviren.android.ace.event.database;

import com.solviren.android.ace.localstorage.SearchDbModel;

public class HomeRemovedEvent extends RemovedEvent {

    public HomeRemovedEvent(SearchDbModel model) {
        super(model);
    }
}
