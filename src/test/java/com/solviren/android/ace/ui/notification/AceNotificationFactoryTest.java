package com.solviren.android.ace.ui.notification;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AceNotificationFactoryTest {

    @Test
    public void anActivityThatReplacesADestroyedOneGetsABuilderOfItsOwn() {
        AceNotificationFactory factory = new AceNotificationFactory();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        factory.createBuilder(first.get());
        first.pause().stop().destroy();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();

        assertSame(second, factory.createBuilder(second).mActivity);
    }
}
