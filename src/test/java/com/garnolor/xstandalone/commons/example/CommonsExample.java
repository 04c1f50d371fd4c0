package com.garnolor.xstandalone.commons.example;

import com.garnolor.xstandalone.commons.gwt.match.ReplacementProcessor;
import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValue;
import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValueRecord;
import com.garnolor.xstandalone.commons.gwt.valueStore.ValueImpl;
import com.garnolor.xstandalone.commons.gwt.valueStore.ValueRecordImpl;
import com.garnolor.xstandalone.commons.gwt.valueStore.ValueRecordKeyImpl;
import com.garnolor.xstandalone.commons.gwt.valueStore.ValueStoreConversions;
import com.garnolor.xstandalone.commons.match.RegexMatcher;
import com.garnolor.xstandalone.commons.server.messages.IServerMessage;
import com.garnolor.xstandalone.commons.server.messages.MemoryMessageStorage;
import com.garnolor.xstandalone.commons.server.valueStore.ServerMemoryValueStore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * What an application's server does with the commons: a value store, key replacement and messages.
 */
public class CommonsExample {

	public static void main(String[] args) {
		// a record the client stored, converted to its transfer form and kept for one application and user
		Map<String, IValue> values = new HashMap<>();
		values.put("width", new ValueImpl("120"));
		IValueRecord record = new ValueRecordImpl(new ValueRecordKeyImpl("table", "T1", "columns"), values);
		ServerMemoryValueStore store = new ServerMemoryValueStore();
		store.store("app", "anna", ValueStoreConversions.toTO(Collections.singletonList(record)));
		Map<String, IValue> read = ValueStoreConversions.fromValuesTO(
				store.read("app", "anna", ValueStoreConversions.toTO(record.getKey())));
		System.out.println("Stored for app/anna: width=" + read.get("width").readString());

		// ${key} replacement; "role" has no value and is left as it is
		Map<String, Object> replacements = Collections.singletonMap("name", "Anna");
		String text = new ReplacementProcessor("${", "}")
				.evaluate("Hello ${name}, your ${role} is ready.", new RegexMatcher(), replacements::get);
		System.out.println("Evaluated: " + text);

		// messages collected in memory, with the highest severity
		MemoryMessageStorage messages = new MemoryMessageStorage();
		messages.info("import started");
		messages.error("import failed", new IllegalStateException("disk full"));
		for (IServerMessage message : messages.getMessages()) {
			System.out.println("Message: " + message.getSeverity() + " " + message.getMessage().replace('\n', ' '));
		}
		System.out.println("Highest severity: " + messages.getSeverity() + " of " + messages.getAllMessagesCount() + " messages");
	}
}
