/*
 * Returns the first means in the collection whose display group equals the given one, or null when
 * none does; a null collection is treated as empty.
 */
package com.solviren.android.ace.route.agencyconfig.model;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;

public class RouteMeansUtil {

    public static RouteMeans selectMeansByDisplayGroup(Collection<RouteMeans> meansList,
                                                       final TravelDisplayGroup group) {
        return CollectionUtils.find(CollectionUtils.emptyIfNull(meansList), new Predicate<RouteMeans>() {
            @Override
            public boolean evaluate(RouteMeans means) {
                return means.getTravelDisplayGroup().equals(group);
            }
        });
    }
}
