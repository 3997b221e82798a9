package com.solviren.android.ace.route;

/**
 * This class defines the callback interface for managers interested in receiving manuever selection callbacks.
 * See {@link ManeuverPagerAdapter} for more reference.
 */
public interface ManeuverSelectedListener {
    /**
     * index is a zero-based page position, from 0 to the maneuver count minus 1.
     */
    void maneuverSelected(int index);
}
