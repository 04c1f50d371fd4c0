/*
 * Field value part that inherits the rows and FK link settings unchanged.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

public class TCFieldValueTO extends TCFieldValueWithFkTO {

	private static final long serialVersionUID = -6148139826356075580L;
}
