package com.garnolor.xstandalone.commons.shared.to.templates.content;

/**
 * List of parts separated by ','. Part can be field, label or similar. If the part is not containing '.' character it is interpreted as label. When container component is set, then only
 * labels are reasonable (and fields which are descendants of them in hierarchy of containers).
 * 
 */
public class TCSwitchPanelOptionTO extends BaseContentObjectTO {
	/**
	 * The activeLabel and inactiveLabel fields are null until set.
	 */
	private static final long serialVersionUID = 1;

	private String activeLabel;
	private String inactiveLabel;
	private String parts;

	public String getActiveLabel() {
		return activeLabel;
	}

	public void setActiveLabel(String activeLabel) {
		this.activeLabel = activeLabel;
	}

	public String getInactiveLabel() {
		return inactiveLabel;
	}

	public void setInactiveLabel(String inactiveLabel) {
		this.inactiveLabel = inactiveLabel;
	}

	/**
	 * Overrides the parts accessors inherited through BaseContentObjectTO and keeps the value in
	 * this class's own field.
	 */
	@Override
	public String getParts() {
		return parts;
	}

	@Override
	public void setParts(String parts) {
		this.parts = parts;
	}
}
