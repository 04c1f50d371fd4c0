/*
 * Stores and reads per-table client UI settings, meaning column layout and filter setups, through
 * a ValueStore that wraps a backing store. Each kind of setting has its own record, keyed by data
 * type, table name as text and a kind tag. Column settings are kept as one attribute per column,
 * holding a semicolon-separated string. Filters are turned into JSON text under a "root"
 * attribute, and the latest-filter record also carries a "fav" index. Results come back through
 * IValueSelectedCallback, writes report completion through onDone, and subclasses supply the value
 * codec, eval-mode lookup, date format and default filter.
 */
package com.garnolor.xstandalone.commons.gwt.valueStore;

import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;
import com.garnolor.xstandalone.commons.gwt.data.codec.ITypedValueCodec;
import com.garnolor.xstandalone.commons.gwt.logger.GWTLogging;
import com.garnolor.xstandalone.commons.gwt.logger.IAtcLogger;
import com.garnolor.xstandalone.commons.gwt.util.GwtStringUtil;
import com.garnolor.xstandalone.commons.gwt.util.UnitSizeData;
import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValue;
import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValueRecord;
import com.garnolor.xstandalone.commons.gwt.valueStore.IValueStore.IValueRecordKey;
import com.google.gwt.dom.client.Style;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONBoolean;
import com.google.gwt.json.client.JSONNull;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * TABLE_ID becomes part of the record key through String.valueOf, VALUE is the filter value type
 * handled by getCodec, and EVAL_MODE is the evaluation mode mapped back through getEvalMode.
 */
