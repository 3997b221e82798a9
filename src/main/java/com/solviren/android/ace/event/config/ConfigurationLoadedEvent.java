/*
 * Declares an empty class with no fields, so only its type carries meaning.
 */
package com.solviren.android.ace.event.config;

public class ConfigurationLoadedEvent {
}
