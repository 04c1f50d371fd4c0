/*
 * Builds service URLs relative to the GWT module base URL: resolveModulePrefix cuts the base URL
 * down to a leading prefix, and createServiceUrl joins a prefix, a run of "../" steps and a
 * service name, treating nulls as empty.
 */
package com.garnolor.xstandalone.commons.gwt.util;

import com.google.gwt.core.client.GWT;

public class GwtClientUtil {
  
  public static int TIME_FRAME = 16;
  
  /** 
   * Resolves a path from which the page has been launched.
   * @return The path. 
   */
  public static String resolveModulePrefix() {
    String prefix = GWT.getModuleBaseURL();
    int idx = prefix.length()-1;
    int slashPos = -1; 
    if (prefix.startsWith("/")) {
      slashPos = prefix.indexOf("/", 1);
    } else if (prefix.startsWith("http")) {
      if (prefix.endsWith("/")) {
        prefix = prefix.substring(0, prefix.length()-1);
      }
      int start = prefix.lastIndexOf("/");
      if (start > 0) {
        slashPos = start+1;
      } 
    }
    if (slashPos > 0) {
      idx = slashPos;
    }
    return prefix.substring(0,idx);
  }
  
  public static String createDirsUp(int dirsUpLevels) {
    StringBuilder b = new StringBuilder();
    for (int i=0; i<dirsUpLevels; i++) {
      b.append("../");
    }
    return b.toString();
  }
  
  public static String createServiceUrl(String prefix, int dirsUpLevels, String serviceName) {
    String s = GwtStringUtil.nvl(prefix, "");
    if (dirsUpLevels > 0) {
      s += createDirsUp(dirsUpLevels);
    }
    s += GwtStringUtil.nvl(serviceName, "");
    return s;
  }
  
}
