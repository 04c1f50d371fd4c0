/*
 * Stores ten field properties passed to the constructor and returns each one unchanged. The
 * inherited hasLookup and isForeignKey test lookup and relationship for null, so passing null for
 * either means no lookup or no foreign key.
 */
package com.garnolor.xstandalone.commons.gwt.data;

import com.garnolor.xstandalone.commons.gwt.data.codec.ControlValueType;

public class FieldDescriptorImpl implements IFieldDescriptor {
    private final String name;

    private final ControlValueType type;

    private final String label;

    private final String description;

    private final String format;

    private final boolean editable;

    private final boolean required;

    private final boolean sortable;

    /**
     * A null value makes isForeignKey return false.
     */
    private final IFieldRelationshipReference relationship;

    /**
     * A null value makes hasLookup return false.
     */
    private final IFieldLookupReference lookup;

    /**
     * editable, required and sortable are consecutive booleans, so passing them in the wrong order
     * still compiles and silently changes the descriptor.
     */
    public FieldDescriptorImpl(String name, ControlValueType type, String label, String description, String format, boolean editable, boolean required, boolean sortable, IFieldRelationshipReference relationship, IFieldLookupReference lookup) {
        this.name = name;
        this.type = type;
        this.label = label;
        this.description = description;
        this.format = format;
        this.editable = editable;
        this.required = required;
        this.sortable = sortable;
        this.relationship = relationship;
        this.lookup = lookup;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getFormat() {
        return format;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    @Override
    public boolean isSortable() {
        return sortable;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ControlValueType getType() {
        return type;
    }

    @Override
    public IFieldLookupReference lookup() {
        return this.lookup;
    }

    @Override
    public IFieldRelationshipReference relationship() {
        return this.relationship;
    }

}
