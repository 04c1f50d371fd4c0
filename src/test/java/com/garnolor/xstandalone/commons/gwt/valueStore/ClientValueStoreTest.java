/*
 * Exercises a buffering value store and a column-settings layer built on it, both over an
 * in-memory store. The first test drives ValueStore with caching on and off, and with a delegate
 * whose store finishes later. It checks when writes reach the backing store and what reads return.
 * The other tests write column settings through one ColumnSettings instance, flush, then read them
 * back through a fresh instance over the same backing store, so values must survive the round trip
 * through stored records.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.data.codec.ITypedValueCodec;
import com.garnolor.xstandalone.commons.gwt.util.UnitSizeData;
import com.garnolor.xstandalone.commons.gwt.valueStore.IColumnClientSettingsStore.IColumnVisualSetup;
import com.garnolor.xstandalone.commons.gwt.valueStore.IFilterClientSettingsStore.IEntityFilterSetup;
import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValue;
import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValueRecord;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.json.client.JSONValue;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ClientValueStoreTest {

	/**
	 * Shared key for every record the helper writes; read builds an equal key separately, and the
	 * test expects the two to match by value.
	 */
	private static final ValueRecordKeyImpl KEY = new ValueRecordKeyImpl("table", "T1", "columns");

	/**
	 * Wraps one "width" value under KEY as the one-record list that store takes.
	 */
	private static List<IValueRecord> record(String value) {
		Map<String, IValue> values = new HashMap<>();
		values.put("width", new ValueImpl(value));
		return Collections.singletonList(new ValueRecordImpl(KEY, values));
	}

	private static String read(IValueStore store) {
		List<String> out = new ArrayList<>();
		// out.get(0) only works if the store calls the callback before read returns. A null values
		// map, meaning nothing is stored under the key, comes back as null.
		store.read(new ValueRecordKeyImpl("table", "T1", "columns"), values -> out.add(values == null ? null : values.get("width").readString()));
		return out.get(0);
	}

	@Test
	public void writesWaitUntilFlushAndReadsAreCached() {
		MemoryValueStore backing = new MemoryValueStore();
		ValueStore cached = new ValueStore(backing, true);
		List<String> done = new ArrayList<>();
		// With caching on, neither store reaches the backing store yet; the test expects "stored"
		// to be recorded only during flush, ahead of the flush callback, and a null callback to be
		// accepted.
		cached.store(record("1"), () -> done.add("stored"));
		cached.store(record("2"), null);
		// The cached store answers with its own latest write while the backing store still holds
		// nothing.
		assertEquals("2", read(cached));
		assertNull(read(backing));
		cached.flush(() -> done.add("flushed"));
		assertEquals("2", read(backing));
		assertEquals("[stored, flushed]", done.toString());

		// This write goes past the cache, and the cached store keeps answering "2", so it does not
		// read the backing store again.
		backing.store(record("3"), null);
		assertEquals("2", read(cached));
		// Without caching, reads go to the backing store ("3"), and the pending "4" is seen only
		// after flush.
		ValueStore uncached = new ValueStore(backing, false);
		uncached.store(record("4"), null);
		assertEquals("3", read(uncached));
		uncached.flush(null);
		assertEquals("4", read(uncached));

		// a record stored while the delegate has not yet finished a flush
		List<Runnable> later = new ArrayList<>();
		// Delegate that parks each store call in later instead of finishing it, so the test
		// decides when a flush completes.
		MemoryValueStore slowBacking = new MemoryValueStore() {
			@Override
			public void store(Collection<IValueRecord> values, Runnable onDone) {
				later.add(() -> super.store(values, onDone));
			}
		};
		ValueStore slow = new ValueStore(slowBacking, false);
		slow.store(record("5"), null);
		slow.flush(null);
		// Stored while the flush of "5" is still pending; the test expects the second flush to
		// pass it on as a separate delegate store, later.get(1), leaving "6" as the final value.
		slow.store(record("6"), null);
		later.get(0).run();
		slow.flush(null);
		later.get(1).run();
		assertEquals("6", read(slowBacking));
	}

	/** Column settings need no codec, eval mode or date format. */
	private static class ColumnSettings extends ClientSettingsImplBase<Long, String, String> {
		ColumnSettings(IValueStore backing) {
			super(backing, AppPrefix.MDA, true);
		}

		@Override
		protected ITypedValueCodec<String, JSONValue> getCodec() {
			return null;
		}

		@Override
		protected IEntityFilterSetup<String, String> getInitialFilterSettings() {
			return null;
		}

		@Override
		protected String getEvalMode(String evalModeName) {
			return null;
		}

		@Override
		protected DateTimeFormat getDateTimeFormat() {
			return null;
		}
	}

	@Test
	public void columnSettingsAreStoredAndReadBack() {
		MemoryValueStore backing = new MemoryValueStore();
		ColumnSettings settings = new ColumnSettings(backing);
		Map<String, IColumnVisualSetup> columns = new HashMap<>();
		columns.put("name", new ColumnSettingsImpl(UnitSizeData.px(120), true, "text", 2));
		columns.put("code", new ColumnSettingsAccessorImpl(null, false, null, 0));
		// Nothing reaches the backing store until the flush on the next line, and the fresh
		// instance below can only see flushed values.
		settings.storeColumnSettings("org", 7L, columns, null);
		settings.flush();

		List<Map<String, IColumnVisualSetup>> read = new ArrayList<>();
		new ColumnSettings(backing).readColumnSettings("org", 7L, read::add);
		IColumnVisualSetup name = read.get(0).get("name");
		assertEquals(UnitSizeData.px(120), name.getWidth());
		assertTrue(name.isVisible());
		assertEquals("text", name.getDisplayType());
		assertEquals(2, name.getOrder());
		IColumnVisualSetup code = read.get(0).get("code");
		// The null/false/zero setup reads back with a null width, an empty display type rather
		// than null, and order 0.
		assertNull(code.getWidth());
		assertFalse(code.isVisible());
		assertEquals("", code.getDisplayType());
		assertEquals(0, code.getOrder());

		// An id with no stored record yields an empty map, not null.
		new ColumnSettings(backing).readColumnSettings("org", 8L, read::add);
		assertTrue(read.get(1).isEmpty());
	}

	@Test
	public void unparsableColumnEntriesReadAsNullOrReset() {
		MemoryValueStore backing = new MemoryValueStore();
		Map<String, IValue> values = new HashMap<>();
		values.put("short", new ValueImpl("1;2"));
		values.put("order", new ValueImpl(";;true;text;x"));
		// Writes raw records under the key the test expects readColumnSettings("org", 7L) to look
		// up: id written as "7" and record name "columnSettings".
		backing.store(Collections.singletonList(new ValueRecordImpl(new ValueRecordKeyImpl("org", "7", "columnSettings"), values)), null);
		List<Map<String, IColumnVisualSetup>> read = new ArrayList<>();
		new ColumnSettings(backing).readColumnSettings("org", 7L, read::add);
		// "1;2" has too few semicolon-separated fields, so the name stays in the map but maps to
		// null.
		assertNull(read.get(0).get("short"));
		assertTrue(read.get(0).containsKey("short"));
		// ";;true;text;x" has an unparsable last field; the test expects order -1 rather than a
		// dropped entry.
		assertEquals(-1, read.get(0).get("order").getOrder());
	}
}
