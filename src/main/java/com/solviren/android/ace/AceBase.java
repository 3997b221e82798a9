/*
 * Declares an empty abstract base class, usable only through concrete subclasses.
 */
package com.solviren.android.ace;

public abstract class AceBase {
}
