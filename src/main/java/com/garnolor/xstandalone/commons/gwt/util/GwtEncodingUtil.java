/*
 * Encodes text as UTF-8 bytes, with two characters per byte from 0-9 and A-F, low nibble first,
 * and marks the result with the "encoded:" prefix. Decoding strips that prefix and reverses the
 * pairs. Strings without the prefix pass through unchanged, and the optional flag array reports
 * which case applied.
 */
package com.garnolor.xstandalone.commons.gwt.util;

import java.nio.charset.StandardCharsets;

public class GwtEncodingUtil {

  private static final String UTF_8 = "UTF-8";
  private static final String ENCODED_PREFIX = "encoded:";
  
  public static String decodeFromAsciiStringToUtf8(String s) {
    // The one-element array only absorbs the encoded flag, which this overload discards.
    return decodeFromAsciiStringToUtf8(s, new boolean[1]);
  }
  
	public static String decodeFromAsciiStringToUtf8(String s, boolean[] encodedOut) {
	  if (s != null && s.startsWith(ENCODED_PREFIX)) {
	    if (encodedOut != null) encodedOut[0] = true;
  		byte[] bytes = decodeFromAsciiString(s.substring(ENCODED_PREFIX.length()));
  		if (bytes == null) {
  			return ""; 
  		} 
  		return new String(bytes, StandardCharsets.UTF_8);
	  } else {
      if (encodedOut != null) encodedOut[0] = false;
      return s;
	  }
	}
	
	public static String encodeUtf8ToAsciiString(String s) {
		// A null string becomes "", while an empty one becomes just the prefix, because
		// encodeToAsciiString returns an empty byte array unchanged.
		if (s == null) return "";
		return ENCODED_PREFIX + new String(encodeToAsciiString(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	}

	public static byte[] decodeFromAsciiString(String s) {
		char[] chars = s.toCharArray();
		// Odd-length input drops its last character; any character outside 0-9 and A-F, lower case
		// included, throws IllegalStateException.
		byte bytes[] = new byte[chars.length/2];

		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) decode(chars[2 * i], chars[2 * i + 1]);
		}
		return bytes;
	}

	public static byte[] encodeToAsciiString(byte[] bytes) {
		if (bytes == null || bytes.length == 0) {
			return bytes;
		}
		char encoded[] = new char[2 * bytes.length];

		for (int i = 0; i < bytes.length; i++) {
			// Masking the int-widened byte keeps each nibble in 0-15 even for negative bytes: 0x4A
			// gives low 10 and high 4, written as "A4".
			int lb = bytes[i] & 0x0F;
			int hb = (bytes[i] & 0xF0) >> 4;
			int li = 2 * i;
			int hi = 2 * i + 1;

			encoded[li] = encode(lb);
			encoded[hi] = encode(hb);
		}

		return new String(encoded).getBytes(StandardCharsets.ISO_8859_1);
	}

	private static int decode(char c1, char c2) {
		// Reverses the pair order: "A4" gives 10 + (4 << 4) = 74; results above 127 wrap to
		// negative when the caller casts to byte.
		return decode(c1) + (decode(c2) << 4);
	}

	private static byte decode(char c) {
		switch (c) {
			case '0': return 0;
			case '1': return 1;
			case '2': return 2;
			case '3': return 3;
			case '4': return 4;
			case '5': return 5;
			case '6': return 6;
			case '7': return 7;
			case '8': return 8;
			case '9': return 9;
			case 'A': return 10;
			case 'B': return 11;
			case 'C': return 12;
			case 'D': return 13;
			case 'E': return 14;
			case 'F': return 15;
			default:
				throw new IllegalStateException("Internal error.");
		}
	}

	private static char encode(int b) {
		if (b == 0) {
			return '0';
		} else if (b == 1) {
			return '1';
		} else if (b == 2) {
			return '2';
		} else if (b == 3) {
			return '3';
		} else if (b == 4) {
			return '4';
		} else if (b == 5) {
			return '5';
		} else if (b == 6) {
			return '6';
		} else if (b == 7) {
			return '7';
		} else if (b == 8) {
			return '8';
		} else if (b == 9) {
			return '9';
		} else if (b == 10) {
			return 'A';
		} else if (b == 11) {
			return 'B';
		} else if (b == 12) {
			return 'C';
		} else if (b == 13) {
			return 'D';
		} else if (b == 14) {
			return 'E';
		} else if (b == 15) {
			return 'F';
		} else {
			throw new IllegalStateException("Internal error.");
		}
	}
	
	public static void main(String[] args) {
		String s = "John";

		System.out.println(encodeUtf8ToAsciiString(s));
	}
}
