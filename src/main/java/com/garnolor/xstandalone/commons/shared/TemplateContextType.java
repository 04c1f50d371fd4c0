package com.garnolor.xstandalone.commons.shared;

/**
 * Context a template is requested for.
 */
public enum TemplateContextType {
}
