package com.solviren.android.eventlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solviren.android.ace.event.ACEAction;

import org.junit.Test;

/** The impression target CitySearchImpressionTracker gives each action. */
public class CitySearchImpressionTrackerTest {

    @Test
    public void citysearchActionsGiveTheirTargetAndOtherActionsNone() {
        assertEquals("listing_profile", CitySearchImpressionTracker.getActionTargetForAction(ACEAction.CITYSEARCH_LISTING_PROFILE));
        assertEquals("listing_review", CitySearchImpressionTracker.getActionTargetForAction(ACEAction.CITYSEARCH_REVIEW));
        assertEquals("listing_map", CitySearchImpressionTracker.getActionTargetForAction(ACEAction.CITYSEARCH_MAP));
        assertNull(CitySearchImpressionTracker.getActionTargetForAction(ACEAction.APP_START));
    }
}
