/*
 * Adds no state to TCFieldValueWithFkTO; only the class itself differs.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

public class TCFieldConfirmedValueTO extends TCFieldValueWithFkTO {
	private static final long serialVersionUID = 2205072991283976556L;
}
