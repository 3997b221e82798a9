/*
 * Empty abstract base type with no members to inherit.
 */
package com.solviren.android.commoncore.network.volley;

public abstract class ErrorListenerBase {
}
