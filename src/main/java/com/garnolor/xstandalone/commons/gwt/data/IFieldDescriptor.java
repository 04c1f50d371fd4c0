package com.garnolor.xstandalone.commons.gwt.data;

/**
 * Field descriptor, provides field metadata for the GUI layer.
 */
public interface IFieldDescriptor extends IFieldBasicDescriptor {
    /**
     * String prefix for "system template" fields, i.e. fields
     * that use a different representation in GUI than internally backed by a column.
     */
    public static final String SYSTEM_TEMPLATE_PREFIX = "sys:";

    /** Standard prefix for internal underlying columns */
    public static final String SYSTEM_COLUMN_PREFIX = "__sys_ct_";


    /**
     * Field user name.
     * @return
     */
    public String getLabel();

    /**
     * Format string. Can be null.
     * @return
     */
    public String getFormat();

    /**
     * Field description.
     * @return
     */
	public String getDescription();

	/**
	 * Returns true, if field value can be modified.
	 * @return
	 */
	public boolean isEditable();

	/**
	 * Returns true, if field is expected to have a value, at least when modified.
	 * @return
	 */
	public boolean isRequired();

	/**
	 * Returns true, if field can be used for sorting.
	 * @return
	 */
	public boolean isSortable();

    /**
     * @return non-null reference, if the field has a lookup defined.
     */
    IFieldLookupReference lookup();

    /**
     * @return true, if the field has a lookup defined.
     */
    default boolean hasLookup() {
        // A field has a lookup exactly when lookup() is non-null. Implementations override lookup,
        // not this method.
        return lookup() != null;
    }

    /**
     * @return non-null reference, if the field is a foreign key and has a relationship defined.
     */
    IFieldRelationshipReference relationship();

    /**
     * @return If this field should be generated as a foreign key.
     */
    default boolean isForeignKey() {
        // A field is a foreign key exactly when relationship() is non-null, so the two must stay
        // consistent.
        return relationship() != null;
    }

}
