/*
 * Marks a tab as its own content type, adding only a serialization id to BaseContentObjectTO.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.layout;

import com.garnolor.xstandalone.commons.shared.to.templates.content.BaseContentObjectTO;

/**
 * Tab within tab panel.
 *
 */
public class TCTabPanelTO extends BaseContentObjectTO {

    private static final long serialVersionUID = -7775508789714972881L;

}
