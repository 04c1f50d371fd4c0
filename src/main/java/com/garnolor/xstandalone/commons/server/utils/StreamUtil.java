/*
 * Stream helpers: closing that swallows errors, buffered copying, and reading a whole stream into
 * a String in a given encoding.
 */
package com.garnolor.xstandalone.commons.server.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {

	public static final int DEFAULT_BUFFER_SIZE = 4096;

	/**
	 * Accepts null, and discards any IOException from close().
	 */
	public static void safeClose(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		}catch (IOException e) {
		}
	}


	/**
	 * The output stream is flushed and closed even if reading or writing fails. The input stream
	 * is left open for the caller to close.
	 */
	public static void copy(final InputStream is, final OutputStream os, int bufferSize) throws IOException {

		if (bufferSize <= 0)
			throw new IllegalStateException("Illegal buffer size: " + bufferSize);

		try {
			byte[] buffer = new byte[bufferSize];
			int l;

			// read(byte[]) returns -1 at the end of the stream, which ends the loop.
			while ((l = is.read(buffer)) > 0) {
				os.write(buffer, 0, l);
			}
		}finally {
			os.flush();
			os.close();
		}
	}

	public static void copy(final InputStream is, final OutputStream os) throws IOException {
		copy(is, os, DEFAULT_BUFFER_SIZE);
	}

	public static String readToString(final InputStream is, final String encoding, final int bufferSize) throws IOException {

		ByteArrayOutputStream os = new ByteArrayOutputStream();

		try {
			copy(is, os, bufferSize);
		}finally {
			// copy has already closed os, and closing a ByteArrayOutputStream has no effect, so
			// toByteArray below still returns the copied bytes.
			os.flush();
			safeClose(os);
		}

		return new String(os.toByteArray(), encoding);
	}

	public static String readToUtfString(final InputStream is) throws IOException {
		// Uses UTF-8 with a 4096-byte buffer.
		return readToString(is, "UTF-8", DEFAULT_BUFFER_SIZE);
	}




}
