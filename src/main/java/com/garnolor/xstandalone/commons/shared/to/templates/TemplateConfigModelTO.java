/*
 * Serializable holder for the model of one template. It carries the template name, the root of its
 * content tree, the context type, an options map, parameter declarations, mappings, a checksum,
 * group-driving field names and an instance id. Every field starts null and is filled through
 * setters. There is no constructor logic, validation or defaulting, so readers must expect nulls
 * in any field that was not set.
 */
package com.garnolor.xstandalone.commons.shared.to.templates;

import com.garnolor.xstandalone.commons.shared.TemplateContextType;
import com.garnolor.xstandalone.commons.shared.to.templates.content.TreeElementTO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Template model business object.
 */
public class TemplateConfigModelTO implements Serializable {

  /**
   * Fixed serial version, so serialized forms match across builds as long as the fields stay
   * compatible.
   */
  private static final long serialVersionUID = -1860074546232350967L;

  private String templateName;

  private TreeElementTO content;

  private TemplateContextType contextType;

  private Map<String, String> options;

  private List<TemplateParameterDeclarationTO> parameters;

  private TemplateMappingsModelTO mappings;

  private String checksum;
  private String[] groupDrivingFields;

  private String instanceId;

  /**
   * Each getter and setter below stores and returns the reference it was given. The map, list and
   * array are not copied, so later changes made by a caller show through this object.
   */
  public TreeElementTO getContent() {
    return content;
  }

  public void setContent(TreeElementTO content) {
    this.content = content;
  }

  public TemplateContextType getContextType() {
    return contextType;
  }

  public String getTemplateName() {
    return templateName;
  }

  public Map<String, String> getOptions() {
    return options;
  }

  public void setOptions(Map<String, String> options) {
    this.options = options;
  }

  public List<TemplateParameterDeclarationTO> getParameters() {
    return parameters;
  }

  public void setParameters(List<TemplateParameterDeclarationTO> parameters) {
    this.parameters = parameters;
  }

  public void setTemplateName(String templateName) {
    this.templateName = templateName;
  }

  public void setContextType(TemplateContextType contextType) {
    this.contextType = contextType;
  }

  public String getChecksum() {
    return checksum;
  }

  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }

  public TemplateMappingsModelTO getMappings() {
    return mappings;
  }

  public void setMappings(TemplateMappingsModelTO mappings) {
    this.mappings = mappings;
  }

  public void setInstanceId(String instanceId) {
    this.instanceId = instanceId;
  }

  public String getInstanceId() {
    return instanceId;
  }

  public String[] getGroupDrivingFields() {
    return groupDrivingFields;
  }

  public void setGroupDrivingFields(String[] groupDrivingFields) {
    this.groupDrivingFields = groupDrivingFields;
  }

}
