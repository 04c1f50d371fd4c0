/*
 * Generic one-method contract that turns a FROM value into a TO value.
 */
package com.garnolor.xstandalone.commons.shared.adapter;

public interface IAdapter<FROM, TO> {

    TO adapt(FROM o);

}
