/*
 * Content holding the id of a switch element and reporting requiresHeaderBodyLayout as true,
 * unlike the BaseContentObjectTO default of false.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

public class TCSwitchPanelTO extends BaseContentObjectTO {
	private static final long serialVersionUID = -380842264714199568L;

	private String switchElementId;

	public String getSwitchElementId() {
		return switchElementId;
	}

	public void setSwitchElementId(String switchElementId) {
		this.switchElementId = switchElementId;
	}

	@Override
	public boolean requiresHeaderBodyLayout() {
		return true;
	}
}
