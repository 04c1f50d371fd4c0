/*
 * Keeps an ordered list of Long ids, with duplicates and nulls allowed, that can be merged with or
 * reduced by another instance. Equality and hashing ignore order, while indexOf and toString
 * follow it. toString joins the ids with semicolons.
 */
package com.garnolor.xstandalone.commons.shared.sql;

import com.garnolor.xstandalone.commons.gwt.util.GwtIterableUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RdmMNReferencesType implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<Long> ids = new ArrayList<Long>();

    public RdmMNReferencesType() {

    }

    public RdmMNReferencesType(Collection<Long> ids) {
        this.ids.addAll(ids);
    }

    /**
     * A null source gives an empty list. The ids are copied into this instance's own list, so the
     * two instances don't share it.
     */
    public RdmMNReferencesType(RdmMNReferencesType value) {
        if (value != null) {
            this.ids.addAll(value.ids);
        }

    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this instance.
     */
    public Collection<Long> getIds() {
        return this.ids;
    }

    /**
     * removeAll drops every occurrence of each listed id, so [1,2,1,3] minus [1] leaves [2,3]. It
     * returns true only if something was removed.
     */
    public boolean delete(RdmMNReferencesType idsToDelete) {
        boolean retval = false;
        if (idsToDelete != null) {
            retval = ids.removeAll(idsToDelete.ids);
        }
        return retval;
    }

    /**
     * Appends without skipping duplicates: [1,2] plus [2] gives [1,2,2].
     */
    public void add(RdmMNReferencesType idsToAdd) {
        if (idsToAdd != null) {
            ids.addAll(idsToAdd.ids);
        }
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        GwtIterableUtils.appendJoinCollection(b, ids, ";", new GwtIterableUtils.IRdmItemToString<Long>() {
            @Override
            public void append(StringBuilder b, Long i) {
                // A null id prints as empty, so [1,null,3] becomes "1;;3".
                b.append(i == null ? "" : i);
            }
        });
        return b.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when both hold the same ids, each as often; order is ignored.
        if (!(obj instanceof RdmMNReferencesType)) {
            return false;
        }
        RdmMNReferencesType oType = (RdmMNReferencesType) obj;
        if (oType.ids.size() != this.ids.size()) {
            return false;
        }
        List<Long> rest = new ArrayList<Long>(ids);
        for (Long id : oType.ids) {
            if (!rest.remove(id)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Sum of ids narrowed to int, order-independent like equals, e.g. [1,2] and [2,1] both
        // give 3. A null id adds 0.
        int s = 0;
        for (Long id : ids) {
            s += id == null ? 0 : id;
        }
        return s;
    }

    public int size() {
        return ids.size();
    }

    public int indexOf(Long id) {
        return ids.indexOf(id);
    }

    public void set(List<Long> sortedIds) {
        ids.clear();
        ids.addAll(sortedIds);
    }
}
