package com.solviren.android.common.util;

import android.app.Application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColorUtilTest {

    @Test
    public void contrastSumsTheChannelDifferencesAgainstTheThreshold() {
        assertTrue(ColorUtil.areContrasting(Color.BLACK, Color.WHITE));
        assertFalse(ColorUtil.areContrasting(Color.BLACK, Color.rgb(128, 128, 128)));
        assertFalse(ColorUtil.areContrasting(Color.RED, Color.RED));
    }
}
