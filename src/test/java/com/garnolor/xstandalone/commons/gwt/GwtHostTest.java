/*
 * Tests compiled to JavaScript and run as a GWT module, covering the jobs that need browser APIs.
 * Filter settings go through the settings base class on an in-memory store and are read back
 * property by property. Logging tests change the shared default log filter and attach handlers to
 * named JDK loggers, so their outcome depends on the filter's state when they start. Asynchronous
 * tests place their checks in callbacks and call delayTestFinish, leaving finishTest to the last
 * callback.
 */
package com.garnolor.xstandalone.commons.gwt;

import com.garnolor.xstandalone.commons.gwt.cache.CachedAsyncProvider;
import com.garnolor.xstandalone.commons.gwt.data.codec.ITypedValueCodec;
import com.garnolor.xstandalone.commons.gwt.logger.GWTLogging;
import com.garnolor.xstandalone.commons.gwt.logger.IAtcLogger;
import com.garnolor.xstandalone.commons.gwt.match.GwtReplacementProcessor;
import com.garnolor.xstandalone.commons.gwt.script.ScriptLoader;
import com.garnolor.xstandalone.commons.gwt.util.GwtClientUtil;
import com.garnolor.xstandalone.commons.gwt.util.GwtCssUtils;
import com.garnolor.xstandalone.commons.gwt.valueStore.ClientSettingsImplBase;
import com.garnolor.xstandalone.commons.gwt.valueStore.ColumnSort;
import com.garnolor.xstandalone.commons.gwt.valueStore.EntityColumnFilterSetup;
import com.garnolor.xstandalone.commons.gwt.valueStore.EntityFilterSetup;
import com.garnolor.xstandalone.commons.gwt.valueStore.IFilterClientSettingsStore.IColumnSort;
import com.garnolor.xstandalone.commons.gwt.valueStore.IFilterClientSettingsStore.IEntityColumnFilter;
import com.garnolor.xstandalone.commons.gwt.valueStore.IFilterClientSettingsStore.IEntityFilterSetup;
import com.garnolor.xstandalone.commons.gwt.valueStore.MemoryValueStore;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.DivElement;
import com.google.gwt.dom.client.Document;
import com.google.gwt.event.shared.UmbrellaException;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.junit.client.GWTTestCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * The client jobs that reach browser-only APIs, compiled to JavaScript and run in HtmlUnit.
 */
public class GwtHostTest extends GWTTestCase {

    /**
     * GWTTestCase compiles and loads the module named here before running each test.
     */
    @Override
    public String getModuleName() {
        return "com.garnolor.xstandalone.commons.Commons";
    }

    /**
     * One pattern serves both the filter dates and the settings; it has whole seconds, so a date
     * parsed from it round-trips exactly.
     */
    private static DateTimeFormat format() {
        return DateTimeFormat.getFormat("yyyy-MM-dd HH:mm:ss");
    }

    /** Settings store of an application: string values, string eval modes. */
    private static class Settings extends ClientSettingsImplBase<String, String, String> {
        /**
         * Backed by a fresh in-memory store, so each Settings instance starts empty.
         */
        Settings() {
            super(new MemoryValueStore(), AppPrefix.RDM, false);
        }

        @Override
        protected ITypedValueCodec<String, JSONValue> getCodec() {
            // Values travel as JSON strings; any other JSON value decodes to null.
            return new ITypedValueCodec<String, JSONValue>() {
                @Override
                public JSONValue encode(String value) {
                    return new JSONString(value);
                }

                @Override
                public String decode(JSONValue value) {
                    return value.isString() != null ? value.isString().stringValue() : null;
                }
            };
        }

        @Override
        protected IEntityFilterSetup<String, String> getInitialFilterSettings() {
            return null;
        }

        @Override
        protected String getEvalMode(String evalModeName) {
            // Eval modes are plain strings, so the stored name is the mode itself.
            return evalModeName;
        }

        @Override
        protected DateTimeFormat getDateTimeFormat() {
            return format();
        }
    }

