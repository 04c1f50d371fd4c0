/*
 * Declares a horizontal panel type that adds only a serialization id to TLPanelTO.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.layout;

/**
 * Horizontal panel in screen.
 *
 */
public class TLHorizontalPanelTO extends TLPanelTO {

    private static final long serialVersionUID = -6135494302965162139L;

}
