/*
 * Removal event for Work-category models, created by RemovedEventFactory; carries only the removed
 * model.
 */
package com.solviren.android.ace.event.database;

import com.solviren.android.ace.localstorage.SearchDbModel;

public class WorkRemovedEvent extends RemovedEvent {

    public WorkRemovedEvent(SearchDbModel model) {
        super(model);
    }
}
