/*
 * Validity part of a field that carries two parallel choices: a message key and an image for the
 * valid case, and another key and image for the invalid case. It has no rows setting, because it
 * extends TCFieldPartTO directly.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

public class TCFieldValidityTO extends TCFieldPartTO {
	private static final long serialVersionUID = 2489419895482104670L;

	private String validKey;
	private String invalidKey;
	private TCImageTO validImage;
	private TCImageTO invalidImage;

	public String getValidKey() {
		return validKey;
	}

	public void setValidKey(String validKey) {
		this.validKey = validKey;
	}

	public String getInvalidKey() {
		return invalidKey;
	}

	public void setInvalidKey(String invalidKey) {
		this.invalidKey = invalidKey;
	}

	public TCImageTO getValidImage() {
		return validImage;
	}

	public void setValidImage(TCImageTO validImage) {
		this.validImage = validImage;
	}

	public TCImageTO getInvalidImage() {
		return invalidImage;
	}

	public void setInvalidImage(TCImageTO invalidImage) {
		this.invalidImage = invalidImage;
	}
}
