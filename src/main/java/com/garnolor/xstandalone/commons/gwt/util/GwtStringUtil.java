/*
 * Static string helpers for GWT code: null-safe defaults and trimming, joining numbers or strings
 * with a separator, and splitting text into Long ids or parts. The join overloads all funnel into
 * the List-with-range form, and the id overloads use DEFAULT_ID_SEPARATOR when they are given no
 * separator.
 */
package com.garnolor.xstandalone.commons.gwt.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class GwtStringUtil {

    public static final String ENC_UTF8 = "UTF-8";

    public static String safeString(String value) {
        return nvl(value, "");
    }

    public static String nvl(String value, String nullValue) {
        return GwtCommonUtil.nvl(value, nullValue);
    }

    /**
     * The assignment inside the condition makes the method return the trimmed text, not the
     * original; blank input such as "  " gives null.
     */
    public static String trimToNull(String value) {
        if (value == null || (value = value.trim()).length() == 0) {
            return null;
        }
        return value;
    }

    /**
     * Separator used by the id and number overloads that take none, so "1;2;3" is the format they
     * write and read.
     */
    public static  String DEFAULT_ID_SEPARATOR = ";";

    public static String mergeIdsToString(Collection<Long> ids) {
        return mergeNumbersToString(ids);
    }

    public static String mergeIdsToString(Collection<Long> ids, final String separator) {
        return mergeNumbersToString(ids, separator);
    }

    public static String mergeNumbersToString(Collection<? extends Number> ids) {
        return mergeNumbersToString(ids, DEFAULT_ID_SEPARATOR);
    }

    /**
     * Each number is written through StringBuilder.append(Object), so its toString decides the
     * text; the joining itself is left to GwtIterableUtils.appendJoinCollection.
     */
    public static <T extends Number> String mergeNumbersToString(Collection<T> ids, final String separator) {
        StringBuilder sb = new StringBuilder();
        GwtIterableUtils.appendJoinCollection(sb, ids, separator, new GwtIterableUtils.IRdmItemToString<T>() {
            @Override
            public void append(StringBuilder b, T i) {
                b.append(i);
            }
        });
        return sb.toString();
    }

    public Collection<Long> parseIds(String ids) {
        return parseIds(ids, DEFAULT_ID_SEPARATOR);
    }

    /**
     * Scans for each occurrence of separator and converts the trimmed text between occurrences,
     * skipping empty or blank parts, so "1; 2;;3" with ";" yields [1, 2, 3]. Null or empty input
     * gives an empty list, and a non-numeric part such as "x" throws NumberFormatException from
     * Long.valueOf.
     */
    public static Collection<Long> parseIds(final String ids, final String separator) {
        List<Long> out = new ArrayList<Long>();
        if (ids == null || ids.length() == 0) {
            return out;
        }
        int idx = -1;
        int start = 0;
        while ((idx = ids.indexOf(separator, start)) >= 0) {
            maybeCollectSubstring(out, start, idx, ids);
            start = idx+separator.length();
        }
        if (start < ids.length()) {
            maybeCollectSubstring(out, start, ids.length(), ids);
        }
        return out;
    }

    private static void maybeCollectSubstring(List<Long> out, int start, int idx, String s) {
        if (start < idx) {
            String sVal = s.substring(start, idx).trim();
            if (sVal.length() == 0) return;
            out.add(Long.valueOf(sVal));
        }
    }



    /**
     * Only a plain space and the no-break space U+00A0 count; tabs and line breaks return false.
     */
    public static boolean isWhitespace(Character ch) {
        if (ch == null) return false;
        switch (ch.charValue()) {
        case ' ':
        case 0xA0:
            return true;
        default:
            return false;
        }
    }

    public static boolean safeEquals(String s1, String s2) {
        return Objects.equals(s1, s2);
    }

    public static String[] splitByAny(String str, String separators) {
        return splitByAny(str, separators, false);
    }

    /**
     * Unlike parseIds, every character of separators is a separator on its own. With ",;" the text
     * "a,b;c" gives [a, b, c], or [a, ",", b, ";", c] when returnSeparators is set; adjacent or
     * leading separators produce empty parts, so ",a" gives ["", "a"].
     */
    public static String[] splitByAny(String str, String separators, boolean returnSeparators) {
        if (str == null) {
            return null;
        }
        if (separators == null) {
            return new String[] {str};
        }
        if ("".equals(str)) {
            return new String[]{str};
        }
        List<String> parts = new ArrayList<>();
        char[] ary = str.toCharArray();
        // An empty separator set splits into single characters, adding an empty entry between
        // neighbours when separators are requested, so "ab" gives [a, "", b].
        if ("".equals(separators)) {
            for (int i = 0; i < ary.length; i++) {
                char c = ary[i];
                parts.add(String.valueOf(c));
                if (returnSeparators && i+1 < ary.length) {
                    parts.add(""); //no separator
                }
            }
        } else {
            int b = 0; //begin
            for (int p = 0; p < ary.length; p++) {
                char c = ary[p];
                int s = separators.indexOf(c);
                if (s >= 0) {
                    //separator found
                    parts.add(str.substring(b, p));
                    if (returnSeparators) {
                        parts.add(String.valueOf(c));
                    }
                    b = p+1;
                }
            }
            parts.add(str.substring(b));
        }
        return parts.toArray(new String [0]);
    }

    public static String join(String[] values, String separator) {
        return values != null ? join(Arrays.asList(values), separator) : null;
    }

    public static String join(List<String> values, String separator) {
        return values != null ? join(values, 0, values.size(), separator) : null;
    }

    public static String join(String[] strings, int pos, int l, String separator) {
        return strings != null ? join(Arrays.asList(strings), pos, l, separator) : null;
    }

    public static String join(String separator, String...values) {
        return values != null ? join(Arrays.asList(values), separator) : null;
    }

    /**
     * Joins l items starting at index pos, e.g. [a, b, c] with pos 1, l 2 and "-" gives "b-c"; l
     * of zero or less gives "". A negative pos throws IllegalArgumentException, and a range past
     * the list end fails in List.get.
     */
    public static String join(List<String> strings, int pos, int l, String separator) {
        if (strings == null) return null;
        if (pos < 0) throw new IllegalArgumentException("position must be zero or positive: " + pos);
        StringBuilder sb = new StringBuilder();
        pos = Math.max(pos, 0);

        separator = nvl(separator, "");
        for (int i = pos; i < pos + l; i++) {
            if (i > pos) {
                sb.append(separator);
            }
            sb.append(strings.get(i));
        }

        return sb.toString();
    }

    /**
     * Returns null instead of throwing for null or unparseable text; Integer.parseInt does not
     * trim, so "12" gives 12 but " 12" and "1.5" give null.
     */
    public static Integer asInteger(String input) {
        if (input == null) return null;
        Integer val;
        try {
            val = Integer.parseInt(input);
        } catch (NumberFormatException e) {
            val = null;
        }
        return val;
    }

}
