/*
 * Picks a contacts helper by platform API level: OldContactsUtil below level 5, NewContactsUtil
 * otherwise.
 */
package com.solviren.android.ace.util;

import android.os.Build;

public class ContactsUtilFactory {
	
    private static int getSdkVersion() {
        // Build.VERSION.SDK is a string, so it is parsed into an int here.
        return new Integer(Build.VERSION.SDK);
    }
    
    public static IContactsUtil getUtil() {
    	if (getSdkVersion() < 5) {
    		return new OldContactsUtil();
    	} else {
    		return new NewContactsUtil();
    	}
    }

}
