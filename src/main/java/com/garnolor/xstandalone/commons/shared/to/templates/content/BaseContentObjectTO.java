/*
 * Common base for template content objects that adds an optional actions array, a layout id and a
 * read-only flag, which starts false, to BaseTemplateConfigObjectTO.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

import com.garnolor.xstandalone.commons.shared.to.templates.elements.TemplateComponentElementTO;

public abstract class BaseContentObjectTO extends BaseTemplateConfigObjectTO {
	private static final long serialVersionUID = 1L;
	private TemplateComponentElementTO[] actions;
	private String layoutId;
	private boolean readOnly = false;

	public TemplateComponentElementTO[] getActions() {
		return actions;
	}

	public void setActions(TemplateComponentElementTO[] actions) {
		this.actions = actions;
	}

	public String getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(String layoutId) {
		this.layoutId = layoutId;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	
	/**
	 * Defaults to false; HeaderBodyContentObjectTO, TCFieldGridTO and TCSwitchPanelTO override it
	 * to return true.
	 */
	public boolean requiresHeaderBodyLayout() {
		return false;
	}
}
