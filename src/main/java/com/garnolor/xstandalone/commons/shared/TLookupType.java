package com.garnolor.xstandalone.commons.shared;

/**
 * Kind of lookup a template column uses.
 */
public enum TLookupType {
}
