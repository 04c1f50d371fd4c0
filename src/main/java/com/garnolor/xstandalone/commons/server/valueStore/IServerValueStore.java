/*
 * Defines storage for value records that are scoped by an application id and a user id. store
 * saves records, and read returns the value map of one record key.
 */
package com.garnolor.xstandalone.commons.server.valueStore;

import com.garnolor.xstandalone.commons.gwt.valueStore.ValueRecordKeyTO;
import com.garnolor.xstandalone.commons.gwt.valueStore.ValueRecordTO;
import com.garnolor.xstandalone.commons.gwt.valueStore.ValueTO;

import java.util.Collection;
import java.util.Map;

public interface IServerValueStore {
	
	
	void store(String appId, String userId, Collection<ValueRecordTO> values);

	Map<String, ValueTO> read(String appId, String userId, ValueRecordKeyTO valueKey);
}
