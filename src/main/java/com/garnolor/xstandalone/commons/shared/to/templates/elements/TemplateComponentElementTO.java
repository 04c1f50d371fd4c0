package com.garnolor.xstandalone.commons.shared.to.templates.elements;

import java.io.Serializable;

/**
 * Element of a template component, such as an action or a header item.
 */
public class TemplateComponentElementTO implements Serializable {

    private static final long serialVersionUID = 1L;

}
