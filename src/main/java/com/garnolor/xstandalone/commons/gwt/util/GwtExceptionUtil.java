/*
 * Formats a throwable's own stack frames, not those of its causes, as newline-joined text,
 * optionally keeping only the last rows.
 */
package com.garnolor.xstandalone.commons.gwt.util;

import java.util.ArrayList;
import java.util.List;

public class GwtExceptionUtil {
  
  private static List<String> asList(Throwable e) {
    List<String> list = new ArrayList<>();
    if (e == null) {
      return list;
    }
    StackTraceElement[] elems = e.getStackTrace();
    for (StackTraceElement el: elems) {
      list.add(el.toString());
    }
    return list;
  }
  
  public static String collectStackTrace(Throwable t) {
    return collectStackTrace(t, -1);
  }
  
  public static String collectStackTrace(Throwable t, int lastNRows) {
    List<String> list = asList(t);
    // A negative count keeps every frame; with 10 frames and lastNRows 3, start is 7 and frames 7
    // to 9 remain. A null throwable gives no frames.
    int start = (lastNRows >= 0) ? Math.max(0, list.size()-lastNRows) : 0;
    return GwtStringUtil.join(list.subList(start, list.size()), "\n");
  }
  
}
