/*
 * Keeps an ordered list of values for each key, stored as an ArrayList per key inside a HashMap.
 * The put, putAll and set methods create a key's list on first use and reuse it afterwards.
 * removeFirst and removeLast drop a key once its list becomes empty, while putEmpty deliberately
 * keeps an empty one. The get, valueLists, keySet and toCollectionsMap methods hand out the
 * internal lists or HashMap views, so changes made through them change this map.
 */
package com.garnolor.xstandalone.commons.gwt.collection;

import com.garnolor.xstandalone.commons.gwt.util.GwtCommonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiHashMap<K, V>
{
    /**
     * A key that is present always maps to a non-null list. The list may be empty after putEmpty.
     */
    private Map<K, List<V>> valuesByKey;

    public MultiHashMap()
    {
        valuesByKey = new HashMap<K, List<V>>();
    }

    /**
     * A (shallow) copy of another multi-map
     */
    public MultiHashMap(MultiHashMap<K, V> map)
    {
        valuesByKey = new HashMap<K, List<V>>();
        // Values are shared, not cloned. A key whose list is empty gets no entry in the copy,
        // because putAll adds nothing for it.
        for (K key : map.keySet())
        {
            List<V> values = map.get(key);
            List<V> valuesCopy = new ArrayList<V>();
            if (values != null)
                valuesCopy.addAll(values);
            this.putAll(key, valuesCopy);
        }
    }

    /**
     * An empty collection creates no entry for the key, and a null collection throws
     * NullPointerException in the loop.
     */
    public void putAll(K key, Collection<V> values)
    {
        for (V value : values)
        {
            this.put(key, value);
        }
    }

    /**
     * Clearing the existing list keeps the same list object, so a list obtained earlier through
     * get sees the change.
     */
    public void putEmpty(K key)
    {
        if (!valuesByKey.containsKey(key))
        {
            valuesByKey.put(key, new ArrayList<V>());
        }
        else
        {
            valuesByKey.get(key).clear();
        }
    }

    public void put(K key, V value)
    {
        if (!valuesByKey.containsKey(key))
        {
            List<V> vals = new ArrayList<V>();
            vals.add(value);
            valuesByKey.put(key, vals);
        }
        else
        {
            List<V> vals = valuesByKey.get(key);
            vals.add(value);
        }
    }

    /**
     * For a new key the index is ignored. For an existing key, ArrayList.add(index) inserts there:
     * [a,b] with put(k,c,1) gives [a,c,b], and an index above the size throws
     * IndexOutOfBoundsException.
     */
    public void put(K key, V value, int index)
    {
        if (!valuesByKey.containsKey(key))
        {
            List<V> vals = new ArrayList<V>();
            vals.add(value);
            valuesByKey.put(key, vals);
        }
        else
        {
            List<V> vals = valuesByKey.get(key);
            vals.add(index, value);
        }
    }

    /**
     * Adds single value to key. In case of existing records, removes all previous values.
     */
    public void set(K key, V value)
    {
        if (!valuesByKey.containsKey(key))
        {
            put(key, value);
        }
        else
        {
            List<V> vals = valuesByKey.get(key);
            vals.clear();
            vals.add(value);
        }
    }

    public boolean containsKey(K key)
    {
        return valuesByKey.containsKey(key);
    }

    public boolean containsValue(K key, V value)
    {
        if (valuesByKey.containsKey(key))
            return valuesByKey.get(key).indexOf(value) != -1;
        return false;
    }

    public List<V> get(K key)
    {
        return valuesByKey.get(key);
    }

    /**
     * Returns null for an absent key but an empty array for a key with an empty list.
     */
    public V[] get(K key, V[] array)
    {
        List<V> list = valuesByKey.get(key);
        if (list == null)
            return null;
        return list.toArray(array);
    }

    /**
     * A null result cannot be told apart from a stored null first value.
     */
    public V getFirst(K key)
    {
        List<V> list = valuesByKey.get(key);
        return (list != null && list.size() > 0) ? list.get(0) : null;
    }

    public V getLast(K key)
    {
        List<V> list = valuesByKey.get(key);
        return (list != null && list.size() > 0) ? list.get(list.size() - 1) : null;
    }


    /**
     * Removing the last element also removes the key, so containsKey returns false afterwards.
     */
    public V removeFirst(K key)
    {
        List<V> list = valuesByKey.get(key);
        if (list != null && list.size() > 0)
        {
            V removed = list.remove(0);
            if (list.size() == 0)
                valuesByKey.remove(key);
            return removed;
        }
        else
        {
            return null;
        }
    }

    public V removeLast(K key)
    {
        List<V> list = valuesByKey.get(key);
        if (list != null && list.size() > 0)
        {
            V removed = list.remove(list.size() - 1);
            if (list.size() == 0)
                valuesByKey.remove(key);
            return removed;
        }
        else
        {
            return null;
        }
    }

    /**
     * Values are concatenated key by key in HashMap iteration order, which is not specified.
     */
    public List<V> allValues()
    {
        List<V> values = new ArrayList<V>();
        for (List<V> vs : valuesByKey.values())
            values.addAll(vs);
        return values;
    }

    public Collection<List<V>> valueLists()
    {
        return valuesByKey.values();
    }

    public Set<K> keySet()
    {
        return valuesByKey.keySet();
    }

    /**
     * Substitutes an old value with a new value.
     *
     * @param oldValue old value
     * @param newValue new value
     * @return true if value substituted
     */
    public boolean substituteValue(V oldValue, V newValue)
    {
        // Only the first list in iteration order that holds oldValue is changed. The new value
        // goes to the end, so [a,b,c] with b replaced by x gives [a,c,x].
        for (List<V> vals : valuesByKey.values())
        {
            if (vals.contains(oldValue))
            {
                vals.remove(oldValue);
                vals.add(newValue);
                return true;
            }
        }
        return false;
    }

    public void remove(K key)
    {
        valuesByKey.remove(key);
    }

    public void clear()
    {
        valuesByKey.clear();
    }

    /**
     * Counts keys, not values.
     */
    public int size()
    {
        return valuesByKey.size();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof MultiHashMap<?, ?>))
            return false;

        @SuppressWarnings("unchecked") MultiHashMap<K, V> othObj = (MultiHashMap<K, V>) obj;

        if (othObj.size() != size())
            return false;

        if (!keySet().equals(othObj.keySet()))
            return false;

        for (K k : keySet())
        {
            // The lists are compared per key after the key sets have been checked as equal.
            if (!GwtCommonUtil.objectsEqual(get(k), othObj.get(k)))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // The values' hashes are summed, so their order does not matter. For one key with hash 1
        // and one value with hash 1: entryHash = 1 + 128 + 2048 = 2177, and hash = 1 + (2177<<3) =
        // 17417. Overflow wraps silently.
        int hash = size();

        for (K k : keySet())
        {
            List<V> vals = get(k);
            int entryHash = (k != null ? k.hashCode() : 0);
            entryHash += (vals != null ? vals.size() << 7 : 0);
            for (V v : vals)
            {
                if (v != null)
                    entryHash += v.hashCode() << 11;
            }

            hash += entryHash << 3;
        }

        return hash;
    }

    /**
     * Creates a new map holding the value lists of this MultiHashMap as collections.
     *
     * @return a copy of this map
     */
    public Map<K, Collection<V>> toCollectionsMap()
    {
        // Only the outer map is new. The collections are this map's own lists, so editing them
        // edits this map.
        Map<K, Collection<V>> collectionsMap = new HashMap<K, Collection<V>>();
        for (Map.Entry<K, List<V>> e : this.valuesByKey.entrySet())
        {
            collectionsMap.put(e.getKey(), e.getValue());
        }

        return collectionsMap;
    }

}
