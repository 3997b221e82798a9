package com.solviren.android.guidance;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeoUtil;

import java.util.List;

/**
 * Class that iterates along a route shape by a specified distance, and keeps track of where it is along the shape
 *
 */
public class RouteFollower {
    private GuidanceManager mGuidanceManager;
    private LatLng mRoutePosition;
    private float mHeading;
    private int mCurrentShapeIndex;
    private double mDistanceFromRoute;
    private double mPartialSegmentDistance;
    private double mRouteSpeed;
    private boolean mPastEnd;

    public RouteFollower(GuidanceManager guidanceManager) {
        this.mGuidanceManager = guidanceManager;
    }

    /**
     * Advance along the route
     *
     * @param deltaDistance the distance to advance along the route.  If the distance is negative, the
     *                      shape is walked backwards.
     * @return true if able to advance along the route.  this operation will return false if there is no
     *         guidance or route in our GuidanceManager, or if the guidance is already at the end of the route.
     */
    public boolean advanceAlongRoute(double deltaDistance) {
        mPastEnd = false;
        if (mGuidanceManager == null) {
            return false;
        }

        int shapeCount = mGuidanceManager.getRouteShapeCount();

        // Do the null checks first
        if (shapeCount == 0) { //Have a null guidance or a null shape
            return false;
        }
        // Guidance at or past the last shape point cannot move forward or backward, so this
        // returns false and flags the end before any walking.
        if (mGuidanceManager.getCurrentShapeIndex() >= shapeCount - 1) {
            //Indicate the end is reached and return false
            mPastEnd = true;
            return false;
        }
        if (deltaDistance == 0) {
            return true;    //position unchanged!  It's done
        }

        List<LatLng> shape = mGuidanceManager.getRouteShape();
        // Re-read after fetching the shape so the count matches the list being indexed.
        shapeCount = mGuidanceManager.getRouteShapeCount();

        // Pins a stale index to the last point and takes the heading from the final segment; this
        // needs at least two shape points.
        if (mCurrentShapeIndex >= shapeCount - 1) {
            mCurrentShapeIndex = shapeCount - 1;    //we are at the end.  pin to be safe
            mRoutePosition = shape.get(mCurrentShapeIndex);
            mHeading = GeoUtil.bearingTo(shape.get(mCurrentShapeIndex - 1), mRoutePosition);
        }

        // if the distance went negative, it will walk the shape backwards
        final int direction;
        if (deltaDistance < 0) {
            direction = -1;
            deltaDistance = -deltaDistance; //need positive
        } else {
            direction = 1;
        }

        // The walk starts from this follower's own index, not the manager's; the manager's index
        // only gates whether advancing is allowed at all.
        int movingShapeIndex = mCurrentShapeIndex;

        double segmentLength;
        while (true) {
            if (direction > 0) {    //moving forward...
                int nextMovingIndex = movingShapeIndex + 1;
                // Stops once the last point is reached; the leftover distance still goes into the
                // partial below.
                if (nextMovingIndex < 0 || movingShapeIndex >= shapeCount - 1) {
                    mPastEnd = true;
                    break;
                }
                // Measured from the current position, not from the segment start, so a partly
                // travelled segment only costs what remains of it.
                segmentLength = GeoUtil.distanceTo(mRoutePosition, shape.get(nextMovingIndex)); //bank the distance to the next one--
                if (deltaDistance < segmentLength) {
                    break; //no more adjustments if we have all our distance used up
                }
                mRoutePosition = shape.get(nextMovingIndex);
                deltaDistance -= segmentLength; //use up the segment's distance
                // Each whole segment consumed restarts the partial, so the partial is measured
                // from the newest passed point.
                mPartialSegmentDistance = 0; //reset partial for this loop
                movingShapeIndex = nextMovingIndex;
            } else {
                //going in reverse
                int nextMovingIndex = movingShapeIndex - 1;
                // The end-of-shape test also applies in reverse, so a follower on the last point
                // cannot back up.
                if (nextMovingIndex < 0 || movingShapeIndex >= shapeCount - 1) {
                    mPastEnd = true;
                    break;
                }
                //be sure we have enough "length" to still travel -- then, back up 1 (and we have used a bit of that distance)
                segmentLength = GeoUtil.distanceTo(mRoutePosition, shape.get(nextMovingIndex)); //bank the distance to the next one--
                if (deltaDistance < segmentLength) {
                    break; //no more adjustments if we have all our distance used up
                }
                mRoutePosition = shape.get(nextMovingIndex);
                deltaDistance -= segmentLength; //use up the segment's distance
                mPartialSegmentDistance = 0; //reset partial for this loop
                movingShapeIndex = nextMovingIndex;
            }
        }

        //do partial by the remaining distance
        mPartialSegmentDistance += direction * deltaDistance;
        if (direction > 0) {
            if (movingShapeIndex < shapeCount - 1) {
                segmentLength = GeoUtil.distanceTo(shape.get(movingShapeIndex), shape.get(movingShapeIndex + 1));
                // Skipped for a zero-length segment to avoid dividing by zero; the position then
                // stays where the loop left it.
                if (segmentLength > 0) {
                    mRoutePosition = GeoUtil.interpolate(shape.get(movingShapeIndex), shape.get(movingShapeIndex + 1), (float) (mPartialSegmentDistance / segmentLength));
                }
                mHeading = GeoUtil.bearingTo(shape.get(movingShapeIndex), shape.get(movingShapeIndex + 1));
            }
        } else {
            // In reverse the remaining distance comes off the partial; crossing the current point
            // moves the follower onto the previous segment, and the heading points backward.
            if (mPartialSegmentDistance < 0) {
                if (movingShapeIndex > 0) {
                    movingShapeIndex--;
                    mPartialSegmentDistance += GeoUtil.distanceTo(shape.get(movingShapeIndex), shape.get(movingShapeIndex + 1));
                } else {
                    mPartialSegmentDistance = 0;
                }
            }
            if (movingShapeIndex < shapeCount - 1) {
                segmentLength = GeoUtil.distanceTo(shape.get(movingShapeIndex), shape.get(movingShapeIndex + 1));
                if (segmentLength > 0) {
                    mRoutePosition = GeoUtil.interpolate(shape.get(movingShapeIndex), shape.get(movingShapeIndex + 1), (float) (mPartialSegmentDistance / segmentLength));
                }
                mHeading = GeoUtil.bearingTo(shape.get(movingShapeIndex + 1), shape.get(movingShapeIndex));
            }
        }
        mCurrentShapeIndex = movingShapeIndex;
        return true;
    }

