package com.garnolor.xstandalone.commons.shared.to.templates;

import java.io.Serializable;

/**
 * Definition of a template part.
 */
public class TemplatePartDefinitionTO implements Serializable {

  private static final long serialVersionUID = 1L;

}
