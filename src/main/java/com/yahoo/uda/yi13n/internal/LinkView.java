/*
 * Builds a key-value container for one link view and fills it only when the map has both "slk" and
 * "sec".
 */
package com.yahoo.uda.yi13n.internal;

import com.yahoo.uda.yi13n.impl.Logger;

import java.util.Map;

public class LinkView extends KeyValueContainer {
    public LinkView(Map<String, String> kvs) {
        // An invalid map is logged and leaves the container empty. Valid entries still pass
        // through setValue, so "outcm", invalid keys and empty values are dropped.
        if (!isValid(kvs)) {
            Logger.error("LinkView", "Invalid linkview. Linkview must contain \"sec\" and \"slk\" keys.");
        } else {
            for (Map.Entry<String, String> entry : kvs.entrySet()) {
                setValue(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Both values must be non-null, and a null map throws NullPointerException.
     */
    public static boolean isValid(Map<String, String> kvs) {
        return ((kvs.get("slk") != null) &&
                (kvs.get("sec") != null));
    }
}
