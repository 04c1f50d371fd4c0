package com.garnolor.xstandalone.commons.shared.to.templates.content;

import java.io.Serializable;

/**
 * Parameter value passed to a template.
 */
public class TemplateParameterTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
