/*
 * Lists twelve filter operators: comparisons, text matches and emptiness checks.
 */
package com.garnolor.xstandalone.commons.gwt.filters;

public enum AtcFilterOperatorType {
    EQ,
    NEQ,
    LTE,
    GTE,
    LT,
    GT,
    CONTAINS,
    EXCEPT,
    BEGINS_WITH,
    ENDS_WITH,
    IS_EMPTY,
    IS_NOT_EMPTY;
}
