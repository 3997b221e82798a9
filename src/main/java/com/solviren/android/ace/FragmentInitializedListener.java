/*
 * Declares a single no-argument callback, initialized(), that implementing classes provide.
 */
package com.solviren.android.ace;

public abstract interface FragmentInitializedListener
{
  public abstract void initialized();
}
