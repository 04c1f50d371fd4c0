/*
 * Serializable transfer object that declares no state beyond its serial version.
 */
package com.garnolor.xstandalone.commons.shared.to.templates;

import java.io.Serializable;

/**
 * Provider of template parts.
 */
public class TemplatePartProviderTO implements Serializable {

  private static final long serialVersionUID = 1L;

}
