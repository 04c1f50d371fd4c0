/*
 * Six kinds of field part; TCFieldPartTO.hover holds one of them.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

public enum FieldPartTypeTO {
	LABEL, NAME, VALUE, CONFIRMED_VALUE, DESCRIPTION, VALIDITY
}
