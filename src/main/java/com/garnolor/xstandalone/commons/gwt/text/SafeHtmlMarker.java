package com.garnolor.xstandalone.commons.gwt.text;

import com.garnolor.xstandalone.commons.gwt.util.GwtStringUtil;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Wraps each case-insensitive occurrence of the supplied filter in mark tags; the input comes back
 * unchanged when nothing matches.
 */
public class SafeHtmlMarker implements Function<SafeHtml, SafeHtml> {

    private final Supplier<String> markStringProvider;

    public SafeHtmlMarker(Supplier<String> markStringProvider) {
        this.markStringProvider = markStringProvider;
    }

    /**
     * Matches never overlap because searching resumes after each match: "aa" in "aaaa" gives 0 and
     * 2. A match that starts or ends inside an escaped entity such as "&amp;" is skipped.
     */
    private List<Integer> detectSubstrings(String input, String pattern) {
        int pos = 0;
        int occ = -1;
        int pLen = pattern.length();
        List<Integer> occurances = new ArrayList<>();
        while ((occ = input.indexOf(pattern, pos)) >= 0) {
            if (cutsEntity(input, occ) || cutsEntity(input, occ + pLen)) {
                pos = occ + 1;
                continue;
            }
            pos = occ + pLen;
            occurances.add(occ);
        }
        return occurances;
    }

    /**
     * True when the boundary before index lies between an entity's '&' and its ';'.
     */
    private boolean cutsEntity(String input, int index) {
        int amp = input.lastIndexOf('&', index - 1);
        return amp >= 0 && input.indexOf(';', amp) >= index;
    }

    @Override
    public SafeHtml apply(SafeHtml string) {
        // The filter is read on every call, so marking follows its current value.
        String filter = markStringProvider.get();
        String safeString = string.asString();
        // A blank filter or blank text leaves the input untouched.
        if (GwtStringUtil.trimToNull(filter) != null && GwtStringUtil.trimToNull(safeString) != null) {
            StringBuilder sb = new StringBuilder(string.asString());
            // Escaped the same way as the HTML text, so a filter "a<b" becomes "a&lt;b" and
            // matches the escaped form.
            filter = SafeHtmlUtils.fromString(filter.toLowerCase()).asString();
            int fLen = filter.length();
            List<Integer> indexes = detectSubstrings(string.asString().toLowerCase(), filter);
            if (!indexes.isEmpty()) {
                // insert from the end so earlier indexes stay valid
                for (int i = indexes.size() - 1; i >= 0; i--) {
                    // The closing tag goes in first so that inserting the opening tag does not
                    // shift the end index.
                    sb.insert(indexes.get(i) + fLen, "</mark>");
                    sb.insert(indexes.get(i), "<mark>");
                }
                string = SafeHtmlUtils.fromTrustedString(sb.toString());
            }
        }
        return string;
    }
}
