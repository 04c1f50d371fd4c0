package com.garnolor.xstandalone.commons.shared.to.templates.content;

/**
 * Parts which can have FK link (on label or table).
 * 
 */
public class TCFieldValueWithFkTO extends TCFieldPartMultilineTO {
	/**
	 * Defaults to true, so FK links are allowed unless a template sets this to false.
	 */
	private boolean allowFkLink = true;

	public boolean isAllowFkLink() {
		return allowFkLink;
	}

	public void setAllowFkLink(boolean allowFkLink) {
		this.allowFkLink = allowFkLink;
	}
}
