package com.garnolor.xstandalone.commons.shared.to.templates.content;

import java.io.Serializable;

/**
 * Image shown by a template component.
 */
public class TCImageTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
