/*
 * Declares the table layout element type, adding only a serialization id to BaseLayoutObjectTO.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.layout;

import com.garnolor.xstandalone.commons.shared.to.templates.BaseLayoutObjectTO;

/**
 * Table layout element.
 *
 */
public class TLTablePanelTO extends BaseLayoutObjectTO {

    private static final long serialVersionUID = 4567217290001678255L;
}
