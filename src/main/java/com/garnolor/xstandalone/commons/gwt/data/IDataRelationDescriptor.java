package com.garnolor.xstandalone.commons.gwt.data;

import java.util.Collection;

/**
 * DataRelationBaseImpl supplies the name, label and both entity names. Implementations still
 * provide the column arrays and subrelations.
 */
public interface IDataRelationDescriptor<E> extends IAdaptable {

	/**
	 * Returns internal name - ideally it should contain something like: [schema].[relationshipName].
	 * @return internal name
	 */
	String getName();

	/**
	 * Returns label, it should always be here.
	 * @return label of relationship
	 */
	String getLabel();

	/**
	 * Returns name of parent entity.
	 * @return name of parent entity
	 */

	E getFromEntityName();

	/**
	 * Returns name of child entity.
	 * @return name of child entity
	 */
	E getToEntityName();

	/**
	 * Returns child columns names.
	 * @return child columns
	 */
	String [] getFromColumns();

	/**
	 * Returns parent columns name.
	 * @return parent columns
	 */
	String [] getToColumns();

	/**
	 * Returns set of recursively subrelations if exists.
	 * @return
	 */
	Collection<IDataRelationDescriptor<E>> getSubRelations();

}
