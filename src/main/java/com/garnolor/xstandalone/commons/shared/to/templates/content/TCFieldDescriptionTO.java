/*
 * Multiline field part that adds no state beyond TCFieldPartMultilineTO.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

public class TCFieldDescriptionTO extends TCFieldPartMultilineTO {
	private static final long serialVersionUID = -9008006919993560712L;
}
