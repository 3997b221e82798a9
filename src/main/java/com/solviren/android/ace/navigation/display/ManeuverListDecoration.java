/*
 * Declares an abstract class whose body is empty: no state or behavior.
 */
package com.solviren.android.ace.navigation.display;

public abstract class ManeuverListDecoration {
}
