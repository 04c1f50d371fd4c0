package com.garnolor.xstandalone.commons.gwt.data;

/**
 * Provides access to descriptors, namely for tables and relationships.
 */
public interface IDescriptorProvider
{
	/**
	 * Finds entity descriptor
	 * @param entityName Nema of searched entity.
	 * @return Found entity descriptor or null.
	 */
	IDataEntityDescriptor<String> findEntityDescriptor(String entityName);

	/**
	 * Finds field descriptor
	 * @param fieldName Name of searched field.
	 * @param entityName Name of entity where field should be found.
	 * @return Found field descriptor or null.
	 */
	public IDataFieldDescriptor<String> findFieldDescriptor(String entityName, String fieldName);

	/**
	 * Finds relation descriptor
	 * @param entityName Name of one of the relation entities.
	 * @param relationName Name of searched relation.
	 * @return Found relation descriptor or null.
	 */
	public IDataRelationDescriptor<String> findRelationDescriptor(String entityName, String relationName);

}
