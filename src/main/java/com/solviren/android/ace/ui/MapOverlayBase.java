/*
 * Abstract base class with no fields or methods, so subclasses inherit only Object's behavior.
 */
package com.solviren.android.ace.ui;

public abstract class MapOverlayBase {
}
