/*
 * Implements IMatcher with GWT's RegExp, using a global expression whose lastIndex carries the
 * search position between calls. init must run before nextMatch, and group or start only make
 * sense after nextMatch returned true.
 */
package com.garnolor.xstandalone.commons.gwt.match;

import com.google.gwt.regexp.shared.MatchResult;
import com.google.gwt.regexp.shared.RegExp;

/**
 * GWT {@link IMatcher} implementation.
 */
public class GwtMatcher implements IMatcher {

    private RegExp re;

    private MatchResult mr;

    private String input;

    private int lastPos;

    private int inputSize;

    @Override
    public void init(final String input, final String regex) {
        this.input = input;
        this.inputSize = input != null? input.length(): 0;
        re = RegExp.compile(regex, "g");
        lastPos = 0;
    }

    @Override
    public int end() {
        return lastPos;
    }

    @Override
    public String group(int index) {
        return mr.getGroup(index);
    }

    @Override
    public boolean nextMatch() {
        mr = re.exec(input);
        if (mr != null) {
            lastPos = re.getLastIndex();
            // exec does not move on from an empty match by itself.
            if (mr.getGroup(0).isEmpty()) {
                // Example: pattern "x*" on "ab" matches empty text at 0 with lastIndex 0; moving
                // lastIndex to 1 keeps the next exec from matching that spot again.
                re.setLastIndex(lastPos + 1);
            }
        } else {
            // With no further match, end() reports the input length.
            lastPos = inputSize;
        }
        return mr != null;
    }

    @Override
    public int start() {
        return mr.getIndex();
    }
}
