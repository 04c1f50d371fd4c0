package com.garnolor.xstandalone.commons.gwt.data;

public interface IDataRowDetail<ROW, ENTITY, VALUE> extends IDataRow<ROW, ENTITY, VALUE>
{

    IDataFieldDetail<ROW, ENTITY, VALUE> findFieldDetail(String fieldName);

    /**
     * Returns null by default, like findSystemField in IDataRow, for rows without system fields.
     */
    default IDataFieldDetail<ROW, ENTITY, VALUE> findSystemFieldDetail(String fieldName) {
        return null;
    }

    /**
     * Chooses among the fields that this row was "viewed by" (basically, it was opened as a detail of).
     * This chooses the proper fields etc.
     * @return
     */
    IDataRelationInstance<ROW, ENTITY> getReferringRelationship();

    /**
     * Triggers save operation.
     */
    void save();

}
