package com.garrobex.adtechhelper.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OverlayZOrderSorterTest {

    @After
    public void tearDown() throws Exception {
        Field levels = OverlayZOrderSorter.class.getDeclaredField("levels");
        levels.setAccessible(true);
        levels.set(null, new LinkedList<ArrayList<View>>());
    }

    @Test
    public void viewsOfADestroyedActivityLeaveTheirLevel() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        final List<View> broughtForward = new ArrayList<View>();
        View ad = new View(controller.get()) {
            @Override
            public void bringToFront() {
                broughtForward.add(this);
                super.bringToFront();
            }
        };
        ((ViewGroup) controller.get().findViewById(android.R.id.content)).addView(ad);
        OverlayZOrderSorter.addToLevel(ad, 0);
        assertEquals(1, broughtForward.size());

        controller.pause().stop().destroy();
        OverlayZOrderSorter.addToLevel(new View(controller.get().getApplicationContext()), 0);

        assertEquals(1, broughtForward.size());
    }
}
