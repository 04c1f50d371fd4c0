/*
 * Pairs an array of template part definitions with an array of part providers. Both start null,
 * and the setters keep the caller's array rather than a copy.
 */
package com.garnolor.xstandalone.commons.shared.to.templates;

public class TemplatePartsTO {

  private TemplatePartDefinitionTO[] definitions;

  private TemplatePartProviderTO[] providers;

  public TemplatePartDefinitionTO[] getDefinitions() {
    return definitions;
  }

  public void setDefinitions(TemplatePartDefinitionTO[] definitions) {
    this.definitions = definitions;
  }

  public TemplatePartProviderTO[] getProviders() {
    return providers;
  }

  public void setProviders(TemplatePartProviderTO[] providers) {
    this.providers = providers;
  }

}
