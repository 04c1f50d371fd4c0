package com.garnolor.xstandalone.commons.shared.to.filters;

import java.io.Serializable;

/**
 *
 * Transport object for column filter. Column filter attributes define the type
 * of filter and filter parameters.
 *
 * @param <VALUE>
 *          data type of filter operands values
 * @param <DATA_TYPE>
 *          data type of filter operands
 * @param <COLUMN_TYPE>
 *          data type of columns
 * @param <OP>
 *          filter operand type
 *
 */
public class TableColumnFilterTO<VALUE extends Serializable, DATA_TYPE, COLUMN_TYPE, OP extends OperandTO<VALUE, DATA_TYPE, COLUMN_TYPE>>
    implements Serializable {

  private static final long serialVersionUID = 912727334403094052L;

  /**
   * Unique name of the filter operator. Nothing here checks how many operands it reads.
   */
  private String operator;

  /**
   * First operand, kept apart from the additional ones in operands.
   */
  private OP op1;

  /**
   * Null until set, because there is no default. The getter returns this same array.
   */
  private OP[] operands;

  /**
   * @return unique name of filter operator
   */
  public String getOperator() {
    return operator;
  }

  /**
   * @param operator
   *          unique name of filter operator
   */
  public void setOperator(String operator) {
    this.operator = operator;
  }

  /**
   * @return first operand of filter
   */
  public OP getOp1() {
    return op1;
  }

  /**
   * @param op1
   *          first operand of filter
   */
  public void setOp1(OP op1) {
    this.op1 = op1;
  }

  /**
   * @return additional operands of filter
   */
  public OP[] getOperands() {
    return operands;
  }

  /**
   * @param operands
   *          additional operands of filter
   */
  public void setOperands(OP[] operands) {
    this.operands = operands;
  }

}
