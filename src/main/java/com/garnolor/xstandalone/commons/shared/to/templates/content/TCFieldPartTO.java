/*
 * Abstract base for the parts of one field. It holds the field name, an optional format, a parent
 * relation context and which part kind is shown on hover. The label, multiline and validity parts
 * extend it.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

public abstract class TCFieldPartTO extends BaseContentObjectTO {
	private static final long serialVersionUID = -992790677339470994L;

	/**
	 * One of the FieldPartTypeTO values, or null while unset.
	 */
	private FieldPartTypeTO hover;

	private String fieldName;

	private String fieldFormat;

	private String parentRelationContext;

	public FieldPartTypeTO getHover() {
		return hover;
	}

	public void setHover(FieldPartTypeTO hover) {
		this.hover = hover;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getParentRelationContext() {
		return parentRelationContext;
	}

	public void setParentRelationContext(String parentRelationContext) {
		this.parentRelationContext = parentRelationContext;
	}

	public String getFieldFormat() {
		return fieldFormat;
	}

	public void setFieldFormat(String fieldFormat) {
		this.fieldFormat = fieldFormat;
	}
}
