/*
 * Holds one message with a severity, text, optional detail and optional source location, stamped
 * with its creation time, plus child messages nested under it. Every constructor chains down to
 * the four-argument one, which checks the severity and sets the date. Children are added
 * afterwards through addChildren and read back as an unmodifiable view.
 */
package com.garnolor.xstandalone.commons.gwt.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Data model for message representation: message is attached to a date and source, can display details and may
 * contain children.
 */
public class RdmMessage implements IRdmMessage {

    /**
     * Starts empty and only grows. getChildrenMessages wraps it rather than copying it, so
     * children added later show up in a view returned earlier.
     */
    private List<IRdmMessage> children = new ArrayList<>();

    private RdmMessageSeverity severity;

    private RdmMessageSourceInfo sourceInfo;

    private String message;

    private String detail;

    private Date date;

    public RdmMessage(RdmMessageSeverity severity, String message) {
        this(severity, message, null);
    }

    public RdmMessage(RdmMessageSeverity severity, String message, RdmMessageSourceInfo srcInfo) {
        this(severity, message, srcInfo, null);
    }

    public RdmMessage(RdmMessageSeverity severity, String message, RdmMessageSourceInfo srcInfo, String detail) {
        // Severity is the one required value; message, source info and detail may all be null.
        if (severity == null) throw new IllegalStateException("Attempt to create rdm message without severity defined");
        this.message = message;
        this.sourceInfo = srcInfo;
        this.severity = severity;
        this.detail = detail;
        // Taken once here, so getDate reports when the message was created.
        this.date = new Date();
    }

    @Override
    public List<IRdmMessage> getChildrenMessages() {
        return Collections.unmodifiableList(children);
    }

    @Override
    public String getDetail() {
        return detail;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public RdmMessageSeverity getSeverity() {
        return severity;
    }

    @Override
    public boolean hasChildrenMessages() {
        // True once at least one child has been added through either addChildren overload.
        return children.size() > 0;
    }

    public void addChildren(IRdmMessage message) {
        this.children.add(message);
    }

    /**
     * Appends after any existing children in the list's order, keeping duplicates.
     */
    public void addChildren(List<IRdmMessage> messages) {
        this.children.addAll(messages);
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public RdmMessageSourceInfo getSourceInfo() {
        return sourceInfo;
    }

    /**
     * Points a message at an entity, row or column. The shorter constructors leave the finer
     * fields null, so two arguments give a null rowId and a null columnId.
     */
    public static class RdmMessageSourceInfo {
        private final String entityId;

        private final String entityLabel;

        private final String rowId;

        private final String columnId;

        public RdmMessageSourceInfo(String entityName, String entityLabel) {
            this(entityName, entityLabel, null);
        }

        public RdmMessageSourceInfo(String entityName, String entityLabel, String rowId) {
            this(entityName, entityLabel, rowId, null);
        }

        public RdmMessageSourceInfo(String entityName, String entityLabel, String rowId, String columnId) {
            this.entityId = entityName;
            this.entityLabel = entityLabel;
            this.rowId = rowId;
            this.columnId = columnId;
        }

        public String getEntityId() {
            return entityId;
        }

        public String getRowId() {
            return rowId;
        }

        public String getColumnId() {
            return columnId;
        }

        public String getEntityLabel() {
            return entityLabel;
        }

    }

}
