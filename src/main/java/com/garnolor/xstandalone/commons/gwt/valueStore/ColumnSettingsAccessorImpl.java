/*
 * Mutable form of ColumnSettingsImpl: each setter writes straight into the protected field that
 * the inherited getter returns, so a change is seen on the same instance.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.util.UnitSizeData;

public class ColumnSettingsAccessorImpl extends ColumnSettingsImpl
        implements IColumnClientSettingsStore.IColumnVisualSetupAccessor {

    public ColumnSettingsAccessorImpl(UnitSizeData width, boolean visible, String type, int order) {
        super(width, visible, type, order);
    }

    @Override
    public void setWidth(UnitSizeData newWidth) {
        // A null width is accepted; ClientSettingsImplBase then writes empty width and unit fields
        // for it.
        this.unitSizeData = newWidth;
    }

    @Override
    public void setVisible(boolean visible) {

        this.visible = visible;

    }

    @Override
    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }
}
