package com.solviren.tracking.core.reporting;

/** An interface for a location reporter, which detects the need for location reporting, and then generates a location report. */
public interface LocationReporter {

    /** Report locations from the {@link com.solviren.tracking.core.storage.LocationStore}. */
    void reportLocations();
}
