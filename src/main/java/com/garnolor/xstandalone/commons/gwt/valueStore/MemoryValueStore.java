/*
 * Keeps records in a HashMap by key and answers at once: both methods run their callback before
 * returning. A record stored under an equal key replaces the earlier one, and lookups depend on
 * the key's equals and hashCode.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class MemoryValueStore implements IValueStore {

	private Map<IValueStore.IValueRecordKey, IValueStore.IValueRecord> recordMap = new HashMap<IValueStore.IValueRecordKey, IValueStore.IValueRecord>();
	
	@Override
	public void store(Collection<IValueRecord> values, Runnable onDone) {
		
		for (IValueRecord rec : values) {
			if (rec != null) {
				this.recordMap.put(rec.getKey(), rec);
			}
		}
		
		if (onDone != null) {
			onDone.run();
		}
		
	}

	@Override
	public void read(IValueStore.IValueRecordKey valueKey, IValueSelectedCallback<Map<String, IValue>> callback) {
		if (callback == null) {
			return;
		}
		
		IValueRecord values = this.recordMap.get(valueKey);
		// An unknown key gives the callback null, not an empty map.
		callback.execute(values != null ? values.getAttributes() : null);
	}

}
