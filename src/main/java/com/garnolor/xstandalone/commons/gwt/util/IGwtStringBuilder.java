/*
 * Text sink whose append returns the builder, so calls can chain.
 */
package com.garnolor.xstandalone.commons.gwt.util;

public interface IGwtStringBuilder {

    IGwtStringBuilder append(String text);
}
