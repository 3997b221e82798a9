/*
 * Orders collidables by ascending priority and, when priorities are equal, puts those whose status
 * is true ahead of those whose status is false, so already shown labels keep their place.
 */
package com.solviren.android.vector.scene;

import com.solviren.android.vector.labels.Collidable;

import java.util.Comparator;

class CollidablePriorityComparator implements Comparator< Collidable > {
    final MapLabeler labeler;

    CollidablePriorityComparator( MapLabeler labeler ) {
        this.labeler = labeler;
    }

    @Override
    public int compare( Collidable a, Collidable b ) {
        if ( a.getPriority() == b.getPriority() ) {
            // equal priority: collidables with a set status come first
            if ( a.getStatus() == b.getStatus() ) {
                return 0;
            } else {
                return a.getStatus() ? -1 : 1;
            }
        } else {
            // A negative result sorts a first, so priority 2 comes before priority 5 (2 - 5 = -3).
            return a.getPriority() - b.getPriority();
        }
    }
}
