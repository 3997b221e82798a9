package com.solviren.android.ace.accounts;

/**
 * Error type - use this for client callbacks.
 */
public abstract class AccountErrorType {
}
