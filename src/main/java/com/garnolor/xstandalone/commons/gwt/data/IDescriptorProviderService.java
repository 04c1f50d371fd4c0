/*
 * Looks up descriptors asynchronously, with each result wrapped in AsyncObject.
 * findEntitiesDescriptor resolves several entities at once into a map keyed by entity.
 */
package com.garnolor.xstandalone.commons.gwt.data;

import com.garnolor.xstandalone.commons.gwt.async.AsyncObject;

import java.util.Map;

public interface IDescriptorProviderService<E>
{
	AsyncObject<Map<E, IDataEntityDescriptor<E>>> findEntitiesDescriptor(E[] entityName);

	AsyncObject<IDataEntityDescriptor<E>> findEntityDescriptor(E entityName);

	AsyncObject<IDataFieldDescriptor<E>> findFieldDescriptor(E entityName, String fieldName);

	AsyncObject<IDataRelationDescriptor<E>> findRelationDescriptor(E entityName, String relationName);

}
