/*
 * Declares an empty abstract base class with no members and no behavior.
 */
package com.solviren.android.ace.share;

public abstract class ShareChannelBase {}
