/*
 * Declares a table row as a content container type, adding only a serialization id to
 * BaseContentContainerTO.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.layout;

import com.garnolor.xstandalone.commons.shared.to.templates.BaseContentContainerTO;

/**
 * Row of a table layout element.
 *
 */
public class TLTableRowTO extends BaseContentContainerTO {

    private static final long serialVersionUID = -5494801546325480685L;
}
