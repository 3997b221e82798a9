/*
 * Holds one congested stretch (seconds, length and severity), set once in the constructor; the
 * copy constructor lets ConditionsAhead keep its own instances.
 */
package com.solviren.platformservices;

public class Congestion {

    private int mSeconds;
    private double mLength;
    private int mSeverity;

    public Congestion(int seconds, double length, int severity) {
        mSeconds = seconds;
        mLength = length;
        mSeverity = severity;
    }

    public Congestion(Congestion from) {
        this(
                from.getSeconds(),
                from.getLength(),
                from.getSeverity()
        );
    }

    public double getLength() {
        return mLength;
    }

    public int getSeconds() {
        return mSeconds;
    }

    public int getSeverity() {
        return mSeverity;
    }
}
