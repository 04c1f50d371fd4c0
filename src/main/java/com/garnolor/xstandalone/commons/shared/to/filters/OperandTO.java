package com.garnolor.xstandalone.commons.shared.to.filters;

import java.io.Serializable;

/**
 * Operand of a column filter.
 */
public class OperandTO<VALUE, DATA_TYPE, COLUMN_TYPE> implements Serializable {

  private static final long serialVersionUID = 1L;

}
