package com.garnolor.xstandalone.commons.gwt.data;

/**
 * An entity instance with its name, descriptor and an optional relation to a parent.
 */
public interface IDataEntity<T, E> extends IAdaptable
{
	/** 
	 * Returns entity name. 
	 * @return 
	 */
	E getName();

    /**
     * Returns descriptor of underlying entity.
     * @return
     */
    IDataEntityDescriptor<E> getDescriptor();

    /**
     * Returns relation to parent entity (if exits) for entity instance.
     * @return Parent entity (if exists).
     */
    IDataRelationInstance<T, E> getRelation();

}
