/*
 * Converts value-store records between the interface types and the serializable TO classes, in
 * both directions. Each level of a record has its own overload: the key, the attribute map and
 * each value. The record converters call the key and map converters. Null keys and null values
 * become null, while null collections and null maps become empty ones.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValue;
import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValueRecord;
import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValueRecordKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class ValueStoreConversions {

	public static Collection<ValueRecordTO> toTO(Collection<IValueStore.IValueRecord> values) {

		Collection<ValueRecordTO> out = new ArrayList<>();
		if (values != null) {
			for (IValueStore.IValueRecord rec : values) {
				// Each element must be non-null, since toTO(rec) reads rec.getKey() without a
				// check.
				out.add(toTO(rec));
			}
		}

		return out;

	}

	public static ValueRecordTO toTO(IValueStore.IValueRecord rec) {

		ValueRecordTO out = new ValueRecordTO();
		out.setKey(toTO(rec.getKey()));
		out.setValues(toTO(rec.getAttributes()));

		return out;

	}

	public static ValueRecordKeyTO toTO(IValueStore.IValueRecordKey key) {

		if (key == null) {
			return null;
		}

		ValueRecordKeyTO out = new ValueRecordKeyTO();
		out.setSourceType(key.getSourceType());
		out.setSourceName(key.getSourceName());
		out.setAttributeType(key.getAttributeType());

		return out;
	}

	public static Map<String, ValueTO> toTO(Map<String, IValueStore.IValue> data) {
		Map<String, ValueTO> out = new HashMap<>();

		if (data != null) {
			for (Entry<String, IValue> entry : data.entrySet()) {
				out.put(entry.getKey(), toTO(entry.getValue()));
			}
		}

		return out;
	}

	public static ValueTO toTO(IValueStore.IValue value) {

		if (value == null) {
			return null;
		}

		ValueTO out = new ValueTO();
		out.setValue(value.readString());

		return out;
	}

	public static IValueRecord fromTO(ValueRecordTO rec) {

		// A TO whose key is null yields a record with a null key, which ValueRecordImpl's assert
		// rejects only when assertions are enabled.
		return new ValueRecordImpl(fromTO(rec.getKey()), fromValuesTO(rec.getValues()));
	}

	public static IValueRecordKey fromTO(ValueRecordKeyTO recordKey) {

		if (recordKey == null) {
			return null;
		}
		
		return new ValueRecordKeyImpl(recordKey.getSourceType(), recordKey.getSourceName(), recordKey.getAttributeType());
	}

	/**
	 * The result keeps the incoming map keys, and each record's own key comes from its TO.
	 */
	public static Map<String, IValueRecord> fromTO(Map<String, ValueRecordTO> data) {

		HashMap<String, IValueRecord> out = new HashMap<>();

		if (data != null) {
			for (Entry<String, ValueRecordTO> entry : data.entrySet()) {
				out.put(entry.getKey(), fromTO(entry.getValue()));
			}
		}

		return out;
	}

	/**
	 * Named apart from fromTO because fromTO(Map<String, ValueTO>) would erase to the same
	 * signature as fromTO(Map<String, ValueRecordTO>) and not compile.
	 */
	public static Map<String, IValueStore.IValue> fromValuesTO(Map<String, ValueTO> data) {

		Map<String, IValueStore.IValue> out = new HashMap<>();

		if (data != null) {
			for (Entry<String, ValueTO> entry : data.entrySet()) {
				out.put(entry.getKey(), fromTO(entry.getValue()));
			}
		}

		return out;
	}

	public static IValueStore.IValue fromTO(ValueTO value) {

		if (value == null) {
			return null;
		}

		return new ValueImpl(value.getValue());
	}
}
