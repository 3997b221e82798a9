/*
 * Percent-encodes text as UTF-8 and decodes it back, for use in URI components. The encoder walks
 * the UTF-16 chars one at a time. Members of the unescaped set pass through, a space becomes '+',
 * and every other char or surrogate pair becomes one to four %XX bytes built by intToHex. The
 * decoder copies text as is until it meets a valid %XX group. It then gathers the whole run of
 * adjacent groups into one byte buffer and decodes it as UTF-8, so multi-byte characters come back
 * whole; a '+' is copied unchanged.
 */
package com.garrobex.mobile.core.uri;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import com.garrobex.mobile.core.util.StringUtil;

public class URIEncoder {
	private static String mkUriUnescapedChars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-.!~*'()\0";
	private static String mkHexChars = "0123456789ABCDEF";

	// utility encoding functions to match javascript methods of same name
	public static String encodeURIComponent(String str) {
		StringBuffer buf = new StringBuffer();
		
		if (!StringUtil.isNullOrEmpty(str)) {
			int len = str.length();
	
			for (int i = 0; i < len; i++) {
				int c = str.charAt(i);
	
				if (isUnescaped((char) c)) {
					buf.append((char) c);							
				} else if (c == 32) { // space, convert to +
					buf.append('+');
				} else if (c <= 0x7F) {
					// Single-byte form for ASCII outside the unescaped set, so '/' (0x2F) gives
					// %2F.
					buf.append(intToHex(c));
				} else if (c <= 0x7FF) {
					// Two-byte form for 0x80 to 0x7FF. Example: 0xE9 gives 0xC0|3 and 0x80|0x29,
					// so %C3%A9.
					buf.append(intToHex(0xC0 | (c >> 6)));
					buf.append(intToHex(0x80 | (c & 0x3F)));
				} else if (Character.isHighSurrogate((char) c) && i + 1 < len && Character.isLowSurrogate(str.charAt(i + 1))) {
					// Four-byte UTF-8 form for a surrogate pair.
					int cp = Character.toCodePoint((char) c, str.charAt(++i));
					// The low surrogate was consumed by the ++i above. Example: U+1F600 gives
					// %F0%9F%98%80.
					buf.append(intToHex(0xF0 | (cp >> 18)));
					buf.append(intToHex(0x80 | ((cp >> 12) & 0x3F)));
					buf.append(intToHex(0x80 | ((cp >> 6) & 0x3F)));
					buf.append(intToHex(0x80 | (cp & 0x3F)));
				} else {
					// Three-byte UTF-8 form for chars from 0x800 up. Example: 0x20AC gives
					// %E2%82%AC.
					buf.append(intToHex(0xE0 | (c >> 12)));
					buf.append(intToHex(0x80 | ((c >> 6) & 0x3F)));
					buf.append(intToHex((0x80 | (c & 0x3F))));
				}
			}
		}
		return buf.toString();
	}
	
	// Convenience method: encodes the string twice
	public static String encodeURIComponentTwice(String str) {
		// The second pass encodes the output of the first, so each '%' becomes %25 and a space
		// ends up as %2B.
		return encodeURIComponent(encodeURIComponent(str));
	}

	public static String decodeURIComponent(String str) {
		StringBuffer buf = new StringBuffer();
		
		if (!StringUtil.isNullOrEmpty(str)) {
			int len = str.length();
	
			for (int i = 0; i < len; i++) {
				char c = str.charAt(i);
	
				// A '%' with fewer than two chars after it is kept literally.
				if ((c != '%') || (i + 2 >= len)) {
					buf.append(c);
					continue;
				}
	
				char c1 = str.charAt(i + 1);
				char c2 = str.charAt(i + 2);
	
				if (!isHex(c1) || !isHex(c2)) {
					buf.append(c);
					continue;
				}
	
				// A run of %XX groups is read as UTF-8 bytes and decoded together.
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				bytes.write((Character.digit(c1, 16) * 16) + Character.digit(c2, 16));
				i += 2;
				// i points at the last hex digit consumed; each pass checks whether another %XX
				// group starts right after it.
				while (i + 3 < len && str.charAt(i + 1) == '%' && isHex(str.charAt(i + 2)) && isHex(str.charAt(i + 3))) {
					bytes.write((Character.digit(str.charAt(i + 2), 16) * 16) + Character.digit(str.charAt(i + 3), 16));
					i += 3;
				}
				// Bytes that are not valid UTF-8 are replaced by the charset's replacement
				// character rather than raising an error.
				buf.append(new String(bytes.toByteArray(), Charset.forName("UTF-8")));
			}
		}
		return buf.toString();
	}

	private static boolean isUnescaped(char c) {
		return mkUriUnescapedChars.indexOf(c) != -1;
	}

	private static boolean isHex(char c) {
		// Upper-casing makes hex digits case-insensitive, so %c3 decodes like %C3.
		return (mkHexChars.indexOf(Character.toUpperCase(c)) != -1);
	}

	@SuppressWarnings("unused")
	private static boolean isDec(char c) {
		return Character.isDigit(c);
	}

	@SuppressWarnings("unused")
	private static int unHex(char c) {
		return Character.digit(c, 16);
	}

	/**
	 * Yields "%XX" with two upper-case digits only for n from 1 to 0xFE, zero-padding so 10 gives
	 * %0A; any other n gives null.
	 */
	private static String intToHex(int n) {
		String s = null;

		if (n > 0 && n < 0xFF) {			
			String res = Integer.toHexString(n).toUpperCase();	
			if (res.length() == 1) {
				res = "0" + res;
			}			
			s = "%" + res;
		}		
		return s;
	}	
}
