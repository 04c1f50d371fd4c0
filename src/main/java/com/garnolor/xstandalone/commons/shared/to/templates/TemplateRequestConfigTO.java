/*
 * Serializable description of which template to fetch: a context type, slot, entity, field,
 * relation, parameter array and a fallbackToDefault flag. The six-argument constructor passes to
 * the seven-argument one with the flag set to true. The no-argument constructor leaves every field
 * null and the flag false, and the setters fill the fields in afterwards.
 */
package com.garnolor.xstandalone.commons.shared.to.templates;

import com.garnolor.xstandalone.commons.shared.TemplateContextType;
import com.garnolor.xstandalone.commons.shared.to.templates.content.TemplateParameterTO;

import java.io.Serializable;

/**
 * Identification of template
 */
public class TemplateRequestConfigTO implements Serializable {

  private static final long serialVersionUID = -8325384732458483021L;

  private String slot;

  private String entity;

  private String field;

  private String refRelation;

  private TemplateContextType contextType;

  private TemplateParameterTO[] params;

  /**
   * Only stored here; this class never reads it itself.
   */
  private boolean fallbackToDefault;

  public TemplateRequestConfigTO(TemplateContextType contextType, String slot, String entity, String field,
      String relation, TemplateParameterTO[] params) {
    // Fallback defaults to true for callers that do not pass the flag.
    this(contextType, slot, entity, field, relation, params, true);
  }

  public TemplateRequestConfigTO(TemplateContextType contextType, String slot, String entity, String field,
      String relation, TemplateParameterTO[] params, boolean fallbackToDefault) {
    super();
    this.contextType = contextType;
    this.slot = slot;
    this.entity = entity;
    this.field = field;
    // The relation argument is stored under refRelation, the name its getter and setter use.
    this.refRelation = relation;
    // The parameter array is kept by reference, so later changes to its elements show up in this
    // request.
    this.params = params;
    this.fallbackToDefault = fallbackToDefault;
  }

  /**
   * Unlike the six-argument constructor, this leaves fallbackToDefault false. Code that builds a
   * request through setters must call setFallbackToDefault(true) to get the same behaviour.
   */
  public TemplateRequestConfigTO() {}

  public String getSlot() {
    return slot;
  }

  public void setSlot(String slot) {
    this.slot = slot;
  }

  public String getEntity() {
    return entity;
  }

  public void setEntity(String entity) {
    this.entity = entity;
  }

  public String getField() {
    return field;
  }

  public void setField(String field) {
    this.field = field;
  }

  public String getRefRelation() {
    return refRelation;
  }

  public void setRefRelation(String refRelation) {
    this.refRelation = refRelation;
  }

  public TemplateContextType getContextType() {
    return contextType;
  }

  public void setContextType(TemplateContextType contextType) {
    this.contextType = contextType;
  }

  public TemplateParameterTO[] getParams() {
    return params;
  }

  public void setParams(TemplateParameterTO[] params) {
    this.params = params;
  }

  public boolean isFallbackToDefault() {
    return fallbackToDefault;
  }

  public void setFallbackToDefault(boolean fallbackToDefault) {
    this.fallbackToDefault = fallbackToDefault;
  }
}
