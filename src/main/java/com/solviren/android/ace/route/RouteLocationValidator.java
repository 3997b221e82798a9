package com.solviren.android.ace.route;

import com.solviren.android.common.model.Address;

import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Performs validation on a list of locations that are intended to represent route-worthy waypoints.
 */
public class RouteLocationValidator {

    /**
     * Returns the entries whose location is not exact, in list order.
     */
    private static Collection<Address> nonExact(List<Address> list) {
        Predicate<Address> isNotOnExactLocation = new Predicate<Address>() {
            @Override
            public boolean evaluate(Address location) {
                return location.isNotExact();
            }
        };

        Collection<Address> toReturn = CollectionUtils.select(list, isNotOnExactLocation);
        return toReturn;
    }

    private static Collection<Address> nonNavigable(List<Address> list) {
        Predicate<Address> isNotNavigable = new Predicate<Address>() {
            @Override
            public boolean evaluate(Address location) {
                return location.isNonNavigable();
            }
        };

        Collection<Address> toReturn = CollectionUtils.select(list, isNotNavigable);
        return toReturn;
    }

    /**
     * Determines whether or not a set of route locations has a problem, and if so returns information about
     * what the problem is.
     *
     * @return a {@link RouteLocationStatus} object encapsulating the problem type, or ProblemType.NONE if no problem detected.
     */
    public static RouteLocationStatus validate(List<Address> routeLocations) {
        // Unnavigable problems are checked first and win; non-exact ones are reported only when
        // every address is navigable.
        Collection<Address> unnavigableAddresses = nonNavigable(routeLocations);
        if (!unnavigableAddresses.isEmpty()) {
            return new RouteLocationStatus(ProblemType.UNNAVIGABLE, unnavigableAddresses);
        }

        Collection<Address> nonExactAddresses = nonExact(routeLocations);
        if (!nonExactAddresses.isEmpty()) {
            return new RouteLocationStatus(ProblemType.NON_EXACT, nonExactAddresses);
        }

        // NONE pairs with null, not an empty collection, which the status object passes through
        // unchanged.
        return new RouteLocationStatus(ProblemType.NONE, null);
    }

    /**
     * @see {@link #validate(java.util.List)}
     */
    public enum ProblemType {
        NON_EXACT,
        UNNAVIGABLE,
        NONE,
    }

    /**
     * Represents the result of a route location validation.  If the location set does not contain any non-exact
     * or unnavigable locations, then the {@code problemType} will have a value {@code ProblemType.NONE} and
     * the {@code problemAddresses()} result will be null.
     */
    public static class RouteLocationStatus {

        private Collection<Address> mProblemAddresses;
        private ProblemType mProblemType;

        public RouteLocationStatus(ProblemType problemType, Collection<Address> problemAddresses) {
            mProblemType = problemType;
            // A null collection stays null, so problemAddresses() is null exactly for the NONE
            // result built by validate().
            mProblemAddresses = problemAddresses != null ? CollectionUtils.unmodifiableCollection(problemAddresses) : null;
        }

        /**
         * The set of addresses responsible for the location set having a problem, or null if there are no problems.
         */
        public Collection<Address> problemAddresses() {
            return mProblemAddresses;
        }

        /**
         * The type of problem detected, or {@code ProblemType.NONE} if there are no problems.
         */
        public ProblemType problemType() {
            return mProblemType;
        }
    }
}
