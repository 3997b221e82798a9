package com.solviren.android.ace.tracking.yellowpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;

public class RidManagerTest {

    private final RidManager mRidManager = new RidManager();

    @Test
    public void tokensAddedToARidAreFoundUnderThatRid() {
        String rid = mRidManager.generateRid("token-a");

        assertEquals(rid, mRidManager.addTokensToRid("token-a", Arrays.asList("token-b", "token-c")));
        assertEquals(rid, mRidManager.getRid("token-c"));
        assertNotEquals(rid, mRidManager.generateRid("token-d"));
    }

    @Test
    public void unknownTokensHaveNoRidAndClearingForgetsAll() {
        assertNull(mRidManager.addTokensToRid("token-x", Arrays.asList("token-y")));
        assertNull(mRidManager.getRid("token-y"));

        mRidManager.generateRid("token-a");
        mRidManager.clearRids();
        assertNull(mRidManager.getRid("token-a"));
    }

}
