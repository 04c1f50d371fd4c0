package com.garnolor.xstandalone.commons.gwt.data;

/**
 * Represents one row of data grid.
 * <br/>
 * Row is basic unit of data stored in a database (or any other data storage).
 *
 * @param <ROW> Type of identifier.
 * @param <ENTITY> Enumeration of names of entity itself.
 */
public interface IDataRow<ROW, ENTITY, VALUE> extends IAdaptable
{

    /**
     * Returns id of row. Each row is identified by an id, either by a map of all field values,
     * or by a database generated ID.
     * @return
     */
    ROW getId();

    /**
     * Descriptor of data entity this row belongs to - containing fields descriptions.
     * @return
     */
    IDataEntityDescriptor<ENTITY> getEntityDescriptor();

    /**
     * Returns access to field of row.
     * @param fieldName
     * @return
     */
    IDataField<ROW, ENTITY, VALUE> findField(String fieldName);

    /**
     * Returns access to system field of row.
     * Is not backed by any underlying column. Underlying column has standard prefix, see IFieldDescriptor.SYSTEM_COLUMN_PREFIX.
     */
    default IDataField<ROW, ENTITY, VALUE> findSystemField(String fieldName) {
        // Default for rows without system fields. Callers must treat null as no such field.
        return null;
    }

}
