package com.garnolor.xstandalone.commons.shared.to.templates.content;

import com.garnolor.xstandalone.commons.shared.to.templates.BaseSerializableObject;

/**
 * Base of the template content and layout objects: CSS classes and the parts they show.
 */
public abstract class BaseTemplateConfigObjectTO extends BaseSerializableObject {
	private static final long serialVersionUID = 1L;

	private String classes;

	private String parts;

	public String getClasses() {
		return classes;
	}

	public void setClasses(String classes) {
		this.classes = classes;
	}

	public String getParts() {
		return parts;
	}

	public void setParts(String parts) {
		this.parts = parts;
	}
}
