package com.garnolor.xstandalone.commons.shared.to.filters;

import java.io.Serializable;
import java.util.List;

/**
 * Table filter.
 *
 * @param <ID>
 *          filter ids data type
 * @param <VALUE>
 *          filter operand values data type
 * @param <CT>
 *          column type
 * @param <CF>
 *          SQL condition filter parameter type
 * @param <TORD>
 *          filter order
 * @param <OP>
 *          filter operand type
 * @param <TCF>
 *          column filter type
 */
public abstract class TableFilterTO<ID extends Serializable, VALUE extends Serializable, CT extends Serializable, DATA_TYPE, CF extends SqlConditionFilterOperandTO<VALUE, CT>, TORD extends TableOrderTO<CT>, OP extends OperandTO<VALUE, DATA_TYPE, CT>, TCF extends TableColumnFilterTO<VALUE, DATA_TYPE, CT, OP>>
    implements Serializable {

  /** Serial UID. */
  private static final long serialVersionUID = 116362999823119568L;

  /** And conditions. */
  private TCF[] andConditions = emptyTableColumnFilters();

  /** SQL condition. */
  private String sqlCondition;
  /** Compiled SQL condition. */
  private String compiledSqlCondition;

  /** Sorting */
  private TORD[] orders = emptyTableOrders();

  /** SQL condition parameters. */
  private CF[] sqlConditionValues = null;

  /** Is this filter used for filtering data? */
  private boolean used;

  /** SQL conditions are joined by OR. */
  private boolean sqlConditionsJoinedByOr = false;

  /**
   * Null by default, unlike andConditions and orders. Its mode is chosen by idsInNegative.
   */
  private List<ID> ids = null;

  /**
   * Read in positive or negative mode through gidsInNegative, not idsInNegative.
   */
  private List<ID> gids = null;
  /**
   * Should be values in {@code ids} interpreted as a negative filter? So in positive mode, data with such {@code ids}
   * will be returned; in negative mode, data with ids other than filter contains will be returned
   */
  private boolean idsInNegative;

  /**
   * Kept apart from idsInNegative, so ids and gids can each be positive or negative on their own.
   */
  private boolean gidsInNegative;

  /**
   * @return column filters
   */
  public TCF[] getAndConditions() {
    // Returns the stored array itself, so changing its elements changes this filter.
    return andConditions;
  }

  /**
   * @param andConditions
   *          column filters
   */
  public void setAndConditions(TCF[] andConditions) {
    // Accepts null, which replaces the empty array from emptyTableColumnFilters, so readers cannot
    // assume a non-null array.
    this.andConditions = andConditions;
  }

  /**
   * Get the array of {@link TableOrderTO} objects.
   *
   * @return the array of {@link TableOrderTO} objects.
   */
  public TORD[] getOrders() {
    return orders;
  }

  /**
   * Set the column sorting.
   *
   * @param orders
   *          the sorting to set
   */
  public void setOrders(TORD[] orders) {
    // Accepts null, which replaces the empty array from emptyTableOrders.
    this.orders = orders;
  }

  /**
   * @return Is this filter used for filtering data?
   */
  public boolean isUsed() {
    return used;
  }

  /**
   * @param used
   *          Is this filter used for filtering data?
   */
  public void setUsed(boolean used) {
    this.used = used;
  }

  /**
   * @return SQL condition.
   */
  public String getSqlCondition() {
    return sqlCondition;
  }

  /**
   * @param sqlCondition
   *          SQL condition.
   */
  public void setSqlCondition(String sqlCondition) {
    // Sets only sqlCondition. compiledSqlCondition is not cleared or recomputed, so callers must
    // keep the two in step.
    this.sqlCondition = sqlCondition;
  }

  /**
   * @return SQL condition parameters.
   */
  public CF[] getSqlConditionValues() {
    return sqlConditionValues;
  }

  /**
   * @param sqlConditionValues
   *          SQL condition parameters.
   */
  public void setSqlConditionValues(CF[] sqlConditionValues) {
    // Unlike andConditions and orders, this starts as null rather than an empty array.
    this.sqlConditionValues = sqlConditionValues;
  }

  /**
   * @return compiled SQL condition
   */
  public String getCompiledSqlCondition() {
    return compiledSqlCondition;
  }

  /**
   * @param compiledSqlCondition
   *          compiled SQL condition
   */
  public void setCompiledSqlCondition(String compiledSqlCondition) {
    // Stored as given. Nothing here derives it from sqlCondition.
    this.compiledSqlCondition = compiledSqlCondition;
  }

  /**
   * @return SQL conditions are joined by OR
   */
  public boolean isSqlConditionsJoinedByOr() {
    return sqlConditionsJoinedByOr;
  }

  /**
   * @param sqlConditionsJoinedByOr
   *          SQL conditions are joined by OR
   */
  public void setSqlConditionsJoinedByOr(boolean sqlConditionsJoinedByOr) {
    // Defaults to false.
    this.sqlConditionsJoinedByOr = sqlConditionsJoinedByOr;
  }

  /**
   * Creates new TCF array with zero length
   */
  protected abstract TCF[] emptyTableColumnFilters();

  /**
   * Creates new TORD array with zero length
   */
  protected abstract TORD[] emptyTableOrders();

  public List<ID> getIds() {
    return ids;
  }

  /**
   * Stores the list itself, so later changes made by the caller show through.
   */
  public void setIds(List<ID> ids) {
    this.ids = ids;
  }

  public boolean isIdsInNegative() {
    return idsInNegative;
  }

  public void setIdsInNegative(boolean idsInNegative) {
    this.idsInNegative = idsInNegative;
  }

  public List<ID> getGids() {
    return gids;
  }

  public void setGids(List<ID> gids) {
    this.gids = gids;
  }

  public boolean isGidsInNegative() {
    return gidsInNegative;
  }

  public void setGidsInNegative(boolean gidsInNegative) {
    this.gidsInNegative = gidsInNegative;
  }

}
