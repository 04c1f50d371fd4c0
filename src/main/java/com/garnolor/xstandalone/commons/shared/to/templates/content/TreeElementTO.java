/*
 * Tree node that wraps one template config object with an array of child nodes and gives typed
 * access to the wrapped element.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

import com.garnolor.xstandalone.commons.shared.SharedUtils;

import java.io.Serializable;

public class TreeElementTO implements Serializable {
	private static final long serialVersionUID = 6106622342680837124L;

	private BaseTemplateConfigObjectTO element;
	private TreeElementTO[] children;

	public BaseTemplateConfigObjectTO getElement() {
		return element;
	}

	public void setElement(BaseTemplateConfigObjectTO element) {
		this.element = element;
	}

	public TreeElementTO[] getChildren() {
		return children;
	}

	public void setChildren(TreeElementTO[] children) {
		this.children = children;
	}

	public <T> T asClass(Class<T> clazz) {
		// Returns the element cast to clazz when SharedUtils.isAssignableFromClass accepts its
		// runtime class, and null otherwise; a null element throws NullPointerException here.
		if (SharedUtils.isAssignableFromClass(clazz, element.getClass())) {
			return (T) element;
		}
		return null;
	}

	public <T> boolean isOfClass(Class<T> clazz) {
		return asClass(clazz) != null;
	}
}
