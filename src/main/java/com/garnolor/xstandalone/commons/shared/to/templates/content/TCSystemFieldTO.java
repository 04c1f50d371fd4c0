/*
 * Content that shows one TemplateRowSystemField of a row, chosen by type, with a row count, a
 * parent relation and four state labels. The type field is marked NotNull, while the other fields
 * may stay null or 0. The four labels are plain strings, one for each row state named in their
 * fields.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

import com.garnolor.xstandalone.commons.shared.NotNull;

/**
 * This component should be used for any defined static element (not related to defined columns).
 * 
 */
public class TCSystemFieldTO extends BaseContentObjectTO {
	private static final long serialVersionUID = 1481753329666334745L;

	@NotNull
	private TemplateRowSystemField type;

	/**
	 * An int that starts at 0 until setRows is called, unlike the string rows of
	 * TCFieldPartMultilineTO, which starts at "1".
	 */
	private int rows;

	private String labelStateNew;
	private String labelStateEdited;
	private String labelStateDeleted;
	private String labelStateUnchanged;

	private String parentRelation;

	public TemplateRowSystemField getType() {
		return type;
	}

	public void setType(TemplateRowSystemField value) {
		type = value;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public String getParentRelation() {
		return parentRelation;
	}

	public void setParentRelation(String parentRelation) {
		this.parentRelation = parentRelation;
	}

	public String getLabelStateNew() {
		return labelStateNew;
	}

	public void setLabelStateNew(String labelStateNew) {
		this.labelStateNew = labelStateNew;
	}

	public String getLabelStateEdited() {
		return labelStateEdited;
	}

	public void setLabelStateEdited(String labelStateEdited) {
		this.labelStateEdited = labelStateEdited;
	}

	public String getLabelStateDeleted() {
		return labelStateDeleted;
	}

	public void setLabelStateDeleted(String labelStateDeleted) {
		this.labelStateDeleted = labelStateDeleted;
	}

	public String getLabelStateUnchanged() {
		return labelStateUnchanged;
	}

	public void setLabelStateUnchanged(String labelStateUnchanged) {
		this.labelStateUnchanged = labelStateUnchanged;
	}
}
