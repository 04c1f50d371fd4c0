/*
 * Holds one column's saved look: a width with unit that may be null, visibility, display type and
 * position order. These are set once in the constructor and read through the getters, and the
 * fields are protected so ColumnSettingsAccessorImpl can change them.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.util.UnitSizeData;

public class ColumnSettingsImpl implements IColumnClientSettingsStore.IColumnVisualSetup {
    protected UnitSizeData unitSizeData;
    protected boolean visible;
    protected String displayType;
    protected int order;

    public ColumnSettingsImpl(UnitSizeData usd, boolean visible, String type, int order) {
        this.unitSizeData = usd;
        this.visible = visible;
        this.displayType = type;
        this.order = order;
    }

    @Override
    public UnitSizeData getWidth() {
        return unitSizeData;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public String getDisplayType() {
        return displayType;
    }

    @Override
    public int getOrder() {
        return order;
    }
}
