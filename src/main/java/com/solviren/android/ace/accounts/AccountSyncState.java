package com.solviren.android.ace.accounts;

/**
 * Representation of the state of synchronization between a User's Local data and their Cloud data
*/
public abstract class AccountSyncState {

}
