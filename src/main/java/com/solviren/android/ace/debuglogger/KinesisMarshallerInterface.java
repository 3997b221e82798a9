/*
 * Entry types handed to storage; toString yields each entry's serialized text.
 */
package com.solviren.android.ace.debuglogger;

public interface KinesisMarshallerInterface {
    @Override
    String toString();
}
