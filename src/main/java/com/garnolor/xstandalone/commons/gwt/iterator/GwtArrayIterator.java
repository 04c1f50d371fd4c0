/*
 * Walks a plain array from front to back as an Iterator, treats a null array as empty, and refuses
 * removal.
 */
package com.garnolor.xstandalone.commons.gwt.iterator;

import java.util.Iterator;

/** Iterator for GWT based on GWT array support. */
public class GwtArrayIterator<E> implements Iterator<E> {

    private E[] array;

    /**
     * Index of the last element returned; it starts at -1 so the first next() reads index 0.
     */
    private int position = -1;

    public GwtArrayIterator(E[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        if (array == null) {
            return false;
        }
        return position + 1 < array.length;
    }

    @Override
    public E next() {
        position++;
        return array[position];
    }

    @Override
    public void remove() {
        throw new IllegalStateException("Not supported.");
    }

}
