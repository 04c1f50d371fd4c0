/*
 * Describes the detail side of a split layout: a content container that also carries a label, an
 * icon link and a default size, each a plain string with a getter and setter.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.layout;

import com.garnolor.xstandalone.commons.shared.to.templates.BaseContentContainerTO;

public class TLSplitDetailTO extends BaseContentContainerTO {

    private static final long serialVersionUID = 2968159636970258959L;
    /**
     * Kept as free text, and nothing here checks which values are accepted.
     */
    private String defaultSize; // TODO: Can be only one. Switch to ENUM type.
    private String label;
    private String iconHref;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIconHref() {
        return iconHref;
    }

    public void setIconHref(String iconHref) {
        this.iconHref = iconHref;
    }

    public String getDefaultSize() {
        return defaultSize;
    }

    public void setDefaultSize(String defaultSize) {
        this.defaultSize = defaultSize;
    }
}
