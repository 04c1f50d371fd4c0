package com.garnolor.xstandalone.commons.shared.to.templates.content;

/**
 * This component is a pseudo grid - uses some tables, badly placed in different components to show paired data, like table does.
 */
public class TCFieldGridTO extends BaseContentObjectTO {
	/**
	 * The fields, relation and labelKey fields are null until set.
	 */
	private static final long serialVersionUID = 7428579719564276393L;

	private String labelKey;

	private TemplateColumnTO[] fields;

	private String relation;

	public String getLabelKey() {
		return labelKey;
	}

	public void setLabelKey(String labelKey) {
		this.labelKey = labelKey;
	}

	public TemplateColumnTO[] getFields() {
		return fields;
	}

	public void setFields(TemplateColumnTO[] fields) {
		this.fields = fields;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	/**
	 * Returns true, so this grid gets the header/body layout even though it does not extend
	 * HeaderBodyContentObjectTO.
	 */
	@Override
	public boolean requiresHeaderBodyLayout() {
		return true;
	}
}
