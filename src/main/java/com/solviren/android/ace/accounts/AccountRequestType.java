package com.solviren.android.ace.accounts;

/**
 * The type of request for the client
 */
public abstract class AccountRequestType {

}
