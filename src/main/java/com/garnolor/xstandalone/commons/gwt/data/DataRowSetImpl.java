/*
 * Fixes the total count and the filter flag in the constructor, while the rows can be replaced
 * through setRows.
 */
package com.garnolor.xstandalone.commons.gwt.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DataRowSetImpl<T, E, V> implements IDataRowSet<T, E, V> {
    /**
     * Set independently of dataRows, so it may exceed the number of rows loaded.
     */
    private final long count;
    private final boolean needsFilter;
    private final List<IDataRow<T, E, V>> dataRows = new ArrayList<>();

    public DataRowSetImpl(long count, boolean needsFilter) {
        this.count = count;
        this.needsFilter = needsFilter;
    }

    @Override
    public Long getCount() {
        return this.count;
    }

    @Override
    public boolean needsFilter() {
        return this.needsFilter;
    }

    /**
     * Replaces the contents rather than the list itself. Null leaves the set empty.
     */
    public void setRows(Collection<IDataRow<T, E, V>> rows) {
        this.dataRows.clear();
        if (rows != null) {
            this.dataRows.addAll(rows);
        }
    }

    @Override
    public List<IDataRow<T, E, V>> getRows() {
        // The internal list is returned, so callers' edits change this set.
        return this.dataRows;
    }

}
