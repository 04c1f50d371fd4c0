/*
 * escapeName keeps names unchanged for TXT and turns every '#' into '_' for SOAP; a null name
 * gives null.
 */
package com.garnolor.xstandalone.commons.shared.sql;

public enum RdmSerializerType {

    TXT, SOAP;

    public String escapeName(String name) {
        switch (this) {
            case SOAP:
                return escapeSoapName(name);
            case TXT:
            default:
                return name;
        }
    }

    private String escapeSoapName(String name) {
        if (name == null) {
            return null;
        }
        return name.replace('#', '_');
    }
}
