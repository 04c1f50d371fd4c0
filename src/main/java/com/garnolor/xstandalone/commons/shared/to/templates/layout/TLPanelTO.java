package com.garnolor.xstandalone.commons.shared.to.templates.layout;

import com.garnolor.xstandalone.commons.shared.to.templates.BaseLayoutObjectTO;

/**
 * Panel layout element, base of the panels in screen.
 *
 */
public abstract class TLPanelTO extends BaseLayoutObjectTO {

    private static final long serialVersionUID = 1L;
}
