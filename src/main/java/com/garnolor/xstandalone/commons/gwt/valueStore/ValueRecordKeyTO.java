/*
 * Serializable, mutable form of a record key holding the same three strings. ValueStoreConversions
 * builds it with the no-argument constructor and the setters.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.util.GwtStringUtil;

import java.io.Serializable;

public class ValueRecordKeyTO implements Serializable {

	private static final long serialVersionUID = -8203568437109926338L;
	
	String sourceType;
	String sourceName;
	String attributeType;
	
	public ValueRecordKeyTO(String sourceType, String sourceName, String attributeType) {
		this.sourceType = sourceType;
		this.sourceName = sourceName;
		this.attributeType = attributeType;
	}
	
	public ValueRecordKeyTO() {}
	
	public String getSourceType() {
		return sourceType;
	}
	
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	
	public String getSourceName() {
		return sourceName;
	}
	
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
	
	public String getAttributeType() {
		return attributeType;
	}
	
	public void setAttributeType(String attributeType) {
		this.attributeType = attributeType;
	}
	
	

	@Override
	public int hashCode() {
		// Uses the same shifted-sum formula as ValueRecordKeyImpl, so equal strings give equal
		// hashes in both classes. Changing a field after the object is used as a HashMap key
		// changes its hash, and the entry can no longer be found.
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
		
		// Matches only other ValueRecordKeyTO instances, so it never equals a ValueRecordKeyImpl
		// holding the same strings.
		if (!(obj instanceof ValueRecordKeyTO)) {
			return false;
		}
		
		ValueRecordKeyTO other = (ValueRecordKeyTO)obj;
		
		return GwtStringUtil.safeEquals(sourceType, other.getSourceType())
				&&
				GwtStringUtil.safeEquals(sourceName, other.getSourceName())
				&&
				GwtStringUtil.safeEquals(attributeType, other.getAttributeType());
	}
	
}