    /**
     * @return the shape index
     */
    public int getCurrentShapeIndex() {
        return mCurrentShapeIndex;
    }

    /**
     * @return the distance from the original position to route
     */
    public double getDistanceFromRoute() {
        return mDistanceFromRoute;
    }

    /**
     * @return the guidance assigned to this follower
     */
    public GuidanceManager getGuidance() {
        return mGuidanceManager;
    }

    /**
     * @return the current heading
     */
    public float getHeading() {
        return mHeading;
    }

    /**
     * @return the distance traveled since the last route point.
     */
    public double getPartialSegmentDistance() {
        return mPartialSegmentDistance;
    }

    /**
     * @return the reverse heading at current position (n/s reversed)
     */
    public float getReciprocalHeading() {
        // Keeps the result in [0, 360): 200 gives 20 and 90 gives 270.
        if (mHeading >= 180) {
            return mHeading - 180;
        } else {
            return mHeading + 180;
        }
    }

    /**
     * @return the position on the route
     */
    public LatLng getRoutePosition() {
        // Returns a new LatLng so callers cannot change the follower's position.
        return new LatLng(mRoutePosition.getLatitude(), mRoutePosition.getLongitude());
    }

    /**
     * @return the speed at which distance is traversed along the route, never negative
     */
    public double getRouteSpeed() {
        // Negative stored speeds read as 0.
        if (mRouteSpeed >= 0) {
            return mRouteSpeed;
        }
        return 0.0;
    }

    /**
     * @return returns true if the last call to advanceAlongRoute() reached or ran past the end of
     *         the route shape
     */
    public boolean isPastEnd() {
        return mPastEnd;
    }