public abstract class ClientSettingsImplBase<TABLE_ID, VALUE, EVAL_MODE> implements IColumnClientSettingsStore<TABLE_ID>,
        IFilterClientSettingsStore<TABLE_ID, VALUE, EVAL_MODE> {

    protected static final IAtcLogger logger = GWTLogging.getLogger(ClientSettingsImplBase.class);

    /**
     * Third key part for the record that holds column settings; that record has one attribute per
     * column name.
     */
    public static final String ATTRIBUTE_TYPE_COLUMN_SETTINGS = "columnSettings";

    /**
     * Separates the five fields of a stored column setting; a display type that itself contains
     * this separator changes the field count, and parseValue then returns null for that column.
     */
    public static final String FIELD_SEP = ";";

    /**
     * Attribute names inside a filter record: "root" holds the JSON text of one filter or of a
     * filter array, and "fav" holds a decimal index, written only into the latest-filter record.
     */
    private final static String ATTR_ROOT_KEY = "root";
    private final static String ATTR_FAV_KEY = "fav";

    /**
     * Third key parts that keep the latest filter, the filter history and the saved filters in
     * three separate records per type and table.
     */
    private static final String ATTRIBUTE_TYPE_FILTER_LATEST = "filterLatest";
    private static final String ATTRIBUTE_TYPE_FILTER_HISTORY = "filterHistory";
    private static final String ATTRIBUTE_TYPE_FILTER_STORED = "filterStored";

    /**
     * JSON member names of one serialized filter setup; the SQL condition member is left out
     * entirely when the condition is null.
     */
    private static final String ATTRIBUTE_FILTER_SETTINGS_NAME = "name";
    private static final String ATTRIBUTE_FILTER_SETTINGS_ENABLED = "enabled";
    private static final String ATTRIBUTE_FILTER_SETTINGS_EVALMODE = "eM";
    private static final String ATTRIBUTE_FILTER_SETTINGS_DATE = "date";
    private static final String ATTRIBUTE_FILTER_SETTINGS_SQL_CONDITION = "sql";
    private static final String ATTRIBUTE_FILTER_SETTINGS_COLUMN_FILTERS = "cFilters";
    private static final String ATTRIBUTE_FILTER_SETTINGS_COLUMN_SORT = "cSort";

    /**
     * JSON member names for column-filter and column-sort objects; "name" and "type" are shared by
     * both kinds of object.
     */
    private static final String ATTR_FILTER_COL_NAME = "name";
    private static final String ATTR_FILTER_COL_TYPE = "type";
    private static final String ATTR_FILTER_COL_OPERATOR = "op";
    private static final String ATTR_FILTER_COL_VALUE = "value";
    private static final String ATTR_FILTER_COL_CASE_SENSITIVE = "csens";
    private static final String ATTR_FILTER_COL_SORT_ASC = "sortAsc";
    private static final String ATTR_FILTER_COL_GUI_TYPE = "guiType";

    /**
     * A generic value store sitting just above the backing store.
     */
    protected ValueStore store;

    protected AppPrefix app;

    protected enum AppPrefix {
        MDA,
        RDM
    }

    /**
     * All reads and writes of this class go through this ValueStore, and the cache flag is handed
     * to it unchanged.
     */
    protected ClientSettingsImplBase(IValueStore backingStore, AppPrefix app, boolean cache) {
        store = new ValueStore(backingStore, cache);
        this.app = app;
    }

    @Override
    public void flush(Runnable onDone) {
        store.flush(onDone);
    }

    /**
     * Key of the single record that holds every column of one table; a null tableName becomes the
     * text "null" through String.valueOf.
     */
    private ValueRecordKeyImpl createColumnsKey(String dataType, TABLE_ID tableName) {
        return new ValueRecordKeyImpl(dataType, String.valueOf(tableName), ATTRIBUTE_TYPE_COLUMN_SETTINGS);
    }

    @Override
    public void storeColumnSettings(String dataType, TABLE_ID tableName,
            Map<String, ? extends IColumnVisualSetup> columnSettings, Runnable onDone) {
        logger.finest("Storing column settings, columns:"
                + (columnSettings.isEmpty() ? "empty" : columnSettings.size()));

        List<IValueRecord> recs = new ArrayList<>();

        Map<String, IValue> attrMap = new HashMap<>();

        IValueRecordKey key = createColumnsKey(dataType, tableName);

        // Each column becomes one attribute named by its map key, holding the five-field string
        // from toString; the record is built only from the columns in this map.
        for (Map.Entry<String, ? extends IColumnVisualSetup> col : columnSettings.entrySet()) {
            IColumnVisualSetup cs = col.getValue();

            IValue val = new ValueImpl(toString(cs));

            attrMap.put(col.getKey(), val);
        }

        recs.add(new ValueRecordImpl(key, attrMap));

        // The whole column map is sent as one record in a single store call, and onDone is passed
        // on to the store.
        store.store(recs, onDone);
    }

    @Override
    public void readColumnSettings(String dataType, TABLE_ID tableName,
            IValueSelectedCallback<Map<String, IColumnVisualSetup>> callback) {
        IValueRecordKey key = createColumnsKey(dataType, tableName);

        // A missing record (null map) yields an empty map; every entry is decoded by parseValue,
        // so an entry without five fields is kept as a null value under its column name.
        store.read(key, new IValueSelectedCallback<Map<String, IValue>>() {
            @Override
            public void execute(Map<String, IValue> value) {
                Map<String, IColumnVisualSetup> cMap = new HashMap<>();
                if (value != null) {
                    for (Map.Entry<String, IValue> entry : value.entrySet()) {
                        IColumnVisualSetup settings = parseValue(entry.getValue().readString());
                        cMap.put(entry.getKey(), settings);
                    }
                }
                callback.execute(cMap);
            }

            @Override
            public boolean onFailure(boolean isPermissionError, String message) {
                throw new IllegalStateException("Problem reading values "
                        + (isPermissionError ? "(permission error)" : "") + message);
            }
        });
    }

    /**
     * Writes width;unit;visible;displayType;order. For example, a width of 120 PX, visible,
     * display type "text" and order 3 gives "120;PX;true;text;3" when the size prints as 120, and
     * a null display type leaves its field empty.
     */
    private String toString(IColumnVisualSetup settings) {
        StringBuilder sb = new StringBuilder();

        UnitSizeData usd = settings.getWidth();
        if (usd != null) {
            sb.append(usd.getSize()).append(FIELD_SEP);
            sb.append(usd.getUnit().name());
        } else {
            // With no width, both the size field and the unit field stay empty, so the string
            // still has five fields, e.g. ";;true;text;3".
            sb.append(FIELD_SEP);
        }
        sb.append(FIELD_SEP);
        sb.append(Boolean.valueOf(settings.isVisible()).toString());
        sb.append(FIELD_SEP);
        sb.append(GwtStringUtil.nvl(settings.getDisplayType(), ""));
        sb.append(FIELD_SEP);
        sb.append(settings.getOrder());
        return sb.toString();
    }

    /**
     * Reverses toString. String.split drops only trailing empty strings, and order is never empty,
     * so an empty width and unit or an empty display type still yield five parts.
     */
    private IColumnVisualSetup parseValue(String value) {
        UnitSizeData usd = null;
        String sType = "";
        boolean visible = true;
        // These defaults apply when a field is missing or cannot be parsed: no width, visible,
        // empty display type and order -1.
        int order = -1;

        if (value != null) {
            String[] parts = value.split(FIELD_SEP);
            if (parts.length == 5) {
                String sWidth = parts[0];
                String sUnit = parts[1];

                // A width is rebuilt only when both size and unit are present; the unit text must
                // match a Style.Unit constant name, which is what toString writes with name().
                if (sWidth.length() > 0 && sUnit.length() > 0) {
                    usd = new UnitSizeData(Double.valueOf(sWidth), Style.Unit.valueOf(sUnit));
                }

                visible = Boolean.parseBoolean(parts[2]);
                sType = parts[3];

                // A bad order value is logged and left at -1 instead of failing the whole column.
                try {
                    order = Integer.parseInt(parts[4]);
                } catch (NumberFormatException e) {
                    logger.warning("Cannot parse order value from: '" + parts[4] + "' resetting");
                }

                return new ColumnSettingsImpl(usd, visible, sType, order);
            }
        }
        // Reached for a null string or for any field count other than five.
        return null;
    }

    /**
     * Converts filter values to and from JSON; it is used for a lone value and for each element of
     * a value array.
     */
    protected abstract ITypedValueCodec<VALUE, JSONValue> getCodec();

    /**
     * Returned by readLatestFilterSetting when no latest filter is stored.
     */
    protected abstract IEntityFilterSetup<VALUE, EVAL_MODE> getInitialFilterSettings();

    /**
     * Must accept the text that serializeFilter writes with String.valueOf(evalMode).
     */
    protected abstract EVAL_MODE getEvalMode(String evalModeName);

    /**
     * Used both to write and to parse a filter's date, so the same pattern must serve both
     * directions.
     */
    protected abstract DateTimeFormat getDateTimeFormat();

    private IValueRecordKey createRecentFilterKey(String type, TABLE_ID tableName) {
        return new ValueRecordKeyImpl(type, String.valueOf(tableName), ATTRIBUTE_TYPE_FILTER_LATEST);
    }

    private IValueRecordKey createHistoryFilterKey(String type, TABLE_ID tableName) {
        return new ValueRecordKeyImpl(type, String.valueOf(tableName), ATTRIBUTE_TYPE_FILTER_HISTORY);
    }

    private IValueRecordKey createStoredFilterKey(String type, TABLE_ID tableName) {
        return new ValueRecordKeyImpl(type, String.valueOf(tableName), ATTRIBUTE_TYPE_FILTER_STORED);
    }

    @Override
    public void readLatestFilterSetting(String type, TABLE_ID tableName,
            IValueSelectedCallback<IEntityFilterSetup<VALUE, EVAL_MODE>> callback) {
        IValueRecordKey recordKey = createRecentFilterKey(type, tableName);
        // The "root" attribute of the latest record holds one JSON object; parseStrict reads it,
        // and it yields at most one filter setup.
        store.read(recordKey, value -> {
            if (value != null) {
                IValue recent = value.get(ATTR_ROOT_KEY);
                List<IEntityFilterSetup<VALUE, EVAL_MODE>> collector = new ArrayList<>();
                if (recent != null) {
                    final JSONObject jso = JSONParser.parseStrict(recent.readString()).isObject();
                    setupFilterSetting(jso, collector::add);
                }
                // Falls back to getInitialFilterSettings when the record exists but has no "root",
                // for example when only a favorite index was stored.
                callback.execute(collector.isEmpty() ? getInitialFilterSettings() : collector.get(0));
            } else {
                callback.execute(getInitialFilterSettings());
            }
        });
    }

    @Override
    public void readLatestFilterFavSetting(String type, TABLE_ID tableName, IValueSelectedCallback<Integer> callback) {
        IValueRecordKey recordKey = createRecentFilterKey(type, tableName);
        store.read(recordKey, value -> {
            // The containsKey check means a latest record that holds only a filter is not read as
            // a favorite; with no record, or no "fav" attribute, the callback gets null.
            if (value != null && value.containsKey(ATTR_FAV_KEY)) {
                IValue recent = value.get(ATTR_FAV_KEY);
                // Parsed from the decimal text that storeLatestFilterFavSetting writes, so "2"
                // gives 2.
                Integer index = Integer.valueOf(recent.readString());
                callback.execute(index);
            } else {
                callback.execute(null);
            }
        });
    }

    @Override
    public void readFilterHistorySettings(String type, TABLE_ID tableName,
            IValueSelectedCallback<List<IEntityFilterSetup<VALUE, EVAL_MODE>>> callback) {
        IValueRecordKey recordKey = createHistoryFilterKey(type, tableName);
        read(callback, recordKey);
    }

    @Override
    public void readStoredFilterSettings(String type, TABLE_ID tableName,
            IValueSelectedCallback<List<IEntityFilterSetup<VALUE, EVAL_MODE>>> callback) {
        IValueRecordKey recordKey = createStoredFilterKey(type, tableName);
        read(callback, recordKey);
    }

    /**
     * Shared reader for the history and saved-filter records, where "root" holds a JSON array of
     * filter objects that is decoded in array order.
     */
    private void read(IValueSelectedCallback<List<IEntityFilterSetup<VALUE, EVAL_MODE>>> callback,
            IValueRecordKey recordKey) {
        store.read(recordKey, value -> {
            if (value != null) {
                List<IEntityFilterSetup<VALUE, EVAL_MODE>> collector = new ArrayList<>();
                IValue allRecent = value.get(ATTR_ROOT_KEY);
                if (allRecent != null) {
                    final JSONArray jsa = JSONParser.parseStrict(allRecent.readString()).isArray();
                    for (int i = 0; i < jsa.size(); i++) {
                        JSONValue jsv = jsa.get(i);
                        JSONObject jso;
                        // Elements that are JSON null or not objects are skipped, so the list can
                        // be shorter than the array.
                        if (jsv != null && (jso = jsv.isObject()) != null) {
                            setupFilterSetting(jso, collector::add);
                        }
                    }
                }
                callback.execute(collector);
            } else {
                // A missing record gives an immutable empty list rather than null.
                callback.execute(Collections.emptyList());
            }
        });
    }

    /**
     * Rebuilds one filter setup from the object that serializeFilter writes and passes it to the
     * collector; name, enabled, eM and date are read as required members.
     */
    private void setupFilterSetting(JSONObject jso, Consumer<IEntityFilterSetup<VALUE, EVAL_MODE>> collector) {
        JSONString jsonName = jso.get(ATTRIBUTE_FILTER_SETTINGS_NAME).isString();
        // A JSON null name yields null, because isString returns null for JSON null.
        String name = jsonName == null ? null : jsonName.stringValue();
        boolean enabled = jso.get(ATTRIBUTE_FILTER_SETTINGS_ENABLED).isBoolean().booleanValue();
        EVAL_MODE evalMode = getEvalMode(jso.get(ATTRIBUTE_FILTER_SETTINGS_EVALMODE).isString().stringValue());
        JSONValue jsonSqlC = jso.get(ATTRIBUTE_FILTER_SETTINGS_SQL_CONDITION);
        // serializeFilter omits "sql" when the condition is null, so a missing member reads back
        // as null.
        String sqlCondition = jsonSqlC == null ? null : jsonSqlC.isString().stringValue();
        String dateStr = jso.get(ATTRIBUTE_FILTER_SETTINGS_DATE).isString().stringValue();
        // Parsed with the same format that serializeFilter used to write the date.
        Date date = getDateTimeFormat().parse(dateStr);

        List<IEntityColumnFilter<VALUE>> columnFilters = new ArrayList<>();
        // When "cFilters" or "cSort" is not an array, the matching list stays empty.
        final JSONArray cJs = jso.get(ATTRIBUTE_FILTER_SETTINGS_COLUMN_FILTERS).isArray();
        if (cJs != null) {
            setupColumnFilters(cJs, columnFilters::add);
        }

        List<IColumnSort> columnSorts = new ArrayList<>();
        final JSONArray sJs = jso.get(ATTRIBUTE_FILTER_SETTINGS_COLUMN_SORT).isArray();
        if (sJs != null) {
            setupColumnSorts(sJs, columnSorts::add);
        }

        collector.accept(new EntityFilterSetup<>(name, enabled, evalMode, sqlCondition, columnFilters, columnSorts,
                date));
    }

    /**
     * Non-object elements are skipped; the others are mapped by setupColumn in array order.
     */
    private void setupColumnFilters(JSONArray columns, Consumer<IEntityColumnFilter<VALUE>> collector) {
        int count = columns.size();
        for (int i = 0; i < count; i++) {
            final JSONValue cVal = columns.get(i);
            final JSONObject jso = cVal.isObject();
            if (jso != null) {
                collector.accept(setupColumn(jso));
            }
        }
    }

    /**
     * Reverses serializeColumn; "type" may be missing, and "guiType" may be missing or JSON null,
     * and each of those gives null.
     */
    private IEntityColumnFilter<VALUE> setupColumn(JSONObject jso) {
        String columnName = jso.get(ATTR_FILTER_COL_NAME).isString().stringValue();
        JSONValue oType = jso.get(ATTR_FILTER_COL_TYPE);
        String columnType = oType != null ? oType.isString().stringValue() : null;
        boolean caseSensitive = jso.get(ATTR_FILTER_COL_CASE_SENSITIVE).isBoolean().booleanValue();
        String operator = jso.get(ATTR_FILTER_COL_OPERATOR).isString().stringValue();
        JSONValue typeValue = jso.get(ATTR_FILTER_COL_GUI_TYPE);
        JSONString typeString = typeValue != null ? typeValue.isString() : null;
        String type = typeString != null ? typeString.stringValue() : null;

        final JSONValue jValue = jso.get(ATTR_FILTER_COL_VALUE);

        final List<VALUE> values;
        // Mirrors serializeValues: an array is decoded element by element, and any other value is
        // decoded as a single value. A null decode result gives an empty list, so ["a","b"] gives
        // two values and "a" gives one.
        if (jValue.isArray() != null) {
            values = getValues(jValue.isArray());
        } else {
            VALUE tValue = getCodec().decode(jValue);
            values = tValue == null ? Collections.emptyList() : Collections.singletonList(tValue);
        }

        return new EntityColumnFilterSetup<>(columnName, columnType, operator, values, type, caseSensitive);
    }

    private List<VALUE> getValues(JSONArray array) {
        List<VALUE> values = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // Every element is decoded and added, so null decode results stay in the list.
            values.add(getCodec().decode(array.get(i)));
        }
        return values;
    }

    private void setupColumnSorts(JSONArray sorts, Consumer<IColumnSort> collector) {
        int count = sorts.size();
        for (int i = 0; i < count; i++) {
            final JSONValue cVal = sorts.get(i);
            final JSONObject jso = cVal.isObject();
            if (jso != null) {
                collector.accept(setupColumnSort(jso));
            }
        }
    }

    private IColumnSort setupColumnSort(JSONObject jso) {
        // serializeSortColumn writes "" for a missing column name, and the stored name passes
        // through trimToNull here.
        String columnName = GwtStringUtil.trimToNull(jso.get(ATTR_FILTER_COL_NAME).isString().stringValue());
        String columnType = jso.get(ATTR_FILTER_COL_TYPE).isString().stringValue();
        boolean isAsc = jso.get(ATTR_FILTER_COL_SORT_ASC).isBoolean().booleanValue();
        return new ColumnSort(columnName, columnType, isAsc);
    }

    @Override
    public void storeLatestFilterSetting(String type, TABLE_ID tableName, IEntityFilterSetup<VALUE, EVAL_MODE> filter,
            Runnable onDone) {
        // A null filter writes nothing and only runs onDone.
        if (filter != null) {
            IValueRecordKey key = createRecentFilterKey(type, tableName);
            // The latest record holds both the "root" filter and the "fav" index. This reads the
            // current map, or starts an empty one when there is no record yet, and writes it back
            // with one entry replaced, so the other entry is kept.
            store.read(key, current -> {
                Map<String, IValue> map = current != null ? current : new HashMap<>();
                // The filter is stored as the text of its JSON object, which is what
                // readLatestFilterSetting parses.
                IValue recent = new ValueImpl(serializeFilter(filter).toString());
                map.put(ATTR_ROOT_KEY, recent);
                IValueRecord record = new ValueRecordImpl(key, map);
                store.store(Collections.singletonList(record), onDone);
            });
        } else {
            onDone.run();
        }
    }

    @Override
    public void storeLatestFilterFavSetting(String type, TABLE_ID tableName, Integer index, Runnable onDone) {
        // A null index writes nothing and only runs onDone.
        if (index != null) {
            IValueRecordKey key = createRecentFilterKey(type, tableName);
            // Same read, merge and write as storeLatestFilterSetting, but only "fav" is replaced,
            // so a stored latest filter is kept.
            store.read(key, current -> {
                Map<String, IValue> map = current != null ? current : new HashMap<>();
                // Stored as decimal text, so index 2 becomes "2".
                map.put(ATTR_FAV_KEY, new ValueImpl(String.valueOf(index)));
                IValueRecord record = new ValueRecordImpl(key, map);
                store.store(Collections.singletonList(record), onDone);
            });
        } else {
            onDone.run();
        }
    }

    @Override
    public void storeFilterHistorySetting(String type, TABLE_ID tableName,
            List<IEntityFilterSetup<VALUE, EVAL_MODE>> filters, Runnable onDone) {
        IValueRecordKey key = createHistoryFilterKey(type, tableName);
        store(filters, onDone, key);
    }

    @Override
    public void storeStoredFilterSettings(String type, TABLE_ID tableName,
            List<IEntityFilterSetup<VALUE, EVAL_MODE>> filters, Runnable onDone) {
        IValueRecordKey key = createStoredFilterKey(type, tableName);
        store(filters, onDone, key);
    }

    /**
     * Writes a fresh record holding only "root", which replaces the whole previous list; a null
     * list writes nothing and only runs onDone, while an empty list writes "[]".
     */
    private void store(List<IEntityFilterSetup<VALUE, EVAL_MODE>> filters, Runnable onDone,
            IValueRecordKey recordKey) {
        if (filters != null) {
            Map<String, IValue> map = new HashMap<>();
            IValue allRecent = new ValueImpl(serializeFilters(filters).toString());
            map.put(ATTR_ROOT_KEY, allRecent);
            IValueRecord record = new ValueRecordImpl(recordKey, map);
            store.store(Collections.singletonList(record), onDone);
        } else {
            onDone.run();
        }
    }

    /**
     * Position i of the list becomes index i of the array, so the order survives a read through
     * read().
     */
    private JSONArray serializeFilters(List<IEntityFilterSetup<VALUE, EVAL_MODE>> filters) {
        final JSONArray jsa = new JSONArray();
        int filtersSize = filters.size();
        for (int i = 0; i < filtersSize; i++) {
            IEntityFilterSetup<VALUE, EVAL_MODE> filter = filters.get(i);
            final JSONObject jso = serializeFilter(filter);
            jsa.set(i, jso);
        }
        return jsa;

    }

    /**
     * Name uses JSON null when missing, sql is omitted when null, and column filters and sorts are
     * always arrays; this matches what setupFilterSetting expects.
     */
    private JSONObject serializeFilter(IEntityFilterSetup<VALUE, EVAL_MODE> filter) {
        JSONObject jso = new JSONObject();
        jso.put(ATTRIBUTE_FILTER_SETTINGS_NAME,
                filter.getName() != null ? new JSONString(filter.getName()) : JSONNull.getInstance());
        jso.put(ATTRIBUTE_FILTER_SETTINGS_ENABLED, JSONBoolean.getInstance(filter.isEnabled()));
        // The eval mode is written as String.valueOf text, which getEvalMode must map back.
        jso.put(ATTRIBUTE_FILTER_SETTINGS_EVALMODE, new JSONString(String.valueOf(filter.getEvalMode())));
        if (filter.getSqlCondition() != null) {
            jso.put(ATTRIBUTE_FILTER_SETTINGS_SQL_CONDITION, new JSONString(filter.getSqlCondition()));
        }
        jso.put(ATTRIBUTE_FILTER_SETTINGS_DATE, new JSONString(getDateTimeFormat().format(filter.getDate())));
        jso.put(ATTRIBUTE_FILTER_SETTINGS_COLUMN_FILTERS, serializeColumns(filter.getColumnFilters()));
        jso.put(ATTRIBUTE_FILTER_SETTINGS_COLUMN_SORT, serializeSortColumns(filter.getSort()));
        return jso;
    }

    /**
     * Keeps list order, and setupColumnFilters reads the entries back in that order.
     */
    private JSONArray serializeColumns(List<IEntityColumnFilter<VALUE>> filters) {
        final JSONArray jsa = new JSONArray();
        int filtersSize = filters.size();
        for (int i = 0; i < filtersSize; i++) {
            IEntityColumnFilter<VALUE> filter = filters.get(i);
            jsa.set(i, serializeColumn(filter));
        }
        return jsa;
    }

    private JSONObject serializeColumn(IEntityColumnFilter<VALUE> filter) {
        JSONObject jso = new JSONObject();
        List<VALUE> v = filter.getValues();
        jso.put(ATTR_FILTER_COL_NAME, new JSONString(filter.getColumnName()));
        jso.put(ATTR_FILTER_COL_TYPE, new JSONString(filter.getColumnType()));
        jso.put(ATTR_FILTER_COL_CASE_SENSITIVE, JSONBoolean.getInstance(filter.isCaseSensitive()));
        jso.put(ATTR_FILTER_COL_OPERATOR, new JSONString(filter.getOperator()));
        jso.put(ATTR_FILTER_COL_GUI_TYPE,
                filter.getGuiType() != null ? new JSONString(filter.getGuiType()) : JSONNull.getInstance());
        jso.put(ATTR_FILTER_COL_VALUE, serializeValues(v));
        return jso;
    }

    /**
     * Encoding depends on the count: a null or empty list gives JSON null, one value gives that
     * encoded value alone, and more values give an array. So ["a"] is written as "a", and
     * ["a","b"] as an array.
     */
    private JSONValue serializeValues(List<VALUE> v) {
        if (v == null || v.size() == 0) {
            return JSONNull.getInstance();
        } else if (v.size() == 1) {
            return getCodec().encode(v.get(0));
        } else {
            final JSONArray jsa = new JSONArray();
            int size = v.size();
            for (int i = 0; i < size; i++) {
                jsa.set(i, getCodec().encode(v.get(i)));
            }
            return jsa;
        }
    }

    private JSONArray serializeSortColumns(List<IColumnSort> sort) {
        final JSONArray jsa = new JSONArray();
        int sortSize = sort.size();
        for (int i = 0; i < sortSize; i++) {
            IColumnSort sortCol = sort.get(i);
            jsa.set(i, serializeSortColumn(sortCol));
        }
        return jsa;
    }

    private JSONObject serializeSortColumn(IColumnSort sort) {
        JSONObject jso = new JSONObject();
        // A null column name is stored as an empty string, since a JSONString is always written
        // here.
        jso.put(ATTR_FILTER_COL_NAME, new JSONString(sort.getColumnName() != null ? sort.getColumnName() : ""));
        jso.put(ATTR_FILTER_COL_TYPE, new JSONString(sort.getColumnType()));
        jso.put(ATTR_FILTER_COL_SORT_ASC, JSONBoolean.getInstance(sort.isAscending()));
        return jso;
    }

}
