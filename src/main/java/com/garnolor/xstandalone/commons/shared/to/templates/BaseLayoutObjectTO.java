/*
 * Holds the layout attributes of a template object. addAttribute matches the names "classes" and
 * "parts" in any case and hands their values to the inherited setClasses and setParts; every other
 * name goes into an attribute map that keeps insertion order.
 */
package com.garnolor.xstandalone.commons.shared.to.templates;

import com.garnolor.xstandalone.commons.gwt.util.GwtStringUtil;
import com.garnolor.xstandalone.commons.shared.to.templates.content.BaseTemplateConfigObjectTO;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseLayoutObjectTO extends BaseTemplateConfigObjectTO {

  protected Map<String, String> attributes;
  private static final long serialVersionUID = -4866472068911586964L;

  private boolean hideWhenEmpty;

  public BaseLayoutObjectTO() {
    super();

    this.attributes = new LinkedHashMap<>();
  }

  public boolean isHideWhenEmpty() {
    return hideWhenEmpty;
  }

  public void setHideWhenEmpty(boolean hideWhenEmpty) {
    this.hideWhenEmpty = hideWhenEmpty;
  }

  public void addAttribute(String name, String value) {
    // Names that trimToNull turns into null are dropped silently; the value itself is not checked.
    if (GwtStringUtil.trimToNull(name) == null) {
      return;
    }

    String lowName = name.toLowerCase();

    switch (lowName) {
      case "classes":
        setClasses(value);
        break;
      case "parts":
        setParts(value);
        break;
      default:
        // The key is the name as given, not lowercased, so "Id" and "id" end up as separate
        // entries, and a repeated name replaces the earlier value.
        attributes.put(name, value);
    }
  }

  public Map<String, String> getAttributes() {
    return attributes;
  }

}
