/*
 * Declares the master side of a split layout as a content container type with no added fields.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.layout;

import com.garnolor.xstandalone.commons.shared.to.templates.BaseContentContainerTO;

/**
 * Master part of a split panel.
 *
 */
public class TLSplitMasterTO extends BaseContentContainerTO {

    private static final long serialVersionUID = 5926497776983820618L;

}
