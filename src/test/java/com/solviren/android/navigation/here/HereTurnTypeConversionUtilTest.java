package com.solviren.android.navigation.here;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.here.sdk.routing.ManeuverAction;
import com.solviren.android.navigation.TurnType;

import org.junit.Test;

/** The turn type the maneuver symbols and texts are chosen by. */
public class HereTurnTypeConversionUtilTest {

    @Test
    public void everyRoutingActionHasATurnType() {
        for (ManeuverAction action : ManeuverAction.values()) {
            assertNotNull(action.name(), HereTurnTypeConversionUtil.getTurnType(action));
        }
    }

    @Test
    public void exitsLeaveAndRampsEnterAndHighwayEntriesMergeAway() {
        assertEquals(TurnType.LEFT_OFF_RAMP, HereTurnTypeConversionUtil.getTurnType(ManeuverAction.LEFT_EXIT));
        assertEquals(TurnType.RIGHT_ON_RAMP, HereTurnTypeConversionUtil.getTurnType(ManeuverAction.RIGHT_RAMP));
        assertEquals(TurnType.MERGE_TO_RIGHT, HereTurnTypeConversionUtil.getTurnType(ManeuverAction.ENTER_HIGHWAY_FROM_LEFT));
        assertEquals(TurnType.STRAIGHT_FORK, HereTurnTypeConversionUtil.getTurnType(ManeuverAction.MIDDLE_FORK));
        assertEquals(TurnType.RIGHT_ROUNDABOUT_EXIT3, HereTurnTypeConversionUtil.getTurnType(ManeuverAction.RIGHT_ROUNDABOUT_EXIT3));
        assertEquals(TurnType.STRAIGHT, HereTurnTypeConversionUtil.getTurnType(ManeuverAction.DEPART));
        assertEquals(TurnType.ARRIVE, HereTurnTypeConversionUtil.getTurnType(ManeuverAction.ARRIVE));
    }
}
