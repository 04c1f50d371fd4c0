/*
 * Splits and joins semicolon-separated field lists, using double quotes to quote fields. split
 * delegates to GwtCSVLineProvider, and join quotes a field only when needed, doubling any quote
 * inside it.
 */
package com.garnolor.xstandalone.commons.gwt.csv;

import com.garnolor.xstandalone.commons.gwt.util.GwtIterableUtils;

import java.util.Collection;

public class GwtCsvUtils {

	static final String FIELD_SEPARATOR = ";";

	static final String STRING_QUALIFIER = "\"";
	private static final String STRING_QUALIFIER_DOUBLE = "\"\"";

	/**
	 * Returns null for an empty string or an unclosed quote. A null value throws inside
	 * toCharArray.
	 */
	public static Collection<String> split(String value) {
		return new GwtCSVLineProvider(value).readLine();
	}

	/**
	 * Null elements are written as empty fields, so after a join followed by a split a null and ""
	 * look the same.
	 */
	public static String join(Collection<String> values)
	{
		if ((values == null) || (values.size() == 0)) {
			return "";
		}

		StringBuilder b = new StringBuilder();
		GwtIterableUtils.appendJoinCollection(b, values, FIELD_SEPARATOR, new GwtIterableUtils.IRdmItemToString<String>() {
			@Override
			public void append(StringBuilder b, String s) {
				b.append(maybeWriteString(s));
			}
		});

		return b.toString();
	}

	private static String escape(String s)
	{
		return strReplace(s, STRING_QUALIFIER, STRING_QUALIFIER_DOUBLE);
	}

	/**
	 * Scans left to right without overlap: for example a"b with " replaced by "" becomes a""b.
	 */
	private static String strReplace(String s, String what, String withWhat)
	{
		if (s == null)
			return null;

		int p = 0;
		StringBuilder sb = new StringBuilder(s.length());
		int wL = what.length();

		while (true)
		{
			int p2 = s.indexOf(what, p);
			if (p2 < 0)
			{
				sb.append(s.substring(p));
				break;
			}

			if (p2 != p)
				sb.append(s, p, p2);

			sb.append(withWhat);
			p = p2 + wL;
		}

		return sb.toString();
	}

	/**
	 * Quoting only when the field holds a separator or quote keeps plain fields unchanged, and x;y
	 * becomes "x;y".
	 */
	private static String maybeWriteString(String s)
	{
		if (s == null)
			return "";

		boolean useQuoting = s.contains(STRING_QUALIFIER) || s.contains(FIELD_SEPARATOR);
		if (useQuoting)
			return writeString(s);
		else
			return s;
	}

	private static String writeString(String s)
	{
		if (s == null)
			return "";

		return STRING_QUALIFIER + escape(s) + STRING_QUALIFIER;
	}

}
