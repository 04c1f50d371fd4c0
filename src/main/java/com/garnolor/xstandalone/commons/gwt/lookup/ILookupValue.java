/*
 * Pairs a code value with its display label; LookupValueImpl holds both in final fields.
 */
package com.garnolor.xstandalone.commons.gwt.lookup;

/** Lookup Value */
public interface ILookupValue<VALUE> {

    VALUE getCode();

    String getLabel();

    public static class LookupValueImpl<X> implements ILookupValue<X> {

        private final String label;

        private final X code;

        public LookupValueImpl(String label) {
            // A label-only value gets a null code.
            this(null, label);
        }

        public LookupValueImpl(X code, String label) {
            this.label = label;
            this.code = code;
        }

        @Override
        public X getCode() {
            return code;
        }

        @Override
        public String getLabel() {
            return label;
        }

    }
}
