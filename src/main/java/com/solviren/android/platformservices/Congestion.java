/*
 * Immutable record of one congestion segment (seconds, length, severity), with a copy constructor
 * that ConditionsAhead uses to copy its list element by element.
 */
package com.solviren.android.platformservices;

public class Congestion {
    private final int mSeconds;
    private final double mLength;
    private final int mSeverity;


    public Congestion(int seconds, double length, int severity) {
        mSeconds = seconds;
        mLength = length;
        mSeverity = severity;
    }

    public Congestion(Congestion congestion) {
        this(congestion.getSeconds(), congestion.getLength(), congestion.getSeverity());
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
