/*
 * Measures the average duration of repeated code sections. Each start/stop pair adds
 * System.nanoTime elapsed time and counts one iteration, so start must come before stop. getTime
 * averages the total in nanoseconds, and getFormattedTime picks a unit by magnitude.
 */
package com.solviren.android.vector.util;

import java.text.DecimalFormat;

public class IterationTimer {
	
	private DecimalFormat mFormat;
	private long mElapsedTime;
	private long mIterationCount;
	private long mStartTime;
	
	
	public IterationTimer()
	{
		super();
		
		// Uses digit grouping and at most three decimals, for example 1234.5678 becomes
		// "1,234.568".
		mFormat = new DecimalFormat("#,###.###");
	}
	
	
	public String getFormattedTime()
	{
		String retVal;
		double time = getTime();
		
		// For example, an average of 2,500,000 ns is below 1e9, giving "2.5ms".
		if (time < 1e3) {
			retVal = getTimeInNanoseconds() + "ns";
		} else if (time < 1e6) {
			retVal = getTimeInMicroseconds() + "\u00B5s";
		} else if (time < 1e9) {
			retVal = getTimeInMilliseconds() + "ms";
		} else if (time < 6e10) {
			retVal = getTimeInSeconds() + "s";
		} else if (time < 3.6e12) {
			retVal = getTimeInMinutes() + "min";
		} else {
			retVal = getTimeInHours() + "hr";
		}
		
		return retVal;
	}
	
	public long getIterationCount()
	{
		return mIterationCount;
	}
	
	/**
	 * With no completed stop, this is 0.0/0, which is NaN.
	 */
	public double getTime()
	{
		return (double) mElapsedTime / mIterationCount;
	}
	
	public String getTimeInHours()
	{
		return mFormat.format(getTime() / 3.6e12);
	}
	
	public String getTimeInMicroseconds()
	{
		return mFormat.format(getTime() / 1e3);
	}
	
	public String getTimeInMilliseconds()
	{
		return mFormat.format(getTime() / 1e6);
	}
	
	public String getTimeInMinutes()
	{
		return mFormat.format(getTime() / 6e10);
	}
	
	public String getTimeInNanoseconds()
	{
		return mFormat.format(getTime());
	}
	
	public String getTimeInSeconds()
	{
		return mFormat.format(getTime() / 1e9);
	}
	
	public void start()
	{
		mStartTime = System.nanoTime();
	}
	
	public void stop()
	{
		mElapsedTime += System.nanoTime() - mStartTime;
		mIterationCount++;
	}
	
}
