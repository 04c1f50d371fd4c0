package com.garnolor.xstandalone.commons.gwt.data;

/**
 * Relationship of a foreign key field.
 * Like {@link IFieldLookupReference}, it is only a reference, adapted to what the caller needs.
 */
public interface IFieldRelationshipReference extends IAdaptable {
}
