/*
 * Declares an empty abstract class with no members of its own.
 */
package com.solviren.android.ace.search;

public abstract class SearchResultsMarkerG {

}
