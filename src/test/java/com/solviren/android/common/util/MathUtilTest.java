package com.solviren.android.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MathUtilTest {

    @Test
    public void clampKeepsTheValueInRangeAndMinWinsWhenTheRangeIsInverted() {
        assertEquals(5f, MathUtil.clamp(7f, 0f, 5f), 0f);
        assertEquals(0f, MathUtil.clamp(-1f, 0f, 5f), 0f);
        assertEquals(3f, MathUtil.clamp(1f, 3f, 2f), 0f);
    }

    @Test
    public void speedConversionAndRangeChecks() {
        assertEquals(36.0, MathUtil.metersPerSecondToKmPerHour(10.0), 1e-9);
        assertTrue(MathUtil.outOfRange(Float.NaN, 0f, 1f));
        assertFalse(MathUtil.outOfRange(0.5f, 0f, 1f));
        assertEquals(1, MathUtil.sign(0f));
        assertEquals(-1, MathUtil.sign(-2f));
    }
}
