/*
 * Each container built in a running process gets an identifier from one static counter shared by
 * all subclasses, so the first is "TL0", the next "TL1", and so on.
 */
package com.garnolor.xstandalone.commons.shared.to.templates;

public abstract class BaseContentContainerTO extends BaseLayoutObjectTO {

  private static final long serialVersionUID = 4672698861738316396L;

  private static final String PREFIX = "TL";

  /**
   * Starts at -1 so that the first increment gives 0.
   */
  private static long currentIdState = -1;

  private String uniqueId;

  public BaseContentContainerTO() {
    uniqueId = generateUniqueId();
  }

  public String getUniqueId() {
    return uniqueId;
  }

  /**
   * Generates sequential identifiers starting from 0.
   */
  private static String generateUniqueId() {
    currentIdState += 1L;

    return PREFIX + currentIdState;
  }

}
