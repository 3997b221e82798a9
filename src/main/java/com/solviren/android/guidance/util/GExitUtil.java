package com.solviren.android.guidance.util;

import com.solviren.android.guidance.model.Guidance;

import java.util.List;

public class GExitUtil {

    /**
     * Returns the first sign of the given type on a list of exits, or null if there is none.
     * @param signType the exit type to look for
     * @param exits the exits to search, may be null
     * @return the first matching exit, or null
     */
    public static Guidance.GExit getFirstSign(Guidance.GExit.ExitType signType, List<Guidance.GExit> exits) {
        // A null list is treated like an empty one, so both give null; null entries in the list
        // are not skipped.
        if (exits != null) {
            for (Guidance.GExit exit : exits) {
                if (signType == exit.getType()) {
                    return exit;
                }
            }
        }
        return null;
    }
}
