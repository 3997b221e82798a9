/*
 * Declares an abstract class with no members, so subclasses inherit only Object's behaviour.
 */
package com.solviren.android.maps;

public abstract class MapComponentBase {
}
