/*
 * Immutable key of source type, source name and attribute type, used for lookups in hash maps.
 * Equality compares the three strings against any IValueRecordKey implementation, and the hash
 * combines the same three fields.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.util.GwtStringUtil;
import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValueRecordKey;

public class ValueRecordKeyImpl implements IValueRecordKey {
	
	
	private final String sourceType;
	private final String sourceName;
	private final String attributeType;
	
	public ValueRecordKeyImpl(String sourceType, String sourceName, String attributeType) {
		this.sourceType = sourceType;
		this.sourceName = sourceName;
		this.attributeType = attributeType;
	}

	@Override
	public String getSourceType() {
		return sourceType;
	}

	@Override
	public String getSourceName() {
		return sourceName;
	}

	@Override
	public String getAttributeType() {
		return attributeType;
	}
	
	@Override
	public String toString() {
		
		// Each field goes through nvl with "" as fallback, giving the form sourceType=...,
		// sourceName=..., attributeType=...
		String sb = "sourceType="+GwtStringUtil.nvl(this.sourceType, "") + ", sourceName="+GwtStringUtil.nvl(this.sourceName, "") + ", attributeType="+GwtStringUtil.nvl(this.attributeType, "");
		
		return sb;
		
	}
	
	@Override
	public int hashCode() {
		// Each non-null field adds its String hash shifted right by 3, 7 or 13 bits, and a null
		// field adds nothing. With only sourceType "a" (hash 97) set, the result is 97 >> 3 = 12.
		int code = 0;
		
		if (sourceType != null) {
			code += sourceType.hashCode() >> 3;
		}
		
		if (sourceName != null) {
			code += sourceName.hashCode() >> 7;
		}
		
		if (attributeType != null) {
			code += attributeType.hashCode() >> 13;
		}
		
		return code;
	}

	@Override
	public boolean equals(Object obj) {
		
		if (!(obj instanceof IValueRecordKey)) {
			return false;
		}
		
		IValueRecordKey other = (IValueRecordKey)obj;
		
		return GwtStringUtil.safeEquals(sourceType, other.getSourceType())
				&&
				GwtStringUtil.safeEquals(sourceName, other.getSourceName())
				&&
				GwtStringUtil.safeEquals(attributeType, other.getAttributeType());
	}
	


}
