package com.garnolor.xstandalone.commons.gwt.data;

import java.util.List;

/**
 * getCount covers all records, so it can exceed the size of getRows when only some pages are
 * loaded.
 */
public interface IDataRowSet<T, E, V>
{
    /**
     * Returns list of rows.
     * @return List of rows.
     */
    List<IDataRow<T, E, V>> getRows();

    /**
     * Returns count of all records in set (including those on not-loaded pages).
     * @return Count of all records in set.
     */
    Long getCount();

    /**
     * To get an aggregation or a count over a table, filter must be applied.
	 *
	 * @return true if aggregation and count can be obtained only when some filter is applied.
     */
    boolean needsFilter();

}
