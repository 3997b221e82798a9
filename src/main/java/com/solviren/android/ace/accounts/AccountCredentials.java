package com.solviren.android.ace.accounts;

/**
 * Contains the credentials for the users account
 */
public abstract class AccountCredentials {

}
