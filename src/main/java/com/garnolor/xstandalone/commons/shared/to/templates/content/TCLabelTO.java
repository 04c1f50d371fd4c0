/*
 * Label content with a label key and a literal text, both null until set, plus the inherited
 * actions, layout and read-only state.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

public class TCLabelTO extends BaseContentObjectTO {
	private static final long serialVersionUID = 7369600412036269937L;

	private String labelKey;

	private String text;

	public String getLabelKey() {
		return labelKey;
	}

	public void setLabelKey(String labelKey) {
		this.labelKey = labelKey;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
