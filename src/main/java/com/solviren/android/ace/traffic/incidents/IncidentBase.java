/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.solviren.android.ace.traffic.incidents;

public abstract class IncidentBase {
}
