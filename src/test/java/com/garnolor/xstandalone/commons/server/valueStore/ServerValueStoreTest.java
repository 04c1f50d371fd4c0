/*
 * Round-trips a value record through the transfer-object conversions and a ServerMemoryValueStore,
 * which keeps records per application, user and record key.
 */
package com.garnolor.xstandalone.commons.server.valueStore;

import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValue;
import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValueRecord;
import com.garnolor.xstandalone.commons.gwt.valueStore.ValueImpl;
import com.garnolor.xstandalone.commons.gwt.valueStore.ValueRecordImpl;
import com.garnolor.xstandalone.commons.gwt.valueStore.ValueRecordKeyImpl;
import com.garnolor.xstandalone.commons.gwt.valueStore.ValueRecordKeyTO;
import com.garnolor.xstandalone.commons.gwt.valueStore.ValueStoreConversions;
import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ServerValueStoreTest {

	@Test
	public void recordsAreStoredPerApplicationAndUser() {
		Map<String, IValue> values = new HashMap<>();
		values.put("width", new ValueImpl("120"));
		// A null value is kept as an entry: the read map must hold two keys, with "empty" mapped
		// to null.
		values.put("empty", null);
		IValueRecord record = new ValueRecordImpl(new ValueRecordKeyImpl("table", "T1", "columns"), values);
		ServerMemoryValueStore store = new ServerMemoryValueStore();
		store.store("app", "anna", ValueStoreConversions.toTO(Collections.singletonList(record)));

		ValueRecordKeyTO key = ValueStoreConversions.toTO(new ValueRecordKeyImpl("table", "T1", "columns"));
		Map<String, IValue> read = ValueStoreConversions.fromValuesTO(store.read("app", "anna", key));
		assertEquals("120", read.get("width").readString());
		assertNull(read.get("empty"));
		assertEquals(2, read.size());
		// An unknown user gives null, not an empty map.
		assertNull(store.read("app", "bob", key));
		// "app_x"/"anna" and "app"/"x_anna" would both read as "app_x_anna" if the two names were
		// just joined with an underscore, so the store must keep them apart.
		store.store("app_x", "anna", ValueStoreConversions.toTO(Collections.singletonList(record)));
		assertNull(store.read("app", "x_anna", key));
		assertNull(store.read("app", "anna", new ValueRecordKeyTO("table", "T2", "columns")));
		// Key equality must survive a toTO and fromTO round trip of the whole record.
		assertEquals(record.getKey(), ValueStoreConversions.fromTO(ValueStoreConversions.toTO(record)).getKey());
	}
}
