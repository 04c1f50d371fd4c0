/*
 * Holds a split panel's settings: its orientation and whether it starts shown expanded, on top of
 * the base layout-object fields.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.layout;

import com.garnolor.xstandalone.commons.shared.to.templates.BaseLayoutObjectTO;

/**
 *
 * metadata part for TNL_SPLIT_PANEL
 *
 */
public class TLSplitPanelTO extends BaseLayoutObjectTO {

    /**
     * Null until set, so readers must handle a missing orientation.
     */
    private SplitPanelType type;
    /**
     * Defaults to false, so a panel is not shown expanded unless this is set.
     */
    private boolean showExpanded;

    private static final long serialVersionUID = 5757984482010009309L;

    /**
     * Orientation of the split panel.
     */
    public static enum SplitPanelType {
        HORIZONTAL, VERTICAL
    };

    public SplitPanelType getType() {
        return type;
    }

    public void setType(SplitPanelType type) {
        this.type = type;
    }

    public boolean isShowExpanded() {
        return showExpanded;
    }

    public void setShowExpanded(boolean showExpanded) {
        this.showExpanded = showExpanded;
    }

}
