/*
 * Parses the ad server's JSON response into a MadMenAd through AbstractJsonParser callbacks.
 * preprocess starts an empty ad, the stack handlers keep objectStack and arrayStack balanced, and
 * handleFieldParsing copies height, width, baseURL and html into the ad. An "errors" array
 * anywhere drops the ad to null.
 */
package com.solviren.android.ads;

import android.util.Log;

import com.solviren.android.json.AbstractJsonParser;

import org.codehaus.jackson.JsonParser;

public class MadMenParser extends AbstractJsonParser {

    protected static final String LOG_TAG = "mq.ad.madmenparser";
    
    private MadMenAd ad = null;
   
	@Override
	public void preprocess() {
		// Turns off the DEBUG_FLAG-guarded logging in this parser's handlers before the parse
		// starts.
		DEBUG_FLAG = false;
		ad = new MadMenAd();
	}

	@Override
	public void postprocess() {
				
	}
	
    @Override
    protected boolean handleStartArray(String token, JsonParser parser) {
        if (DEBUG_FLAG) Log.d(LOG_TAG, "Start array: " + token);
        try {
            arrayStack.push(token);
            
            // Once ad is null, later field writes throw on it and are only logged, so getResult
            // stays null for the rest of the parse.
            if(token != null && "errors".equals(token)) {
        		ad = null;
        		Log.w(LOG_TAG, "Madmen returned errors ");
        	}
        }
        catch ( Exception e ) {
            Log.e(LOG_TAG, "Parser error in handleStartArray: " + e.getMessage());
        }

        return true;
    }


    @Override
    protected boolean handleStartObject(String token, JsonParser parser) {
    	
		if (DEBUG_FLAG) Log.d(LOG_TAG, "Start object: " + token);
		
		try {
			objectStack.push(token);
		}
		catch ( Exception e ) {
			Log.e(LOG_TAG, "Parser error in handleStartObject: " + e.getMessage());
		}
		
        return true;
	}

	
    @Override
    protected boolean handleEndObject(String token, JsonParser parser) {
    	
		if (DEBUG_FLAG) Log.d(LOG_TAG, "End Object: " + token);
		
		String objectName = objectStack.pop();
		
		return true;
	}


    @Override
    protected boolean handleEndArray(String token, JsonParser parser) {
    	String arrayName = arrayStack.pop();

		
        if ( DEBUG_FLAG ) Log.d(LOG_TAG, "Ending array: " + arrayName );

        return true;
    }

	@Override
	protected void handleFieldParsing(String token, JsonParser parser) {
		try {
			if ( "height".equals(token) ) {
				String temp = parser.getText();
				// Height and width are read as text and parsed, so "50" becomes 50. A value that
				// is not an integer throws NumberFormatException, which is logged and leaves the
				// field unchanged.
				ad.height = Integer.parseInt( temp );
			}

			else if ( "width".equals(token) ) {
				String temp = parser.getText();
				ad.width = Integer.parseInt( temp );
			}
			else if ( "baseURL".equals(token) ) {
				// The key here is "baseURL" with capital letters, unlike the "baseUrl" key read by
				// AdConfigParser.
				ad.baseUrl = parser.getText();
			}
			else if ( "html".equals(token) ) {
				ad.html = parser.getText();
			}
			
			
		} catch ( Exception e ) {
			Log.e(LOG_TAG, "Parser error in handleFieldParsing for field " + token + ": " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Null when the response contained an "errors" array.
	 */
	public MadMenAd getResult() {
		return ad;
	}

}
