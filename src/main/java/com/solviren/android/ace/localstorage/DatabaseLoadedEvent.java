package com.solviren.android.ace.localstorage;

/**
 * Event indicating that the database has been loaded.
 */
public class DatabaseLoadedEvent {
}
