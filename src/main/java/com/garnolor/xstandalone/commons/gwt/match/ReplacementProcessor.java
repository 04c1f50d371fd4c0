package com.garnolor.xstandalone.commons.gwt.match;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReplacementProcessor {

    /**
     * Regex matching opening sequence, key and closing sequence.
     *
     * The first group contains the key.
     */
    protected final String sRegex;

    // Expression surrounding the key
    protected final String seqOpen;

    protected final String seqClose;

    /**
     * These characters are escaped so that the opening and closing sequences match literally.
     */
    private static final String RESERVED = "\\^$.|?*+()[]{}";

    private ReplacementNotFoundStrategy notFoundType;

    /**
     * strategy for handle "not found" replacement
     */
    public enum ReplacementNotFoundStrategy {
        /** Leave replacement mask as it is */
        LEAVE_AS_IS,
        /** place empty value as replacement */
        EMPTY,
        /** throw exception */
        EXCEPTION
    }

    /**
     * Token of the input: literal text or replacement key
     */
    public static class Part {
        private final String value;

        private final boolean special;

        private Part(String value, boolean special) {
            this.value = value;
            this.special = special;
        }

        public String getValue() {
            return value;
        }

        public boolean isSpecial() {
            return special;
        }
    }

    /** Default constructor
     *
     * @param openingSequence
     *            opening sequence
     * @param closingSequence
     *            closing sequence
     */
    public ReplacementProcessor(String openingSequence, String closingSequence) {
        this(openingSequence, closingSequence, ReplacementNotFoundStrategy.LEAVE_AS_IS);
    }

    /**
     * Constructor with handling not found replacement strategy
     * @param openingSequence opening sequence
     * @param closingSequence closing sequence
     * @param notFoundType strategy
     */
    public ReplacementProcessor(String openingSequence, String closingSequence, ReplacementNotFoundStrategy notFoundType) {
        // With "${" and "}", the regex is "\$\{(.+?)\}". Because it is lazy, "${a}${b}" yields the
        // keys a and b. ".+" needs at least one character, so "${}" stays literal text. "." does
        // not match line breaks, so a key cannot span lines.
        sRegex = regexQuote(openingSequence) + "(.+?)" + regexQuote(closingSequence);
        this.seqOpen = openingSequence;
        this.seqClose = closingSequence;
        this.notFoundType = notFoundType;
    }

    private String regexQuote(String s) {
        // A null sequence contributes nothing to the regex. processNotFoundAsIs omits it as well.
        if (s == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        char[] input = s.toCharArray();
        for (char c : input) {
            if (RESERVED.indexOf(c) >= 0) {
                out.append("\\");
            }
            out.append(c);
        }
        return out.toString();
    }

    /**
     * Evaluate "not found replacement" using AS_IS strategy.
     * @param value proprety value
     * @return with added seqOpen and seqClose
     */
    protected String processNotFoundAsIs(String value) {
        StringBuilder sb = new StringBuilder();
        // The delimiters are added back so the original text reappears, e.g. key "x" becomes
        // "${x}".
        if (seqOpen != null) {
            sb.append(seqOpen);
        }
        sb.append(value);
        if (seqClose != null) {
            sb.append(seqClose);
        }
        return sb.toString();
    }

    /**
     * Evaluate "not found replacement" using EMPTY strategy.
     * @return empty string
     */
    protected String processNotFoundEmpty() {
        return "";
    }

    /**
     * Evaluate "not found replacement" using EXCEPTION strategy.
     */
    protected String processNotFoundException(String value) {
        throw new IllegalStateException("Replacement not found for key '" + value + "'");
    }

    /**
     * Evalueta "not found" replacement using currrnt strategy
     */
    protected String processNotFound(String value) {
        // Any strategy other than EXCEPTION or EMPTY falls back to leaving the text as it was.
        switch (notFoundType) {
            case EXCEPTION:
                return processNotFoundException(value);
            case EMPTY:
                return processNotFoundEmpty();
            default:
                return processNotFoundAsIs(value);
        }
    }

    /**
     * Evaluate template.
     *
     * @param input
     *            input value of pattern
     * @param matcher
     *            utility class
     * @param provider
     *            field values
     * @return evaluated pattern
     */
    public String evaluate(String input, IMatcher matcher, IReplacementsProvider provider) {
        // A null input gives null here, while split gives an empty list.
        if (input == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        Collection<Part> parts = split(input, matcher);
        for (Part p : parts) {
            String value = p.getValue();
            if (p.isSpecial()) {
                // Get replacement
                Object out = provider.getValue(p.getValue());
                if (out != null) {
                    value = out.toString();
                }
                else {
                    // Not found replacement
                    value = processNotFound(value);
                }
            }
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * Split give input to tokens. Each token is marked as special if it's a replacement key.
     *
     * @param input
     *            input string
     * @return tokens
     */
    public Collection<Part> split(String input, IMatcher matcher) {

        List<Part> parts = new ArrayList<>();

        if (input == null) {
            return parts;
        }

        int px = 0;

        // Re-initialised on each call, which lets a single matcher be reused across inputs.
        matcher.init(input, sRegex);

        while (matcher.nextMatch()) {
            String sField = matcher.group(1);
            int start = matcher.start();
            int end = matcher.end();
            // Added not matched part
            String s = input.substring(px, start);

            // Empty literal segments are skipped, so adjacent keys produce no empty parts.
            if (s.length() > 0) {
                parts.add(new Part(s, false));
            }
            parts.add(new Part(sField, true));
            px = end;
        }
        // Keeps any text after the last match. "a${x}b" gives "a", the special part x, then "b".
        if (px < input.length()) {
            parts.add(new Part(input.substring(px), false));
        }
        return parts;
    }
}
