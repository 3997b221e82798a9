package com.solviren.android.common.maps;

import com.solviren.android.common.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertices are kept as a closed ring, so the last point equals the first once data with two or
 * more points is set.
 */
public class Polygon {

    private List<LatLng> data;

    /**
     * To avoid client confusion and code bloat elsewhere, set the closure loop on the client directly. In other words,
     * we want the last array item to be a clone of the first. This method does that for an existing array regardless of
     * how it's "closed".
     */
    private void validateData() {
        // Null or single-point data is left as is, with no closing point added.
        if (data != null) {
            if (data.size() > 1) {
                LatLng firstLatLng = data.get(0);
                LatLng lastLatLng = data.get(data.size() - 1);

                // If the starting point and ending point aren't in the same place...
                if (!(firstLatLng.equals(lastLatLng))) {
                    // Now append a clone of the first item as the last.
                    LatLng copy = new LatLng(firstLatLng.lat, firstLatLng.lng);
                    // This mutates the caller's list in place, so the list passed to setData must
                    // be modifiable.
                    data.add(copy);
                }
            }
        }
    }

    /**
     * Ray-casting point-in-polygon test.
     * 
     * @param l the point to test.
     * @return true if the point lies inside the polygon.
     */
    public boolean contains(LatLng l) 
    {        
        boolean result = false;
        int j = 0;
        // The duplicate closing vertex is excluded, so v_len is the number of distinct vertices;
        // data must be non-null here.
        int v_len = data.size() - 1;
        double lng = l.lng, lat = l.lat;
        for (int i = 0; i < v_len; i++) 
        {
            j++;
            // j wraps to 0, so the last distinct vertex pairs with the first to close the final
            // edge.
            if (j == v_len)
                j = 0;
            // Half-open test on latitude, so an edge is counted once when the ray passes exactly
            // through a shared vertex.
            if (((data.get(i).lat < lat) && (data.get(j).lat >= lat)) || ((data.get(j).lat < lat) && (data.get(i).lat >= lat)))
            {
                // Longitude where the edge crosses this latitude; each crossing west of the point
                // flips the result.
                if ((data.get(i).lng + (lat - data.get(i).lat) / (data.get(j).lat - data.get(i).lat)
                        * (data.get(j).lng - data.get(i).lng)) < lng) 
                {
                    result = !result;
                }
            }
        }

        return result;
    }

    /**
     * Get the vertices of the polygon.
     * 
     * @return the vertices of the polygon.
     */
    public List<LatLng> getData() {
        // If no data has been set, start with an empty list.
        if (this.data == null) {
            // Lazily created so callers never receive null; this list is not passed through
            // validateData.
            data = new ArrayList<LatLng>();
        }

        return this.data;
    }

    /**
     * Set the vertices of the polygon.
     * 
     * @param mData vertices of the polygon.
     */
    public void setData(List<LatLng> mData) {
        this.data = mData;
        validateData();
    }

}
