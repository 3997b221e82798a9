/*
 * Resolves a picked contact to a postal address through the legacy Contacts provider and hands it
 * to MainActivity. resolveContactLookup reads the person id and display name from the picked URI
 * and passes the id to getAddressByContactId. That method queries ContactMethods rows of the
 * postal kind. getAddressByData reads the address text directly from a URI that points at
 * contact-method data.
 */
package com.solviren.android.ace.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;
import android.util.Log;

import com.solviren.android.ace.MainActivity;

/**
 * ContactsUtil implementation that interfaces with the legacy Android Contacts provider.
 */

public class OldContactsUtil implements IContactsUtil {

    private static final String LOG_TAG = "mq.android.ace.util";

	@Override
	public void resolveContactLookup(Activity activity, int requestType, Intent dataIntent) {
    	
        // Stays "" if any step throws, so the callback never receives null for the address from
        // this path.
        String address = "";
        String txtName = null;
        
        try
        {
            Uri result = dataIntent.getData();
            Log.d(LOG_TAG, "Got a contact result: " + result.toString());

            // get the contact id from the Uri
            String id = null;

            ContentResolver cr = activity.getContentResolver();
            // Every row overwrites id and txtName, so the last row wins. With no rows, id stays
            // null and is still passed on to the address lookup, where any exception is caught
            // below.
            Cursor cur = cr.query(result, null, null, null, null);
            if ( cur.getCount() > 0) {
            	while ( cur.moveToNext() ) {
            		id = cur.getString(cur.getColumnIndex(Contacts.People._ID));
            		txtName = cur.getString(cur.getColumnIndex(Contacts.People.DISPLAY_NAME));
            	}
            }

            address = getAddressByContactId(activity, id);
			
            Log.d(LOG_TAG, "Got address: " + address);
            
        }
        catch ( Exception e ) {
            Log.e(LOG_TAG, "Failed to get StructuredPostal address data", e);
        }
        finally {
        	((MainActivity)activity).contactAddressResolved( 
        			requestType, address, txtName );
        }
    }

    public String getAddressByContactId(Activity activity, String contactId ) {
    	
    	Log.d(LOG_TAG, "Retrieving address for contact id: " + contactId);
    	String address = null;
    	Cursor postalCur = null;
    	// Matches rows for this person whose kind is KIND_POSTAL. The kind is bound as its decimal
    	// string form.
    	String selection = Contacts.ContactMethods.PERSON_ID + "= ? AND " + Contacts.ContactMethods.KIND + " = ?";
    	String[] selectionArgs = {contactId, Integer.toString(Contacts.ContactMethods.KIND_POSTAL)};
    	ContentResolver cr = activity.getContentResolver();
        postalCur = cr.query( Contacts.ContactMethods.CONTENT_URI, null, selection, selectionArgs, null);        	

        // Only the first matching row is read, unlike the loops elsewhere that keep the last one.
        // The result is null when no postal method exists.
        if ( postalCur.moveToNext() ) {
        	address = postalCur.getString(postalCur.getColumnIndex(Contacts.ContactMethods.DATA));
        }
        
        postalCur.close();
        Log.d(LOG_TAG, "Got address: " + address);
    	
    	return address;
    }
    
    @Override
    public String getAddressByData(Activity activity, Intent dataIntent ) {
    	Log.d(LOG_TAG, "Retrieving address by data: " + dataIntent.getData().toString());
    	
    	String address = null;
    	ContentResolver cr = activity.getContentResolver();
    	Cursor cur = cr.query( dataIntent.getData(), null, null, null, null);
    	if ( cur.getCount() > 0) {
    		while ( cur.moveToNext() ) {
    			address = cur.getString(cur.getColumnIndex( Contacts.ContactMethods.DATA ));
    		}
    	}
    	    	
    	cur.close();
    	
    	Log.d(LOG_TAG, "Got address: " + address);
    	return address;
    }

    @Override
    public Uri getContentURI() {
    	return Contacts.People.CONTENT_URI;    
    }
}
