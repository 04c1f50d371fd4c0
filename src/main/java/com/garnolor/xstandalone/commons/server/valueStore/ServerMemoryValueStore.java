/*
 * Keeps value records in memory for each application and user pair, in a two-level map. The outer
 * key combines the application and user ids, and the inner key is the record's own key.
 */
package com.garnolor.xstandalone.commons.server.valueStore;

import com.garnolor.xstandalone.commons.gwt.valueStore.ValueRecordKeyTO;
import com.garnolor.xstandalone.commons.gwt.valueStore.ValueRecordTO;
import com.garnolor.xstandalone.commons.gwt.valueStore.ValueTO;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ServerMemoryValueStore implements IServerValueStore {

	/**
	 * The outer key comes from makeAppUserKey, and each inner map holds one record for each record
	 * key.
	 */
	private Map<String, Map<ValueRecordKeyTO, ValueRecordTO>> map = new HashMap<>();


	/**
	 * A null app or user counts as empty, so (null, "u") and ("", "u") share the key "0__u". The
	 * app's length comes first, so ("a_b", "c") and ("a", "b_c") get different keys.
	 */
	private String makeAppUserKey(String app, String user) { 

		StringBuilder sb = new StringBuilder();
		String appText = app != null ? app : "";
		sb.append(appText.length()).append("_").append(appText).append("_").append(user != null ? user : "");

		return sb.toString();
	}

	/**
	 * Creates and registers an empty inner map on first access, so read also adds an entry for a
	 * pair that has never been seen.
	 */
	private Map<ValueRecordKeyTO, ValueRecordTO> ensureRecordMap(String appId, String user) {

		String key = makeAppUserKey(appId, user);

		if(!map.containsKey(key)) {
			Map<ValueRecordKeyTO, ValueRecordTO> m = new HashMap<>();
			map.put(key, m);
			return m;
		}
		
		return map.get(key);
	}

	@Override
	public void store(String appId, String user, Collection<ValueRecordTO> values) {		
		
		Map<ValueRecordKeyTO, ValueRecordTO> recordMap = ensureRecordMap(appId, user);
		
		for(ValueRecordTO rec : values) {
			if(rec != null) {
				// A record with a key already present replaces the earlier one, including within
				// the same call; null records are skipped.
				recordMap.put(rec.getKey(), rec);
			}
		}
	}

	@Override
	public Map<String, ValueTO> read(String appId, String user, ValueRecordKeyTO valueKey) {
		
		Map<ValueRecordKeyTO, ValueRecordTO> recordMap = ensureRecordMap(appId, user);
		
		ValueRecordTO values = recordMap.get(valueKey);
		
		
		// Returns the record's own value map, or null when no record has that key.
		return values != null ? values.getValues() : null;
	}

}
