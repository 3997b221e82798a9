package com.solviren.android.guidance;

/**
 * TODO: Alert is not currently implemented
 */
public class Alert
{
}
