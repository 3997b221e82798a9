package com.solviren.android.ace.accounts;

/**
 * A Session with the Ace AccountServices API.
 */
public abstract class AccountSession {

}
