/*
 * Subclass of Util that adds no members of its own.
 */
package com.solviren.android.maps;

public class ACEUtil extends Util
{
}
