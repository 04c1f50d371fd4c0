/*
 * Edits and queries space-separated CSS class lists, either as a plain string or on a DOM Element.
 */
package com.garnolor.xstandalone.commons.gwt.util;

import com.google.gwt.dom.client.Element;

public class GwtCssUtils {
  
  public static String updateCssClassString(String currentClazz, String newClass, boolean add) {
    
    // A null or blank class string is treated as empty, so unchanged results come back trimmed.
    String currentClassName = GwtStringUtil.nvl(GwtStringUtil.trimToNull(currentClazz), "");
    String newClassName = GwtStringUtil.trimToNull(newClass);
    if (newClassName == null) {
      return currentClassName;
    }
    
    // The class is found only as a whole word: in the middle (" b "), at the end (" b"), at the
    // start ("b ") or as the whole string; idx then marks where removal starts.
    int idx = currentClassName.indexOf(" "+newClassName+" ");
    if (idx == -1) {
      int tIdx = currentClassName.lastIndexOf(" "+newClassName);
      if (tIdx >= 0) {
        if (currentClassName.length() == tIdx+newClassName.length()+1) {
          idx = tIdx;
        }
      }
    }
    if (idx == -1) {
      int tIdx = currentClassName.indexOf(newClassName+" ");
      if (tIdx == 0) {
        idx = 0;
      }
    }
    if (idx == -1 && currentClassName.equals(newClassName)) {
      idx = 0;
    }
    
    boolean present = idx >= 0;
    if ( present && add
      || !present && !add) {
      return currentClassName;
    }
    
    if (add) {
      StringBuilder sb = new StringBuilder();
      sb.append(currentClassName);
      if (sb.length() > 0) {
        sb.append(" ");
      }
      sb.append(newClassName);
      return sb.toString();
    } else {
      StringBuilder sb = new StringBuilder();
      // Removal cuts the name plus one adjacent space: "a b c" minus "b" has idx 1 and after 3,
      // giving "a" + " c" = "a c"; "b c" minus "b" has idx 0 and after 2, giving "c".
      int after = idx+newClassName.length()+1;
      if (idx > 0) {
        sb.append(currentClassName, 0, idx);
      }
      if (currentClassName.length() > after) {
        sb.append(currentClassName.substring(after));
      }
      return sb.toString();
    }
    
  }
  
  public static boolean elementHasClass(Element el, String clazz) {
    if (el == null) return false;
    String cls = el.getClassName();
    if (cls == null) {
      return false;
    }
    // Splitting on a single space means only exact whole-word class names match.
    String[] clss = cls.split(" ");
    if (clss == null || clss.length == 0) {
      return false;
    }
    for (String c: clss) {
      if (clazz.equals(c)) {
        return true;
      }
    }
    
    return false;
  }

  public static void addCssClasses(Element el, String[] classes) {
    if (classes == null)  return;
    for (String clz: classes) {
      // Null entries are skipped, and a null array leaves the element unchanged.
      if (clz != null) {
        el.addClassName(clz);
      }
    }
  }
  
}
