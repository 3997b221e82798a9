/*
 * Splits a string, with null treated as empty, into consecutive pieces of a fixed length, the last
 * piece holding the remainder: abcdefg with length 3 gives abc, def, g. Lengths below 1 are raised
 * to 1, and an empty string yields an empty list.
 */
package com.garvevo.mobilesdk.commons.utils;

import java.util.ArrayList;

public class LongString {
 
	public static final int MINIUM_VALID_PIECE_LENGTH = 1;
	
	private final String originalString;
	
	public LongString(String originalString) {
		this.originalString = originalString == null ? "" : originalString;
	}
	
	public String getOriginalString() {
		return originalString;
	}
	
	public ArrayList<String> splitOriginalString(int pieceLength) {
		
		if (pieceLength < MINIUM_VALID_PIECE_LENGTH)
		{
			return splitOriginalString(MINIUM_VALID_PIECE_LENGTH);
		}
		else
		{
			ArrayList<String> result = new ArrayList<String>();
			String temp = new String(originalString);
			
			while (temp.length() > pieceLength)
			{
				result.add(temp.substring(0, pieceLength));
				temp = temp.substring(pieceLength, temp.length());
			}
			
			if (temp.length() > 0)
			{
				result.add(temp);
			}
			
			return result;
		}
	}

}
