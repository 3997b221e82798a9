/*
 * Carries no data; its type alone is the whole signal to receivers.
 */
package com.solviren.android.ace.event.database;

public class RemoveAllEvent {
}
