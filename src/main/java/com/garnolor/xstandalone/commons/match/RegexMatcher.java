package com.garnolor.xstandalone.commons.match;

import com.garnolor.xstandalone.commons.gwt.match.IMatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regex matching implementation. Uses {@link Pattern} and {@link Matcher} internally.
 */
public class RegexMatcher implements IMatcher{
    private Matcher m;
    private Pattern pattern;
    int lastEnd = 0;
    int inputSize;

    @Override
    public void init(String input, String sRegex) {
        // Matching ignores case, including non-ASCII letters, for every pattern.
        pattern = Pattern.compile(sRegex, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        m = pattern.matcher(input);
        inputSize= input != null ? input.length() : 0;
        lastEnd = 0;
    }

    @Override
    public int start() {
        return m.start();
    }

    @Override
    public int end() {
        return m.end();
    }

    @Override
    public String group(int index) {
        return m.group(index);
    }

    @Override
    public boolean nextMatch() {
        // find(int) resets the matcher and scans from lastEnd, so each call continues after the
        // previous match; after an empty match it goes on one character further. On a miss
        // lastEnd jumps to the input end, so later calls search only from there.
        boolean result = lastEnd <= inputSize && m.find(lastEnd);
        if (result) {
            lastEnd = m.end() > m.start() ? m.end() : m.end() + 1;
        } else {
            lastEnd = inputSize ;
        }
        return result;
    }
}
