package com.garnolor.xstandalone.commons.shared.to.templates.content;

import java.io.Serializable;

/**
 * Java serializes enum constants by name, so renaming a constant breaks values that were
 * serialized earlier.
 */
public enum ContextSourceTypeTO implements Serializable {
	/** all contexts are defined for this */
	THIS,

	/** all contexts are defined for all parents */
	PARENT,

	/** all contexts are defined for all children */
	CHILD,
}
