package com.garnolor.xstandalone.commons.gwt.data;

/**
 * This exception indicates that a requested object was not implemented by a certain 
 * interface and cannot be therefore adapted to such interface.
 */
public class AdaptationException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	/**
	 * source must be non-null, since its runtime class is what the message names.
	 */
	public AdaptationException(Class<?> targetType, Object source)
	{
		this(targetType, source.getClass());
	}

	/**
	 * The message names both classes so the failing adaptation can be identified.
	 */
	public AdaptationException(Class<?> targetType, Class<?> implementation)
	{
		super("Invalid adaptation required: class " + implementation.getName() + " cannot be adapted to " + targetType.getName());
	}

	public AdaptationException()
	{
		super();
	}
}
