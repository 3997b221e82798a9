/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.solviren.android.ace.searchahead.legacy.model;

public abstract class SearchAheadModel {
}
