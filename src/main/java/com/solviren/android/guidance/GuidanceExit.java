/*
 * Plain holder of exit sign data; toString pairs exit number with sign text.
 */
package com.solviren.android.guidance;

/**
 * Exit information
 */
public class GuidanceExit
{
	public String exitNumber;
	public String exitDirection;
	public String signText;
	public String stdSignText;
	public String signValue;


	@Override
	public String toString()
	{
		return exitNumber + " --> " + signText;
	}
}
