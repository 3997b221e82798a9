/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package com.solviren.android.ace.theme.retrieval;

public abstract class AbstractRetrievalPlaceholderB {
}
