/*
 * Mutable holder for a date format string; dateFormat sets it like setDateFormat but returns this
 * for chaining.
 */
package com.garnolor.xstandalone.commons.shared.sql;

public class SerializerFormat {

    private String dateFormat;

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String format) {
        this.dateFormat = format;
    }
    
    public SerializerFormat dateFormat(String dateFormat) {
        this.setDateFormat(dateFormat);
        return this;
    }

}
