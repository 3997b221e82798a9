/*
 * Maps a model's category to its removal event type. Home, Work and Fav each get their own
 * subclass, and every other category gets a plain RemovedEvent. It is a static-only helper with a
 * private constructor.
 */
package com.solviren.android.ace.event.database;

import com.solviren.android.ace.localstorage.SearchDbModel;

public final class RemovedEventFactory {

    /**
     * Used to create the appropriate RemovedEvent.
     */
    public static RemovedEvent create(SearchDbModel model) {
        switch (model.getCategory()) {
            case Home:
                return new HomeRemovedEvent(model);
            case Work:
                return new WorkRemovedEvent(model);
            case Fav:
                return new FavoriteRemovedEvent(model);
            default:
                return new RemovedEvent(model);
        }
    }

    private RemovedEventFactory() {
    }
}
