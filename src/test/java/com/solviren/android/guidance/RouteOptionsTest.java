package com.solviren.android.guidance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.EnumSet;

/** Copies of the guidance route options. */
public class RouteOptionsTest {

    @Test
    public void aCloneWithAnEmptyAvoidSetAvoidsOnItsOwn() {
        RouteOptions original = new RouteOptions();
        original.setAvoids(EnumSet.noneOf(RouteOptions.Avoid.class));

        RouteOptions clone = original.clone();
        clone.addAvoid(RouteOptions.Avoid.TOLL_ROAD);
        original.addAvoid(RouteOptions.Avoid.FERRY);

        assertTrue(clone.hasAvoid(RouteOptions.Avoid.TOLL_ROAD));
        assertFalse(clone.hasAvoid(RouteOptions.Avoid.FERRY));
        assertFalse(original.hasAvoid(RouteOptions.Avoid.TOLL_ROAD));
    }
}
