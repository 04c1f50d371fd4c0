/*
 * Provides a cursor over a char array copied from the input. match advances only when the whole
 * pattern fits and matches at the cursor, read consumes one character, and eof is true once
 * nothing remains.
 */
package com.garnolor.xstandalone.commons.gwt.csv;

abstract class GwtLineProviderBase
{
	private final char [] buffer;

	/**
	 * Since positions[i] equals i, getStreamOffset returns the cursor index. The extra slot covers
	 * the end of input.
	 */
	private final long [] positions;

	private final int bufLen;

	private int bufPos;

	GwtLineProviderBase(String input)
	{
		buffer = input.toCharArray();
		positions = new long [buffer.length + 1];
		for (int i = 0; i < positions.length; i++)
			positions[i] = i;
		bufLen = buffer.length;
	}

	protected long getStreamOffset()
	{
		ensure(1);
		return positions[bufPos];
	}

	protected boolean eof()
	{
		return !ensure(1);
	}

	/**
	 * Callers check eof() first, as readLine does, and reading past the end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected char read()
	{
		if (bufLen <= 0)
			if (!ensure(1))
				throw new IllegalStateException("Internal error.");
		return buffer[bufPos++];
	}

	protected boolean match(char [] pattern)
	{
		// A partial match returns false without moving the cursor.
		if (ensure(pattern.length) && (buffer[ bufPos ] == pattern[ 0 ]))
		{
			for (int i = 1; i < pattern.length; i++)
			{
				if (pattern[ i ] != buffer[ bufPos + i ])
					return false;
			}

			shift(pattern.length);
			return true;
		}

		return false;
	}

	private void shift(int len)
	{
		bufPos += len;
	}

	private boolean ensure(int n)
	{
		return ((bufPos + n) <= bufLen);
	}
}
