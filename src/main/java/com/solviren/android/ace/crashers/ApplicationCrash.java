/*
 * Deliberately crashes the app. crash throws an unchecked RuntimeException on whichever thread
 * calls it, and timeBomb makes the same call from a new background thread after a delay in
 * milliseconds.
 */
package com.solviren.android.ace.crashers;

/**
 *
 * Various ways for inducing application crashes.
 *
 *
 */
public class ApplicationCrash {

    public void timeBomb(final int millisCountdown) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(millisCountdown);
                } catch (InterruptedException e) {
                    System.out.println("After this interruption I will crash you!");
                    e.printStackTrace();
                }
                // Runs even when the sleep is interrupted, so an interruption only shortens the
                // countdown.
                crash();
            }
        }).start();

    }

    public void crash() {
        throw new RuntimeException("Woo-hoo! Lookit me! I'm an exception!");
    }

}
