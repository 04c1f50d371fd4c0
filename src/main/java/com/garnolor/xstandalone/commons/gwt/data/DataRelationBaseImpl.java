/*
 * Holds a relation's name, label and two entity endpoints, all fixed at construction. Subclasses
 * must still supply getFromColumns, getToColumns, getSubRelations and adapt.
 */
package com.garnolor.xstandalone.commons.gwt.data;

/**
 * Basic IDataRelationDescriptor implementation. 
 */
public abstract class DataRelationBaseImpl<E> implements IDataRelationDescriptor<E>
{
    private final String name;
    private final String label;
    private final E fromEntityName;
    private final E toEntityName;

    protected DataRelationBaseImpl(String name, String label, E fromEntityName, E toEntityName)
    {
        this.name = name;
        this.label = label;
        this.fromEntityName = fromEntityName;
        this.toEntityName = toEntityName;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getLabel()
    {
        return label;
    }

    @Override
    public E getFromEntityName()
    {
        return fromEntityName;
    }

    @Override
    public E getToEntityName()
    {
        return toEntityName;
    }

}
