/*
 * Empty abstract class that declares no fields or methods.
 */
package com.solviren.android.common.store;

public abstract class StoreUriScheme {
}