    /**
     * Column filters cover zero, one and two values, null and set GUI types and both case flags,
     * and the sort is descending, so one round trip exercises each shape.
     */
    private static EntityFilterSetup<String, String> filter(String name) {
        List<IEntityColumnFilter<String>> columns = new ArrayList<>();
        columns.add(new EntityColumnFilterSetup<>("none", "T", "IS_EMPTY", Collections.<String>emptyList(), null, false));
        columns.add(new EntityColumnFilterSetup<>("one", "T", "EQ", Collections.singletonList("x"), "text", true));
        columns.add(new EntityColumnFilterSetup<>("two", "T", "IN", Arrays.asList("x", "y"), "list", false));
        return new EntityFilterSetup<>(name, true, "AND", "a = 1", columns,
                Collections.singletonList(new ColumnSort("one", "T", false)), format().parse("2026-01-02 03:04:05"));
    }

    /**
     * Compares property by property; each column filter is folded into one string so a mismatch
     * shows both sides at once, and only the first sort entry is compared beyond the sort size.
     */
    private static void assertSameFilter(IEntityFilterSetup<String, String> expected, IEntityFilterSetup<String, String> actual) {
        assertEquals(expected.getName(), actual.getName());
        assertEquals(expected.isEnabled(), actual.isEnabled());
        assertEquals(expected.getEvalMode(), actual.getEvalMode());
        assertEquals(expected.getSqlCondition(), actual.getSqlCondition());
        assertEquals(expected.getDate(), actual.getDate());
        assertEquals(expected.getColumnFilters().size(), actual.getColumnFilters().size());
        for (int i = 0; i < expected.getColumnFilters().size(); i++) {
            IEntityColumnFilter<String> e = expected.getColumnFilters().get(i);
            IEntityColumnFilter<String> a = actual.getColumnFilters().get(i);
            assertEquals(e.getColumnName() + e.getColumnType() + e.getOperator() + e.getValues() + e.getGuiType() + e.isCaseSensitive(),
                    a.getColumnName() + a.getColumnType() + a.getOperator() + a.getValues() + a.getGuiType() + a.isCaseSensitive());
        }
        IColumnSort e = expected.getSort().get(0);
        IColumnSort a = actual.getSort().get(0);
        assertEquals(expected.getSort().size(), actual.getSort().size());
        assertEquals(e.getColumnName() + e.getColumnType() + e.isAscending(), a.getColumnName() + a.getColumnType() + a.isAscending());
    }

    public void testFilterSettingsAreStoredAndReadBack() {
        Settings settings = new Settings();
        EntityFilterSetup<String, String> latest = filter("latest");
        List<String> done = new ArrayList<>();
        // the first store on an empty store, then the favourite beside it in the same record
        settings.storeLatestFilterSetting("org", "T1", latest, () -> done.add("latest"));
        settings.flush();
        settings.storeLatestFilterFavSetting("org", "T1", 2, () -> done.add("fav"));
        List<IEntityFilterSetup<String, String>> history = Arrays.asList(filter("h1"), filter("h2"));
        settings.storeFilterHistorySetting("org", "T1", history, () -> done.add("history"));
        settings.storeStoredFilterSettings("org", "T1", Collections.singletonList(filter("s1")), () -> done.add("stored"));
        // Each store's callback runs in call order, and the flush callback comes last.
        settings.flush(() -> done.add("flushed"));
        assertEquals(Arrays.asList("latest", "fav", "history", "stored", "flushed"), done);

        settings.readLatestFilterSetting("org", "T1", value -> assertSameFilter(latest, value));
        settings.readLatestFilterFavSetting("org", "T1", value -> assertEquals(Integer.valueOf(2), value));
        settings.readFilterHistorySettings("org", "T1", value -> {
            assertEquals(2, value.size());
            assertSameFilter(history.get(0), value.get(0));
            assertSameFilter(history.get(1), value.get(1));
        });
        settings.readStoredFilterSettings("org", "T1", value -> assertSameFilter(filter("s1"), value.get(0)));
        // A table never stored reads as an empty list, not null.
        settings.readStoredFilterSettings("org", "T2", value -> assertTrue(value.isEmpty()));
    }

