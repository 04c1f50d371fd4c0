package com.garnolor.xstandalone.commons.gwt.data;

/**
 * Adds the owning entity and a value presenter to the basic field metadata.
 */
public interface IDataFieldDescriptor<E> extends IFieldDescriptor, IAdaptable
{

	/**
	 * Returns entity this field belongs to.
	 * @return
	 */
	IDataEntityDescriptor<E> getEntityDefinition();

    /**
     * Interface for formatting to text, or provide CSS classes related to the model data.
	 *
     * @return
     */
    IFieldValuePresenterConfig getValuePresenter();

}
