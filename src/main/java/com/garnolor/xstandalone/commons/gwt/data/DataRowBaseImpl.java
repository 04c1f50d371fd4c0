/*
 * Fixes the row's field-name type to String and keeps an immutable id with a reassignable gid.
 * Subclasses supply getEntityDescriptor, findField and adapt.
 */
package com.garnolor.xstandalone.commons.gwt.data;

public abstract class DataRowBaseImpl<T, V> implements IDataRow<T, String, V>
{
    private final T id;
    private T gid;

    protected DataRowBaseImpl(T id, T gid)
    {
        this.id = id;
        this.gid = gid;
    }

    @Override
    public T getId()
    {
        return this.id;
    }

    public T getGid()
    {
        return this.gid;
    }

    public void setGid(T gid)
    {
        this.gid = gid;
    }

}
