package com.garnolor.xstandalone.commons.gwt.data;

/**
 * Lookup.
 * Corresponds to one gwt columnId, only as wrapper with different fields.
 * <p>
 * Terminology:
 * name - internal name, without special characters to specify if column is from another app-remote
 * source or if it is a template or some other source.
 * label - user-entered name shown to user.
 *
 */
public interface IFieldLookupReference extends IAdaptable {
}
