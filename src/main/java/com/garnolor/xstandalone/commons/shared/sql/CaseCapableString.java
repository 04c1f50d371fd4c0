/*
 * Wraps a string with a flag saying whether comparisons ignore case. equals and hashCode follow
 * that flag, while compareTo ignores it. getCanonicalValue, which also serves as the SQL value,
 * lowercases strings whose flag ignores case.
 */
package com.garnolor.xstandalone.commons.shared.sql;

import java.io.Serializable;

public class CaseCapableString implements Serializable, Comparable<CaseCapableString> {

    private static final long serialVersionUID = 7422347214149272901L;

    private String s;
    private boolean ignoreCase;

    public CaseCapableString() {

    }

    public CaseCapableString(String s, boolean ignoreCase) {
        this.s = s;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public boolean equals(Object obj) {
        String otherString;
        // A plain String is accepted too. Only this instance's flag decides, and the other
        // object's ignoreCase is never consulted.
        if (obj instanceof CaseCapableString) {
            otherString = ((CaseCapableString) obj).s;
        } else if (obj instanceof String) {
            otherString = (String) obj;
        } else {
            return false;
        }
        if (s == null) {
            return otherString == null;
        }

        return ignoreCase ? s.equalsIgnoreCase(otherString) : s.equals(otherString);
    }

    @Override
    public int hashCode() {
        // Uppercases before hashing when case is ignored, so "Ab" and "aB" hash alike.
        return s == null ? 0 : (ignoreCase ? s.toUpperCase().hashCode() : s.hashCode());
    }

    @Override
    public int compareTo(CaseCapableString o) {
        // Ordering is case-sensitive whatever ignoreCase says; a null value sorts first.
        return s == null ? (o.s == null ? 0 : -1) : (o.s == null ? 1 : s.compareTo(o.s));
    }

    @Override
    public String toString() {
        return s;
    }

    public static String toSqlValue(CaseCapableString value) {
        return value == null ? null : value.toSqlValue();
    }

    private String toSqlValue() {
        return getCanonicalValue();
    }

    public static String getCanonicalValue(CaseCapableString value) {
        return value == null ? null : value.getCanonicalValue();
    }

    public String getCanonicalValue() {
        // For example, ("AbC", true) gives "abc", ("AbC", false) gives "AbC", and a null string
        // stays null.
        return ignoreCase && s != null ? s.toLowerCase() : s;
    }
}
