package com.garnolor.xstandalone.commons.gwt.data.codec;

/**
 * Converts values of type A into type B and back.
 */
public interface ITypedValueCodec<A, B> {

    B encode(A value);

    A decode(B value);
}
