/*
 * Formats dates as "yyyy-MM-dd HH:mm:ss" text.
 */
package com.garnolor.xstandalone.commons.server.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static final String US_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * SimpleDateFormat keeps mutable state, so each thread gets its own instance instead of
	 * sharing one.
	 */
	private static final ThreadLocal<DateFormat> usFormat = ThreadLocal.withInitial(() -> new SimpleDateFormat(US_DATE_FORMAT));

	public static String formatUsDate(Date date) {

		// A null date gives an empty string rather than an exception.
		return date != null ? usFormat.get().format(date) : "";
	}
}
