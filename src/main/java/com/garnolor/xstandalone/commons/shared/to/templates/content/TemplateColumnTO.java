/*
 * Describes one template column by name, format, lookup type and parts string; setName rewrites
 * system-column names before storing them.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

import com.garnolor.xstandalone.commons.shared.TLookupType;
import com.garnolor.xstandalone.commons.shared.to.templates.BaseSerializableObject;

public class TemplateColumnTO extends BaseSerializableObject {
	private static final long serialVersionUID = -2778668114802372495L;

	private String name;

	private String format;

	private TLookupType lookupType;

	private String parts;

	private String systemNamespace;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		// A name starting with "sys:" loses that prefix and gains "__sys_ct_", so "sys:state" is
		// stored, and returned by getName, as "__sys_ct_state". Other names are kept as given, and
		// a null name throws NullPointerException here.
		if (name.startsWith("sys:")) {
			// system fields will be defined by name prefixed by __
			this.name = "__sys_ct_" + name.substring("sys:".length());
		} else {
			this.name = name;
		}
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public TLookupType getLookupType() {
		return lookupType;
	}

	public void setLookupType(TLookupType lookupType) {
		this.lookupType = lookupType;
	}

	public String getParts() {
		return parts;
	}

	public void setParts(String parts) {
		this.parts = parts;
	}
}
