package com.garnolor.xstandalone.commons.shared.to.templates;

import java.io.Serializable;

/**
 * Base class for template-related Serializable objects.
 */
public abstract class BaseSerializableObject implements Serializable {

  /**
   * Changing this value makes data serialized earlier fail to deserialize.
   */
  private static final long serialVersionUID = 1;

}
