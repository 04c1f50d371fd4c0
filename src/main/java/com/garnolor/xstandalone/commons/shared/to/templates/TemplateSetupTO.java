/*
 * Wraps one TemplatePartsTO, which stays null until setParts stores the given reference.
 */
package com.garnolor.xstandalone.commons.shared.to.templates;

public class TemplateSetupTO {

  private TemplatePartsTO parts;

  public TemplatePartsTO getParts() {
    return parts;
  }

  public void setParts(TemplatePartsTO parts) {
    this.parts = parts;
  }

}
