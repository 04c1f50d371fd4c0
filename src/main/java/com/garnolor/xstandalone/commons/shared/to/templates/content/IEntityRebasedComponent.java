package com.garnolor.xstandalone.commons.shared.to.templates.content;

/**
 * Component that can transfer base entity to their children.
 * 
 */
public interface IEntityRebasedComponent {
	/**
	 * The shown implementations keep the base entity in a transient field, so it is null after
	 * Java deserialization until set again.
	 */
	public String getBaseEntity();
}
