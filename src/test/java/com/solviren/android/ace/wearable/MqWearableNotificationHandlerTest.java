package com.solviren.android.ace.wearable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solviren.android.navigation.NavigationManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The watch listens to one navigator at a time and stops listening once detached. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqWearableNotificationHandlerTest {

    private static NavigationManager navigator(final List<NavigationManager.NavigationCallback> callbacks) {
        return (NavigationManager) Proxy.newProxyInstance(NavigationManager.class.getClassLoader(),
                new Class<?>[]{NavigationManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("registerNavigationCallback")) {
                        callbacks.add((NavigationManager.NavigationCallback) args[0]);
                    } else if (method.getName().equals("unregisterNavigationCallback")) {
                        callbacks.remove(args[0]);
                    }
                    return null;
                });
    }

    @Test
    public void attachingToAnotherNavigatorOrDetachingStopsListeningToTheFirst() {
        List<NavigationManager.NavigationCallback> first = new ArrayList<>();
        List<NavigationManager.NavigationCallback> second = new ArrayList<>();
        MqWearableNotificationHandler handler = new MqWearableNotificationHandler(RuntimeEnvironment.getApplication());

        handler.attachNavigationManager(navigator(first));
        assertEquals(Collections.singletonList(handler), first);

        handler.attachNavigationManager(navigator(second));
        assertTrue(first.isEmpty());
        assertEquals(Collections.singletonList(handler), second);

        handler.detachNavigationManager();
        assertTrue(second.isEmpty());
    }

    @Test
    @Config(application = com.solviren.android.ace.config.App.class)
    public void navigationEndingBeforeAnyWatchIsFoundDoesNotCrashTheApp() throws InterruptedException {
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // the watch connection has not reported its nodes yet
            new MqWearableNotificationHandler(RuntimeEnvironment.getApplication()).onNavigationStopped();
            // the messages go out one by one, so this runs once the send is over
            java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1);
            android.os.AsyncTask.execute(sent::countDown);
            assertTrue(sent.await(10, java.util.concurrent.TimeUnit.SECONDS));
            Thread.sleep(300);
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
