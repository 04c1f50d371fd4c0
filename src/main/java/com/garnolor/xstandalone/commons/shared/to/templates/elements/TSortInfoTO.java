package com.garnolor.xstandalone.commons.shared.to.templates.elements;

import java.io.Serializable;

/**
 * Sort setup of a header/body component.
 */
public class TSortInfoTO implements Serializable {

    private static final long serialVersionUID = 1L;

}
