package com.garnolor.xstandalone.commons.shared.to.templates.content;

/**
 * This component's style uses some predefined styles for labels.
 * 
 */
public class TCFieldLabelTO extends TCFieldPartTO {
	/**
	 * Adds no state to TCFieldPartTO. Only its class tells it apart from the other field parts.
	 */
	private static final long serialVersionUID = -3574358354476037341L;
}
