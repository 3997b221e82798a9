/*
 * Resolves a picked contact to a one-line postal address through the ContactsContract provider and
 * hands it to MainActivity. resolveContactLookup first reads the contact _ID from the picked URI,
 * then getAddressByContactId queries the Data table for that contact's postal rows and joins their
 * parts through Address. getAddressByData instead reads the address text straight from a URI that
 * already points at postal data. Every query cursor is closed before the method returns its value.
 */
package com.solviren.android.ace.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.util.Log;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.model.Address;

/**
 * ContactsUtil implementation that interfaces with the Android ContactsContract provider.
 * This version performs two steps to retrieve the actual address for a given contact.
 */

public class NewContactsUtil implements IContactsUtil {

    private static final String LOG_TAG = "mq.android.ace.util";

    @Override
    public void resolveContactLookup(Activity activity, int requestType, Intent dataIntent) {
    	// Declared outside the try so the finally block can still close the cursor when the query
    	// or a column read throws.
    	Cursor cursor = null;
        // Starts empty, so the callback receives "" rather than null when any step throws.
        String address = "";
        String txtName = null;
        
        try {
            Uri result = dataIntent.getData();
            Log.d(LOG_TAG, "Got a contact result: " + result.toString());

            // get the contact id from the Uri
            ContentResolver cr = activity.getContentResolver();
            cursor = cr.query(dataIntent.getData(), null, null, null, null);
            // The picked URI is expected to yield one row. If it yields none, getLong throws, the
            // catch logs it, and the callback gets the empty address.
            cursor.moveToFirst();

            long   contactId   = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            
            cursor.close();
            
            // This is the second lookup. Postal data lives in separate Data rows keyed by
            // contact_id, not in the picked contact row.
            address = getAddressByContactId( activity, String.valueOf(contactId) );
			
            Log.d(LOG_TAG, "Got address: " + address);
            
        }
        catch ( Exception e ) {
            Log.e(LOG_TAG, "Failed to get StructuredPostal address data", e);
        }
        finally {
        	// Close the cursor
        	if (cursor != null) cursor.close();
        	
        	((MainActivity)activity).contactAddressResolved( 
        			requestType, address, txtName );
        }
    }

    
    /**
     * Filters the Data table on contact_id and the StructuredPostal item type. The loop overwrites
     * the five parts on each row, so with two postal addresses the last row wins. With no rows,
     * every part stays null when it is passed to Address.
     */
    public String getAddressByContactId(Activity activity, String contactId ) {
    	
    	Log.d(LOG_TAG, "Retrieving address for contact id: " + contactId);
        	
    	String address = null;

    	ContentResolver cr = activity.getContentResolver();

        Cursor postCursor = cr.query( 
        		ContactsContract.Data.CONTENT_URI, 
        		new String[]{
        				StructuredPostal.STREET,
        				StructuredPostal.CITY,
        				StructuredPostal.REGION,
        				StructuredPostal.POSTCODE,
        				StructuredPostal.COUNTRY,
        				ContactsContract.Data.DISPLAY_NAME},
        		"contact_id=? AND mimetype=?",
        		new String[]{
        				contactId, 
        				StructuredPostal.CONTENT_ITEM_TYPE},
        		null);
        String street = null;
        String city   = null;
        String region = null;
        String postCode = null;
        String country = null;
        while ( postCursor.moveToNext() ) {
	        postCursor.getString(postCursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
	        street = postCursor.getString(postCursor.getColumnIndex(StructuredPostal.STREET));
	        city = postCursor.getString(postCursor.getColumnIndex(StructuredPostal.CITY));
	        region = postCursor.getString(postCursor.getColumnIndex(StructuredPostal.REGION));
	        postCode = postCursor.getString(postCursor.getColumnIndex(StructuredPostal.POSTCODE));            	
	        country = postCursor.getString(postCursor.getColumnIndex(StructuredPostal.COUNTRY));
        }
        
        // The city maps to locality. The join into one line happens in getAddressByContactId's
        // Address, not in this class.
        Address addr = new Address();
        addr.street = street;
        addr.locality = city;
        addr.region = region;
        addr.postalCode = postCode;
        addr.country = country;
        
        address = addr.getAddressAsSingleLine();
        postCursor.close();
        	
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
    			address = cur.getString(cur.getColumnIndex( StructuredPostal.DATA ));
    		}
    	}
    	    	
    	cur.close();
    	
    	Log.d(LOG_TAG, "Got address: " + address);
    	return address;
    }
    
    @Override
    public Uri getContentURI() {
    	return ContactsContract.Contacts.CONTENT_URI;
    }
}
