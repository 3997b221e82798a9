/*
 * Empty abstract base type with no members; it can only be instantiated through a subclass.
 */
package com.solviren.android.ace.accounts;

public abstract class AccountProfile {

}
