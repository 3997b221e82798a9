/*
 * Returns the first exit in list order whose type matches exitType; a null list or no match gives
 * null.
 */
package com.solviren.android.util;

import com.solviren.Guidance$GExit;
import com.solviren.Guidance$GExit$ExitType;

import java.util.List;

public class GExitUtil {

    public static Guidance$GExit getFirstSign(Guidance$GExit$ExitType exitType, List<Guidance$GExit> exitsList) {
        if (exitsList != null) {
            for (Guidance$GExit exit : exitsList) {
                if (exitType == exit.getType()) {
                    return exit;
                }
            }
        }

        return null;
    }
}
