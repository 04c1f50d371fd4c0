package com.garnolor.xstandalone.commons.shared.to.filters;

import java.io.Serializable;

/**
 * Parameter value of an SQL condition filter.
 */
public class SqlConditionFilterOperandTO<VALUE, CT> implements Serializable {

  private static final long serialVersionUID = 1L;

}
