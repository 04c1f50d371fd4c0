/*
 * Last-in-first-out stack over an ArrayList whose last element is the top. In strict mode, the
 * default, pop on an empty stack throws IllegalStateException; otherwise it returns null.
 */
package com.garnolor.xstandalone.commons.gwt.util;

import java.util.ArrayList;
import java.util.List;

/** Simple stack implementation.
 */
public class Stack<T> {
    
    private List<T> list = new ArrayList<T>(16);
    private final boolean strict;

    public Stack() { this(true);}
    
    public Stack(boolean strict) {
        super();
         this.strict = strict;
    }

    public void push(T value) {
        list.add(value);
    }
    
    public T pop() {
        int size = size();
        if (size() > 0) {
           return list.remove(size-1);
        } else {
            if (strict) {
                throw new IllegalStateException("pop on empty stack");
            }
            return null;
        }
    }
    
    /**
     * Returns null on an empty stack in either mode, which cannot be told apart from a pushed
     * null.
     */
    public T peek() {
        int size = size();
         return size>0 ? list.get(size-1) : null;
    }
    
    public int size() {
        return list.size();
    }
}
