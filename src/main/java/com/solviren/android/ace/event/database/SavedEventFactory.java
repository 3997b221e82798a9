/*
 * Builds the save-result event after an insert. It chooses the subclass by category (Home, Work
 * and Fav, else a plain SavedEvent) and turns the returned row id into the success flag.
 */
package com.solviren.android.ace.event.database;

import com.solviren.android.ace.localstorage.SearchDbModel;

public final class SavedEventFactory {

    /**
     * Used to create the appropriate SavedEvent.
     */
    public static SavedEvent create(long rowId, SearchDbModel model) {
        switch (model.getCategory()) {
            case Home:
                return new HomeSavedEvent(wasInsertionSuccessful(rowId), model);
            case Work:
                return new WorkSavedEvent(wasInsertionSuccessful(rowId), model);
            case Fav:
                return new FavoriteSavedEvent(wasInsertionSuccessful(rowId), model);
            default:
                return new SavedEvent(wasInsertionSuccessful(rowId), model);
        }
    }

    private SavedEventFactory() {
    }

    /**
     * Only Long.MIN_VALUE counts as failure, so row ids 7, 0 and even -1 all yield true.
     */
    private static boolean wasInsertionSuccessful(long rowId) {
        return rowId != Long.MIN_VALUE;
    }
}
