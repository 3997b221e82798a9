/*
 * Runs one collision pass on its own thread over the labeler's shared collidable list. When given
 * a tile snapshot it first rebuilds that list from the tiles and sorts it. It then culls repeated
 * labels and tests each collidable in sorted order against the view bounds and against those
 * already placed, storing the result as its status. Because earlier entries claim space first,
 * lower priority values and labels already shown win conflicts. Results reach the labeler through
 * its volatile flags: mUpdateInProgress is cleared and the listener is notified.
 */
package com.solviren.android.vector.scene;

import com.solviren.android.vector.geometry.AABB2;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.labels.Collidable;
import com.solviren.android.vector.labels.ICollisionListener;
import com.solviren.android.vector.labels.ICollisionTile;
import com.solviren.android.vector.labels.OBBCollidable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CollisionUpdateThread extends Thread {

    final MapLabeler labeler;

    List< ICollisionTile > mTileUpdate;
    private ViewVolume mViewVolume;
    private float mUserTextScale;
    private float mViewScale;
    private AABB2 mViewBounds;
    private List< Collidable > mPlaced;
    private ICollisionListener mListener;

    public CollisionUpdateThread( MapLabeler labeler, int viewWidth, int viewHeight, float viewScale,
                                  float userTextScale, ViewVolume viewVolume,
                                  ICollisionListener listener ) {

        super();
        this.labeler = labeler;

        mViewVolume = viewVolume;
        // The combined scale and the user text scale are both handed to updateCamera for each
        // collidable.
        mViewScale = viewScale * userTextScale;
        mUserTextScale = userTextScale;

        // View bounds start at the origin, so a 1080 by 1920 view gives the box (0, 0) to (1080,
        // 1920).
        mViewBounds = new AABB2( 0f, 0f, viewWidth, viewHeight );
        mPlaced = new ArrayList< Collidable >();
        mListener = listener;
    }

    public CollisionUpdateThread( MapLabeler labeler, int viewWidth, int viewHeight, float viewScale,
                                  float userTextScale, ViewVolume viewVolume,
                                  ICollisionListener listener, List tileUpdate ) {

        this( labeler, viewWidth, viewHeight, viewScale, userTextScale, viewVolume, listener );
        // A null tile list makes run reuse the existing collidable list without rebuilding or
        // resorting it.
        mTileUpdate = tileUpdate;
    }

    /**
     * Walks the sorted list backwards and tracks runs of OBB collidables that share a priority.
     * For each one, it searches later in the same run for a collidable with the same nonzero
     * unique key whose box center lies more than 10 units away on either axis. It removes the
     * first such match and returns the number of removals.
     */
    private int cullRepeatLabels() {

        int cullCount = 0;
        final int cNumL = labeler.mCollidables.size();

        // walk backwards; z marks the last index of the current equal-priority zone
        int z = cNumL - 1;
        int pz = -1;

        for ( int ro = cNumL - 1; ro >= 0; --ro ) {

            Collidable test = labeler.mCollidables.get( ro );

            if ( !( test instanceof OBBCollidable ) ) {
                continue;

            } else if ( ( (OBBCollidable)test ).getPriority() != pz ) {
                // new zone
                pz = ( (OBBCollidable)test ).getPriority();
                // Walking backwards, the first member found in a run is that run's last index.
                z = ro;

            } else {
                final int id = ( (OBBCollidable)test ).getUniqueKey();
                final Point2 testPt = ( (OBBCollidable)test ).getWorldBox().mCenter;

                for ( int so = ro + 1; so <= z; so++ ) {
                    Collidable subject = labeler.mCollidables.get( so );

                    if ( !( subject instanceof OBBCollidable ) ) {
                        continue;

                    } else if ( id == 0 || id != ( (OBBCollidable)subject ).getUniqueKey() ) {
                        // A key of 0 never matches, so labels with that key are never culled.
                        continue;
                    }

                    Point2 subPt = ( (OBBCollidable)subject ).getWorldBox().mCenter;

                    // cull a repeat of the same label placed more than 10 units away
                    if ( Math.abs( testPt.x - subPt.x ) > 1e1f
                                    || Math.abs( testPt.y - subPt.y ) > 1e1f ) {

                        // Only indices above ro shift, so the outer loop stays valid. The run
                        // shrinks by one, and break limits each test label to one removal.
                        labeler.mCollidables.remove( so );
                        --z;
                        ++cullCount;
                        break;
                    }
                }

            }
        }
        return cullCount;
    }

    /**
     * Projects the collidable for the current camera. It is placed only if it intersects the view
     * and overlaps nothing placed earlier in this pass. Placed entries go into mPlaced so that
     * later tests check against them.
     */
    private boolean test( Collidable collidable ) {

        collidable.updateCamera( labeler.mCamera, mViewScale, mUserTextScale );

        if ( collidable.boundsIntersect( mViewBounds ) ) {
            // overlapping viewport logic
            for ( Collidable subject : mPlaced ) {
                if ( collidable.doesCollide( subject ) ) {
                    return false;
                }
            }

            // no collision zone conflict
            mPlaced.add( collidable );

            return true;

        } else {
            // outside of viewport
            return false;
        }
    }

    public void run() {

        // rebuild the sorted collidable list when the tiles changed
        if ( mTileUpdate != null ) {
            labeler.mCollidables.clear();
            for ( ICollisionTile tile : mTileUpdate ) {
                labeler.mCollidables.addAll( tile.getCollidables( mViewVolume ) );
            }

            Collections.sort( labeler.mCollidables,
                              new CollidablePriorityComparator( labeler ) );
        }

        // Culling relies on equal priorities being adjacent, so it runs after the sort.
        cullRepeatLabels();

        boolean hasCollisionUpdate = false;
        for ( Collidable label : labeler.mCollidables ) {
            label.setStatus( test( label ) );
            // hasStatusUpdate is evaluated before the OR, so it is called for every label.
            hasCollisionUpdate = label.hasStatusUpdate() || hasCollisionUpdate;
        }

        // The OR keeps an earlier result that draw has not consumed yet.
        labeler.mHasCollisionUpdate = labeler.mHasCollisionUpdate || hasCollisionUpdate;

        // Cleared only after all statuses are written, so the labeler does not start the next
        // queued pass while this one still writes the list.
        labeler.mUpdateInProgress = false;

        // Also notifies when a thread is queued, so the next draw gets a chance to start it.
        if ( ( labeler.mHasCollisionUpdate || labeler.mReadyThread != null ) && mListener != null ) {
            // notify the listener that an update is available
            mListener.notifyUpdate();
        }
    }

}
