/*
 * Describes an iterator over a relation: a template path marked with TemplatePath, its parameters,
 * a context it provides, an empty-message key and a preview limit, on top of the header-body
 * settings. Its base entity, required by IEntityRebasedComponent, is transient, so Java
 * serialization does not carry it and it reads null after deserialization.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

import com.garnolor.xstandalone.commons.shared.TemplatePath;

/**
 * Iterator of other elements, which itself does nothing and provides all within other components.
 * 
 */
public class TCRowIteratorTO extends HeaderBodyContentObjectTO implements IEntityRebasedComponent {
	private static final long serialVersionUID = -4144780149486788760L;

	private String relation;

	private String providesContext;

	@TemplatePath
	private String template;

	private transient String baseEntity;

	/**
	 * Stored as given and null until setTemplateParameters is called.
	 */
	private TemplateParameterTO[] templateParameters;

	private String emptyMessageKey;

	/**
	 * An int that defaults to 5 until setPreviewLimit replaces it.
	 */
	private int previewLimit = 5;

	@Override
	public String getBaseEntity() {
		return baseEntity;
	}

	public void setBaseEntity(String baseEntity) {
		this.baseEntity = baseEntity;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getProvidesContext() {
		return providesContext;
	}

	public void setProvidesContext(String providesContext) {
		this.providesContext = providesContext;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public TemplateParameterTO[] getTemplateParameters() {
		return templateParameters;
	}

	public void setTemplateParameters(TemplateParameterTO[] templateParameters) {
		this.templateParameters = templateParameters;
	}

	public String getEmptyMessageKey() {
		return emptyMessageKey;
	}

	public void setEmptyMessageKey(String emptyMessageKey) {
		this.emptyMessageKey = emptyMessageKey;
	}

	public int getPreviewLimit() {
		return previewLimit;
	}

	public void setPreviewLimit(int previewLimit) {
		this.previewLimit = previewLimit;
	}
}
