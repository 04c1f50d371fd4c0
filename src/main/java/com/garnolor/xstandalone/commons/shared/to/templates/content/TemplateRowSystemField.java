/*
 * Seven system fields a row offers, selected by TCSystemFieldTO's type.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

import java.io.Serializable;

public enum TemplateRowSystemField implements Serializable {

	ID, GID, BD_FROM, BD_TO, STATE, USERNAME, WF_STATE
}
