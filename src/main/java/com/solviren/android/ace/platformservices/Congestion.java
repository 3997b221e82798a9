/*
 * Immutable record of one congestion entry: a seconds value, a length and an integer severity,
 * with a copy constructor.
 */
package com.solviren.android.ace.platformservices;

public class Congestion {

    private final int mSeconds;
    private final double mLength;
    private final int mSeverity;

    public Congestion(int seconds, double length, int severity) {
        mSeconds = seconds;
        mLength = length;
        mSeverity = severity;
    }

    /**
     * Copies all three values through the getters; a null argument throws NullPointerException.
     */
    public Congestion(Congestion other) {
        this(other.getSeconds(), other.getLength(), other.getSeverity());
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
