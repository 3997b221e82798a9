/*
 * Empty abstract class that declares no fields or methods of its own.
 */
package com.solviren.android.ace.address;

public abstract class AddressMarkerEight {
}
