/*
 * Wraps another IValueStore, holding written records locally until flush sends them on, and
 * optionally caching records by key. store never calls the delegate: it fills pending (and the
 * cache when enabled) and runs its callback at once. read serves cache hits without the delegate,
 * and otherwise forwards the call and caches non-null results. Stored records reach the delegate
 * only through flush.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;
import com.garnolor.xstandalone.commons.gwt.logger.GWTLogging;
import com.garnolor.xstandalone.commons.gwt.logger.IAtcLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ValueStore implements IValueStore {

	private IValueStore delegate;
	/**
	 * When false, cachedValues is never written, so every read goes to the delegate.
	 */
	private boolean cache;
	
	private static IAtcLogger logger = GWTLogging.getLogger(ValueStore.class);
	
	/** Already read values for existing keys - used as cache when enabled*/
	private Map<IValueRecordKey, IValueRecord> cachedValues = new HashMap<>();
	
	/**
	 * Records stored but not yet sent to the delegate, one per key; a later store under an equal
	 * key replaces the earlier record.
	 */
	private Map<IValueRecordKey, IValueRecord> pending = new HashMap<>();
	
	public ValueStore(IValueStore delegate, boolean cache) {
		this.delegate = delegate;
		this.cache = cache;
	}
	
	@Override
	public void read(IValueRecordKey key, IValueSelectedCallback<Map<String, IValue>> callback) {

		if (cache && this.cachedValues.containsKey(key)) {

			logger.finest("read, cache hit for key:" + key.toString());
			IValueRecord vr = this.cachedValues.get(key);
			logger.finest("record:\n" + vr.toString());
			
			callback.execute(vr.getAttributes());
			
			return;
		}

		delegate.read(key, new IValueSelectedCallback<Map<String, IValue>>() {

			@Override
			public void execute(Map<String, IValue> values) {
				
				// A null result is not cached, so the next read of that key asks the delegate
				// again.
				if (cache && values != null) {
					cachedValues.put(key, new ValueRecordImpl(key, values));
				}
				
				ValueStore.logger.finest("read, cache updated for key:" + key.toString());
				callback.execute(values);
			}

			@Override
			public boolean onFailure(boolean isPermissionError, String message) {
				// A failed delegate read ends in this exception instead of reaching the caller's
				// callback.
				throw new IllegalStateException("Cannot read stored values " + (isPermissionError ? "(permission problem)" : "") + ": " + message);
			}
		});

	}

	@Override
	public void store(Collection<IValueRecord> values, Runnable callback) {

		if (values != null) {
			for (IValueRecord rec : values) {
				if (rec != null) {

					if (rec.getKey() == null) {
						throw new IllegalStateException("Cannot store value with null key");
					}
					
					if (cache) {
						cachedValues.put(rec.getKey(), rec);
						
					}

					pending.put(rec.getKey(), rec);
					logger.finest("stored key: " + rec.getKey().toString());
					logger.finest("record:\n" + rec.toString());
					
				}
			}
		}


		if (callback != null) {
			callback.run();
		}
		
	}
	
	public void flush(Runnable onDone) {
		
		// With nothing pending the delegate is skipped and onDone runs synchronously.
		if (pending.isEmpty()) {
			if (onDone != null) {
				onDone.run();
			}
			return;
		}

		this.flushPending(onDone);
		
	}
	
	private void flushPending(Runnable onDone) {
		// The sent records leave pending only after the delegate reports done; records stored
		// meanwhile stay for the next flush.
		Map<IValueRecordKey, IValueRecord> sent = new HashMap<>(pending);
		delegate.store(sent.values(), () ->  {
			// Map.forEach passes both key and value, so this calls the two-argument remove, which
			// drops a key only while it still maps to the record that was sent.
			sent.forEach(this.pending::remove);
			if (onDone != null) {
				onDone.run();
			}
		});
	}


}
