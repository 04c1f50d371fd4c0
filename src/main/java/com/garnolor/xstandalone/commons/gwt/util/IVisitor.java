/*
 * Callback invoked with one item of type T per visit.
 */
package com.garnolor.xstandalone.commons.gwt.util;

public interface IVisitor<T> {

    void visit(T item);
}
