/*
 * Holds a ring of lat/long points and tests whether a point lies inside it by counting edge
 * crossings, even-odd; setData closes the ring so that contains can walk it edge by edge.
 */
package com.solviren.android.geofencing;

import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polygon {

    private List<LatLng> mData;

    /**
     * Appends a copy of the first point when the last point differs, which changes the list passed
     * to setData; lists of zero or one point are left as they are.
     */
    private void validateData() {
        if (mData != null && mData.size() > 1) {
            LatLng first = mData.get(0);
            if (!first.equals(mData.get(mData.size() - 1))) {
                mData.add(new LatLng(first.getLatitude(), first.getLongitude()));
            }
        }
    }

    public boolean contains(double latitude, double longitude) {
        int i, j = 0;
        boolean result = false;
        int limit = mData.size() - 1;

        // For a closed ring of n points, limit is n-1 and the edges are (0,1) up to (n-2,0), so a
        // closed square of 5 points checks 4 edges; an empty list makes limit -1 and returns
        // false.
        for (i = 0; i < limit; i++) {
            j++;
            //close polygon by starting j at the list's first point at the end
            if (j == limit) {
                j = 0;
            }

            // Counts edges that straddle the latitude, with the lower end exclusive so a shared
            // vertex counts once, and whose crossing longitude is less than the query longitude.
            if (((mData.get(i).getLatitude() < latitude && mData.get(j).getLatitude() >= latitude) ||
                    (mData.get(j).getLatitude() < latitude && mData.get(i).getLatitude() >= latitude)) &&
                    (mData.get(i).getLongitude() + (latitude - mData.get(i).getLatitude()) /
                            (mData.get(j).getLatitude() - mData.get(i).getLatitude()) *
                            (mData.get(j).getLongitude() - mData.get(i).getLongitude()) < longitude)) {
                result = !result;
            }
        }

        return result;
    }

    public boolean contains(LatLng coord) {
        return this.contains(coord.getLatitude(), coord.getLongitude());
    }

    public List<LatLng> getData() {
        if (mData == null) {
            mData = new ArrayList<LatLng>();
        }
        return mData;
    }

    public void setData(List<LatLng> data) {
        mData = data;
        validateData();
    }
}