    /**
     * Sets the position along the route, starting at shape index, and searching a limited number of
     * shape points ahead, up to the end of the current leg.
     *
     * @param shapeIndex The index along the route shape that was set by some previous position
     * @param position   the position of a nearby route point
     */
    public void setRoutePosition(int shapeIndex, final LatLng position) {
        List<LatLng> shape = mGuidanceManager.getShape();
        int shapeCount = mGuidanceManager.getRouteShapeCount();

        // Except on the final leg, the search stops at the first point of the next leg, which is
        // included.
        if(!mGuidanceManager.isFinalLeg()) {
            shapeCount = mGuidanceManager.getLegShapeIndex(mGuidanceManager.getCurrentLegIndex()+1)+1;
        }
        int checkRadius = 20; //number of shape points searched ahead

        // Despite its name this is the exclusive upper end of the searched window, at most 20
        // points past shapeIndex and never past shapeCount.
        int lowerBound = (shapeIndex + checkRadius) > shapeCount ? shapeCount : (shapeIndex + checkRadius);
        // make sure the searched range holds at least one segment
        while (lowerBound - shapeIndex < 2) {
            if (lowerBound < shapeCount) {
                lowerBound++;
            } else if (shapeIndex > 0) {
                shapeIndex--;
            } else {
                break;
            }
        }
        List<LatLng> sub = shape.subList(shapeIndex, lowerBound);
        int[] newShapeIndex = new int[]{0};
        mRoutePosition = GeoUtil.closestPoint(position, sub, sub.size(), newShapeIndex);
        // closestPoint reports an index inside the sublist, so the window start is added back to
        // get a full-shape index.
        mCurrentShapeIndex = newShapeIndex[0] + shapeIndex;    //offset by the start offset so it goes into the index correctly
        // On the last point there is no next segment, so the previous heading is kept.
        if (mCurrentShapeIndex < shapeCount - 1) {
            mHeading = GeoUtil.bearingTo(shape.get(mCurrentShapeIndex), shape.get(mCurrentShapeIndex + 1));
        }
        // Distance from the segment's start point to the snapped position, so advanceAlongRoute
        // can go on from mid-segment.
        mPartialSegmentDistance = GeoUtil.distanceTo(shape.get(mCurrentShapeIndex), mRoutePosition);
        mDistanceFromRoute = GeoUtil.distanceTo(mRoutePosition, position);
    }

    /**
     * Sets the position along the route closest to a point.
     *
     * @param position the location of some nearby position on the route
     */
    public void setRoutePosition(final LatLng position) {
        int[] newShapeIndex = new int[]{0};
        int shapeCount = mGuidanceManager.getRouteShapeCount();

        if(!mGuidanceManager.isFinalLeg()) {
            shapeCount = mGuidanceManager.getLegShapeIndex(mGuidanceManager.getCurrentLegIndex()+1)+1;
        }
        List<LatLng> shape = mGuidanceManager.getShape();
        // Searches the whole shape up to the end of the current leg, unlike the windowed overload.
        mRoutePosition = GeoUtil.closestPoint(position, shape, shapeCount, newShapeIndex);
        mCurrentShapeIndex = newShapeIndex[0];
        if (mCurrentShapeIndex < shapeCount - 1) {
            mHeading = GeoUtil.bearingTo(shape.get(mCurrentShapeIndex), shape.get(mCurrentShapeIndex + 1));
        }
        mPartialSegmentDistance = GeoUtil.distanceTo(shape.get(mCurrentShapeIndex), mRoutePosition);
        mDistanceFromRoute = GeoUtil.distanceTo(mRoutePosition, position);
    }

    /**
     * Sets the position along the route, starting at shape index.  This will place the follower on
     * the shape point specified
     *
     * @param shapeIndex The index along the route shape
     */
    public void setRoutePosition(int shapeIndex) {
        int shapeCount = mGuidanceManager.getRouteShapeCount();
        List<LatLng> shape = mGuidanceManager.getShape();

        mCurrentShapeIndex = shapeIndex;
        // Places the follower exactly on the point, so there is no partial and no offset from the
        // route.
        mRoutePosition = shape.get(mCurrentShapeIndex);
        if (mCurrentShapeIndex < shapeCount - 1) {
            mHeading = GeoUtil.bearingTo(shape.get(mCurrentShapeIndex), shape.get(mCurrentShapeIndex + 1));
        }
        mPartialSegmentDistance = 0;
        mDistanceFromRoute = 0;
    }
}
