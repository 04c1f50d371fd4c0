package com.garnolor.xstandalone.commons.shared.to.filters;

import java.io.Serializable;

/**
 * Sort order of a table column.
 */
public class TableOrderTO<CT> implements Serializable {

  private static final long serialVersionUID = 1L;

}