    /**
     * JDK logging handler that keeps each record it is given, so a test can see what reached a
     * named logger.
     */
    private static class Capture extends Handler {
        final List<LogRecord> records = new ArrayList<>();

        @Override
        public void publish(LogRecord record) {
            records.add(record);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }

    /**
     * The handler stays attached and loggers are shared by name, so each test uses its own logger
     * names.
     */
    private static Capture capture(String loggerName) {
        Capture capture = new Capture();
        Logger.getLogger(loggerName).addHandler(capture);
        return capture;
    }

    public void testLoggingFollowsTheFilter() {
        // The default filter is shared static state; before it is enabled, getLogger returns
        // NO_OP_LOGGER.
        GWTLogging.LoggerFilter filter = GWTLogging.DEFAULT_LOG_FILTER;
        assertSame(GWTLogging.NO_OP_LOGGER, GWTLogging.getLogger("app.Disabled"));
        filter.setEnabled(true);
        // An exact name allows only that logger, while a name ending in ".*" allows every logger
        // below the prefix, such as app.wild.sub.Any.
        filter.addAllowed("app.exact.Allowed");
        filter.addAllowed("app.wild.*");
        assertFalse(filter.isAllowed("app.late.Rejected"));
        filter.addAllowed("app.late.*");

        Capture exact = capture("app.exact.Allowed");
        Capture wild = capture("app.wild.sub.Any");
        Capture other = capture("app.other.Silent");
        Capture rejected = capture("app.late.Rejected");
        Capture late = capture("app.late.Accepted");
        GWTLogging.getLogger("app.exact.Allowed").info("exact");
        GWTLogging.getLogger("app.wild.sub.Any").warning("wild");
        GWTLogging.getLogger("app.other.Silent").severe("other");
        GWTLogging.getLogger("app.late.Rejected").info("rejected");
        IAtcLogger lateLogger = GWTLogging.getLogger("app.late.Accepted");
        lateLogger.info("late");
        // The finest message is below the level in effect, so late keeps a single record.
        lateLogger.finest("below the level");

        assertEquals("exact", exact.records.get(0).getMessage());
        assertEquals("wild", wild.records.get(0).getMessage());
        // A name not allowed gets no records at all, even at SEVERE.
        assertTrue(other.records.isEmpty());
        // a name rejected once stays rejected after a matching wildcard is added
        assertTrue(rejected.records.isEmpty());
        assertEquals(1, late.records.size());
    }

    public void testUncaughtExceptionsAreUnwrappedAndLogged() {
        RuntimeException cause = new RuntimeException("boom");
        // A wrapper with exactly one cause is unwrapped to that cause; with two causes the wrapper
        // itself is returned.
        assertSame(cause, GWTLogging.unwrapUmbrellaException(new UmbrellaException(Collections.<Throwable>singleton(cause))));
        UmbrellaException two = new UmbrellaException(new HashSet<Throwable>(Arrays.asList(cause, new RuntimeException())));
        assertSame(two, GWTLogging.unwrapUmbrellaException(two));

        Capture capture = capture("app.Uncaught");
        // Installs a GWT uncaught-exception handler that logs to the given logger at SEVERE,
        // attaching the unwrapped cause.
        GWTLogging.logUncaughtExceptions(Logger.getLogger("app.Uncaught"));
        GWT.getUncaughtExceptionHandler().onUncaughtException(new UmbrellaException(Collections.<Throwable>singleton(cause)));
        assertEquals(Level.SEVERE, capture.records.get(0).getLevel());
        assertSame(cause, capture.records.get(0).getThrown());
    }

