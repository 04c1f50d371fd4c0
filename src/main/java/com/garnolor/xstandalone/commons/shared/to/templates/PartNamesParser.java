/*
 * Splits a comma-separated list of part names, trims each piece and drops the ones that are empty.
 * parseAsSet puts that array into a HashSet, which removes duplicates and loses the order.
 */
package com.garnolor.xstandalone.commons.shared.to.templates;

import com.garnolor.xstandalone.commons.gwt.util.GwtStringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PartNamesParser {

  private static final String SEPARATOR = ",";

  public static Set<String> parseAsSet(String input) {
    Set<String> set = new HashSet<>();

    String[] arr = parse(input);
    if (arr != null) {
      Collections.addAll(set, arr);
    }

    return set;
  }

  public static String[] parse(String input) {
    // Null input gives an empty array rather than null.
    if (input == null) {
      return new String[0];
    }

    String[] parsed = GwtStringUtil.splitByAny(input, SEPARATOR);
    List<String> trimmed = new ArrayList<>();
    if (parsed != null && parsed.length > 0) {
      for (String aParsed : parsed) {
        String tValue = GwtStringUtil.trimToNull(aParsed);
        if (tValue != null) {
          trimmed.add(tValue);
        }
      }
    }

    // Example: " a, ,b,a" gives [a, b, a] here, and parseAsSet turns that into {a, b}.
    return trimmed.toArray(new String[0]);
  }
}
