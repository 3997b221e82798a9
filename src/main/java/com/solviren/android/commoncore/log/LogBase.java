/*
 * Declares an abstract class with no members, so it can only be subclassed.
 */
package com.solviren.android.commoncore.log;

public abstract class LogBase {
}