    public void testCachedProviderBatchesOneTurnAndAnswersFromCache() {
        List<List<String>> calls = new ArrayList<>();
        // The loader records each key batch and answers every key with its length as a number.
        CachedAsyncProvider provider = new CachedAsyncProvider((keys, callback) -> {
            calls.add(Arrays.asList(keys));
            Map<String, Object> out = new HashMap<>();
            for (String key : keys) {
                out.put(key, key.length());
            }
            callback.execute(out);
        });
        List<Map<String, Object>> answers = new ArrayList<>();
        provider.getValues(new String[] {"a"}, answers::add);
        // Both requests are made before the batch is sent, so one loader call covers the union of
        // their keys, and answers come back as strings: length 1 as "1".
        provider.getValues(new String[] {"bb", "a"}, value -> {
            answers.add(value);
            assertEquals(1, calls.size());
            assertEquals(new HashSet<>(Arrays.asList("a", "bb")), new HashSet<>(calls.get(0)));
            assertEquals("1", answers.get(0).get("a"));
            assertEquals("2", value.get("bb"));
            // A key already answered is served from the cache without another loader call.
            provider.getValues(new String[] {"bb"}, cached -> {
                assertEquals("2", cached.get("bb"));
                assertEquals(1, calls.size());
                finishTest();
            });
        });
        // Nothing is fetched before the method returns, so delayTestFinish keeps the test alive
        // until finishTest in the innermost callback.
        assertTrue(calls.isEmpty());
        delayTestFinish(10000);
    }

    public void testReplacementsAreFetchedInOneCall() {
        List<String[]> calls = new ArrayList<>();
        // Keys are gathered across all texts without duplicates, so three texts cause one fetch of
        // two keys, and the values line up with the keys array by index.
        new GwtReplacementProcessor("${", "}").evaluateAsync(new String[] {"Hi ${a}!", "${b}+${a}", "plain"},
                (keys, callback) -> {
                    calls.add(keys);
                    Object[] values = new Object[keys.length];
                    for (int i = 0; i < keys.length; i++) {
                        values[i] = "a".equals(keys[i]) ? "A" : null;
                    }
                    // Key b gets null, and its placeholder becomes empty text, giving "+A"; text
                    // without placeholders passes through.
                    callback.execute(values);
                }, outputs -> assertEquals(Arrays.asList("Hi A!", "+A", "plain"), Arrays.asList(outputs)));
        assertEquals(1, calls.size());
        assertEquals(2, calls.get(0).length);
    }

    public void testCssClassesOnAnElement() {
        DivElement div = Document.get().createDivElement();
        div.setClassName("first second");
        // Class checks match whole names, so "sec" is not found in "second".
        assertTrue(GwtCssUtils.elementHasClass(div, "second"));
        assertFalse(GwtCssUtils.elementHasClass(div, "sec"));
        // Null entries are skipped and new classes are appended after a space.
        GwtCssUtils.addCssClasses(div, new String[] {"third", null});
        assertEquals("first second third", div.getClassName());
    }

    public void testModulePrefixAndServiceUrl() {
        String base = GWT.getModuleBaseURL();
        String prefix = GwtClientUtil.resolveModulePrefix();
        // The prefix is the base URL with its last directory removed: for a base of /app/mod/,
        // searching from before the final slash finds the slash after app, giving /app/.
        assertEquals(base.substring(0, base.lastIndexOf('/', base.length() - 2) + 1), prefix);
        // A level of 1 steps up once from the prefix, hence the "../" before the service name.
        assertEquals(prefix + "../svc", GwtClientUtil.createServiceUrl(prefix, 1, "svc"));
    }

    public void testScriptsLoadInOrder() {
        String base = GWT.getModuleBaseURL();
        // The callback runs once both scripts have loaded; "ab" is expected in the order the array
        // lists them, and delayTestFinish allows up to twenty seconds.
        ScriptLoader.loadScriptsSync(new String[] {base + "first.js", base + "second.js"}, () -> {
            assertEquals("ab", loadedScripts());
            finishTest();
        });
        delayTestFinish(20000);
    }

    /**
     * JSNI accessor for the loadedScripts global of the host page window, $wnd, not the module's
     * frame.
     */
    private static native String loadedScripts() /*-{
        return $wnd.loadedScripts;
    }-*/;
}
