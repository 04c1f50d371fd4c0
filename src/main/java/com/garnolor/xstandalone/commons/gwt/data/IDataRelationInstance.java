package com.garnolor.xstandalone.commons.gwt.data;

/**
 * Relation from one record to its parent (see getParentId()).
 *
 * @param <ROW> Type of row id.
 * @param <ENTITY> Type of entity name.
 */
public interface IDataRelationInstance<ROW, ENTITY> extends IAdaptable
{
    /**
     * Returns this relationship instance asked relationship.
     * A better method than getRelationship is getForwardRelation, which returns relationship, which is given by this object.
     * @return
     */
    IDataRelationDescriptor<ENTITY> getRelation();

    /**
     * Returns forward oriented relation that goes from this object record to parentRows record.
     * To use this, please use getForwardRelation() instead of getRelationship() when available.
     * @return
     */
    IDataRelationDescriptor<ENTITY> getForwardRelation();

    /**
     * Returns true if this record is forward linked to parent record, which means,
     * that this object represents filtered view on parent record.
     * Returns false if this record is backward linked from parent record,
     * which means that this object is collection of records from parent record.
     */
    boolean forwardsToLinked();

    /**
     * Returns parent id - this record is from table in readRelation.getToEntityName()
     * @return
     */
    ROW getParentId();

}
