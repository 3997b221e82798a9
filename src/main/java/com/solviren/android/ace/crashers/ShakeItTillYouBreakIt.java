/*
 * Puts a shake handler into the given accelerometer listener; each shake the listener reports logs
 * a debug line, then calls ApplicationCrash.crash, which throws on whatever thread delivers the
 * shake.
 */
package com.solviren.android.ace.crashers;

import android.util.Log;

import com.solviren.android.sensors.AccelerometorListener;
import com.solviren.android.sensors.OnShakeHandler;

public class ShakeItTillYouBreakIt {


    public ShakeItTillYouBreakIt(AccelerometorListener listener) {

        // Crash the application as soon as the device is shaken
        listener.setOnShakeEventHandler(new OnShakeHandler() {
            @Override
            public void deviceWasShaken() {
                Log.d("MainActivity", "Device was shaken");
                ApplicationCrash acdp = new ApplicationCrash();
                acdp.crash();
            }
        });
    }

}
