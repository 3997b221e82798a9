/*
 * Declares the contacts operations that ContactsUtilFactory implements once per platform API
 * range: a content URI, lookup result handling, and address extraction.
 */
package com.solviren.android.ace.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public interface IContactsUtil {
    public abstract void resolveContactLookup(Activity activity,
            int requestCode, Intent data);

    public abstract Uri getContentURI();

    public abstract String getAddressByData(Activity activity, Intent data);
}
