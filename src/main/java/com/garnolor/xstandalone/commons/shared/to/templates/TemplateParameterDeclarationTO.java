package com.garnolor.xstandalone.commons.shared.to.templates;

import java.io.Serializable;

/**
 * Declaration of a parameter that a template accepts.
 */
public class TemplateParameterDeclarationTO implements Serializable {

  private static final long serialVersionUID = 1L;

}
