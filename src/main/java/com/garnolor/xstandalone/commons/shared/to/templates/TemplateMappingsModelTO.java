package com.garnolor.xstandalone.commons.shared.to.templates;

import java.io.Serializable;

/**
 * Mappings of a template model.
 */
public class TemplateMappingsModelTO implements Serializable {

  private static final long serialVersionUID = 1L;

}
