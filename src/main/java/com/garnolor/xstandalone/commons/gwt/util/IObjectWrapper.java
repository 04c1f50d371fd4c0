/*
 * Exposes a wrapped value as a plain Object through toObject.
 */
package com.garnolor.xstandalone.commons.gwt.util;

public interface IObjectWrapper {

    Object toObject();
}
