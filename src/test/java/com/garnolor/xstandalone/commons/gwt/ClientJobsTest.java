/*
 * Unit tests that run the browser-independent client helpers on a plain JVM and pin their exact
 * outputs for fixed inputs. Each test builds its own objects, so no state passes between tests.
 * Asynchronous pieces are driven by hand: loaders and callbacks only record what they receive in
 * lists, and the test then completes or fails each pending request itself, which makes the order
 * of delivery explicit.
 */
package com.garnolor.xstandalone.commons.gwt;

import com.garnolor.xstandalone.commons.gwt.async.AsyncObject;
import com.garnolor.xstandalone.commons.gwt.callback.CallbackJoiner;
import com.garnolor.xstandalone.commons.gwt.callback.IValueSelectedCallback;
import com.garnolor.xstandalone.commons.gwt.collection.MultiHashMap;
import com.garnolor.xstandalone.commons.gwt.csv.GwtCsvUtils;
import com.garnolor.xstandalone.commons.gwt.data.AdaptationException;
import com.garnolor.xstandalone.commons.gwt.data.DataRowBaseImpl;
import com.garnolor.xstandalone.commons.gwt.data.DataRowSetImpl;
import com.garnolor.xstandalone.commons.gwt.data.FieldDescriptorImpl;
import com.garnolor.xstandalone.commons.gwt.data.IAdaptable;
import com.garnolor.xstandalone.commons.gwt.data.IDataEntityDescriptor;
import com.garnolor.xstandalone.commons.gwt.data.IDataField;
import com.garnolor.xstandalone.commons.gwt.data.IDataRow;
import com.garnolor.xstandalone.commons.gwt.data.IFieldLookupReference;
import com.garnolor.xstandalone.commons.gwt.data.IFieldRelationshipReference;
import com.garnolor.xstandalone.commons.gwt.iterator.GwtArrayIterator;
import com.garnolor.xstandalone.commons.gwt.lookup.ILookupValue;
import com.garnolor.xstandalone.commons.gwt.lookup.ILookupValue.LookupValueImpl;
import com.garnolor.xstandalone.commons.gwt.lookup.ILookupValuesProvider;
import com.garnolor.xstandalone.commons.gwt.lookup.ILookupValuesProvider.ILookupSuggestions;
import com.garnolor.xstandalone.commons.gwt.messages.RdmMessage;
import com.garnolor.xstandalone.commons.gwt.messages.RdmMessageSeverity;
import com.garnolor.xstandalone.commons.gwt.observable.ObservableBoolean;
import com.garnolor.xstandalone.commons.gwt.observable.ObservableVoid;
import com.garnolor.xstandalone.commons.gwt.services.DefaultServicesProvider;
import com.garnolor.xstandalone.commons.gwt.text.SafeHtmlMarker;
import com.garnolor.xstandalone.commons.gwt.util.CollectionLookupValuesProvider;
import com.garnolor.xstandalone.commons.gwt.util.GwtCommonUtil;
import com.garnolor.xstandalone.commons.gwt.util.GwtCssUtils;
import com.garnolor.xstandalone.commons.gwt.util.GwtEncodingUtil;
import com.garnolor.xstandalone.commons.gwt.util.GwtExceptionUtil;
import com.garnolor.xstandalone.commons.gwt.util.GwtIterableUtils;
import com.garnolor.xstandalone.commons.gwt.util.GwtSortUtil;
import com.garnolor.xstandalone.commons.gwt.util.GwtStringUtil;
import com.garnolor.xstandalone.commons.gwt.util.SingleLabelLookupAdapter;
import com.garnolor.xstandalone.commons.gwt.util.Stack;
import com.garnolor.xstandalone.commons.gwt.util.UnitSizeData;
import com.garnolor.xstandalone.commons.gwt.data.codec.ITypedValueCodec;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The client jobs that need no browser, run on the JVM.
 */
public class ClientJobsTest {

    @Test
    public void asyncObjectFetchesOnceAndRefetchesAfterInvalidate() {
        // Each fetch the AsyncObject starts only parks its callback here, so the test decides when
        // and with what every fetch completes; the list index is the fetch number.
        List<IValueSelectedCallback<String>> pending = new ArrayList<>();
        AsyncObject<String> value = new AsyncObject<>(pending::add);
        List<String> got = new ArrayList<>();
        // A second run while a fetch is outstanding joins it instead of starting another.
        value.run(got::add);
        value.run(got::add);
        assertEquals(1, pending.size());
        // Invalidating mid-fetch means the stale answer reaches no caller; by the time it arrives
        // a second fetch is pending, and both waiting callbacks get its answer.
        value.invalidate();
        pending.get(0).execute("stale");
        assertTrue(got.isEmpty());
        assertEquals(2, pending.size());
        pending.get(1).execute("fresh");
        assertEquals(Arrays.asList("fresh", "fresh"), got);
        // With a served value and no invalidation, run answers from the cache: no new fetch, and
        // got grows from two to three.
        value.run(got::add);
        assertEquals(2, pending.size());
        assertEquals(3, got.size());

        // The third fetch fails; the message reaches the waiting callback's onFailure and the
        // object is left idle, so the next run fetches anew.
        value.invalidate();
        List<String> failures = new ArrayList<>();
        value.run(new IValueSelectedCallback<String>() {
            public void execute(String v) {
                fail();
            }

            public boolean onFailure(boolean isPermissionError, String message) {
                return failures.add(message);
            }
        });
        pending.get(2).onFailure(false, "down");
        assertEquals(Collections.singletonList("down"), failures);
        assertFalse(value.isInProgress());

        // a waiting callback that retries on failure, one that refreshes on a served value
        value.run(new IValueSelectedCallback<String>() {
            public void execute(String v) {
                got.add("retried " + v);
            }

            public boolean onFailure(boolean isPermissionError, String message) {
                value.run(this);
                return true;
            }
        });
        pending.get(3).onFailure(false, "down");
        value.run(v -> {
            if (v.equals("old")) {
                value.invalidate();
                value.run(got::add);
            }
        });
        value.run(got::add);
        // The fifth fetch answers "old": the retrying callback records it and the lambda
        // invalidates, so the plain consumer registered just before is not given "old" but waits
        // with the lambda's consumer for the sixth fetch, and both receive "new".
        pending.get(4).execute("old");
        assertEquals(6, pending.size());
        pending.get(5).execute("new");
        assertEquals(Arrays.asList("retried old", "new", "new"), got.subList(3, got.size()));
    }

    @Test
    public void joinerWaitsForAllValuesAndForwardsFailure() {
        List<String> joined = new ArrayList<>();
        List<String> failures = new ArrayList<>();
        // The final callback runs only once both named values have arrived, reading each by name
        // with its own type.
        CallbackJoiner<String> joiner = new CallbackJoiner<>(2, new IValueSelectedCallback<CallbackJoiner.IJoinedValues<String>>() {
            public void execute(CallbackJoiner.IJoinedValues<String> values) {
                joined.add(values.<String>get("a") + values.<Integer>get("b"));
            }

            public boolean onFailure(boolean isPermissionError, String message) {
                return failures.add(message + isPermissionError);
            }
        });
        // Adapters and consumers fill the same slots: "a" alone joins nothing, and "b" through a
        // consumer completes the pair as "x1".
        joiner.<String>createAdapter("a").execute("x");
        assertTrue(joined.isEmpty());
        joiner.<Integer>createConsumer("b").accept(1);
        assertEquals(Collections.singletonList("x1"), joined);

        // This joiner reports into an adapter of the first, so its failure reaches the first
        // joiner's onFailure with the permission flag kept, recorded as "deniedtrue"; the later
        // value for "b" adds no second failure.
        CallbackJoiner<String> failing = new CallbackJoiner<>(2, joiner.createAdapter("c"));
        failing.createAdapter("a").onFailure(true, "denied");
        failing.<String>createAdapter("b").execute("late");
        assertEquals(Collections.singletonList("deniedtrue"), failures);
    }

    @Test
    public void lookupsSuggestionsAndLabels() {
        // Key 2 appears twice, and the map keeps the later label "Second" for it.
        List<ILookupValue<Integer>> items = Arrays.asList(new LookupValueImpl<>(1, "One"), new LookupValueImpl<>(2, "Two"),
                new LookupValueImpl<>(2, "Second"));
        ILookupValuesProvider<Integer> lookup = CollectionLookupValuesProvider.from(items);
        List<Object> got = new ArrayList<>();
        // Keys 1, 2 and 3 give a map with entries only for the two known keys; a single unknown
        // key is answered with null.
        lookup.provide(new HashSet<>(Arrays.asList(1, 2, 3)), got::add);
        Map<?, ?> map = (Map<?, ?>) got.get(0);
        assertEquals(2, map.size());
        assertEquals("Second", ((ILookupValue<?>) map.get(2)).getLabel());
        lookup.provide(3, got::add);
        assertNull(got.get(1));
        lookup.provideSuggestions("One", 10, got::add);
        assertEquals("One", ((ILookupSuggestions<?>) got.get(2)).getSuggestions().get(0).getLabel());
        // With null text the expected total is 2 although three items were given, the same count
        // as the map's entries.
        lookup.provideSuggestions(null, 10, got::add);
        assertEquals(2, ((ILookupSuggestions<?>) got.get(3)).getTotalCount());

        // encode turns the string key "1" into the provider's Integer key, so the adapter hands
        // back the plain label "One".
        SingleLabelLookupAdapter<String, Integer> labels = SingleLabelLookupAdapter.from(lookup, new ITypedValueCodec<String, Integer>() {
            public Integer encode(String value) {
                return Integer.valueOf(value);
            }

            public String decode(Integer value) {
                return String.valueOf(value);
            }
        });
        labels.provide("1", got::add);
        assertEquals("One", got.get(4));
        lookup.provideSuggestions("on", 10, got::add);
        assertEquals(2, ((ILookupSuggestions<?>) got.get(5)).getTotalCount());
    }

    @Test
    public void csvLineSplitsAndJoins() {
        // Worked example of the ';'-separated format: a value holding ';' is quoted, inner quotes
        // are doubled, an empty value gives an empty field and a plain value stays bare.
        List<String> values = Arrays.asList("a;b", "say \"hi\"", "", "plain");
        String line = GwtCsvUtils.join(values);
        assertEquals("\"a;b\";\"say \"\"hi\"\"\";;plain", line);
        assertEquals(values, GwtCsvUtils.split(line));
        // A trailing separator yields a trailing empty value; an unclosed quote or an empty line
        // yields null rather than a list, and joining null gives the empty string.
        assertEquals(Arrays.asList("a", ""), GwtCsvUtils.split("a;"));
        assertNull(GwtCsvUtils.split("\"open;x"));
        assertNull(GwtCsvUtils.split(""));
        assertEquals("", GwtCsvUtils.join(null));
    }

    @Test
    public void stringAndCollectionHelpers() {
        // Any character of the set splits, and adjacent separators give an empty token; with the
        // flag true the separators are kept as tokens of their own.
        assertArrayEquals(new String[] {"a", "b", "", "c"}, GwtStringUtil.splitByAny("a,b;;c", ",;"));
        assertArrayEquals(new String[] {"a", ",", "b"}, GwtStringUtil.splitByAny("a,b", ",", true));
        // Both indexes are inclusive: items 1 and 2 give "b-c".
        assertEquals("b-c", GwtStringUtil.join(Arrays.asList("a", "b", "c"), 1, 2, "-"));
        // Empty pieces are skipped and the space before 30 does not stop parsing; a
        // multi-character separator such as "||" counts as one.
        assertEquals(Arrays.asList(1L, 2L, 30L), GwtStringUtil.parseIds("1;;2; 30", ";"));
        assertEquals(Arrays.asList(1L, 2L), GwtStringUtil.parseIds("1||2", "||"));
        assertEquals("1;2", GwtStringUtil.mergeIdsToString(Arrays.asList(1L, 2L)));
        // Whitespace-only text trims to null, and a non-number gives null instead of an exception.
        assertNull(GwtStringUtil.trimToNull(" \t"));
        assertNull(GwtStringUtil.asInteger("x"));
        // Null arguments are skipped, so "a", null and 1 give "a1"; a limit of 0 gives an empty
        // list.
        assertEquals("a1", GwtIterableUtils.merge(new StringBuilder(), "a", null, 1).toString());
        assertEquals(Arrays.asList(1, 2), GwtIterableUtils.limit(Arrays.asList(1, 2, 3), 2));
        assertEquals(Arrays.asList(), GwtIterableUtils.limit(Arrays.asList(1, 2, 3), 0));
        // Five items in chunks of two give sizes 2, 2 and 1, the remainder last.
        assertEquals(Arrays.asList(2, 2, 1), sizes(GwtCommonUtil.toChunks(Arrays.asList(1, 2, 3, 4, 5), 2)));
        assertTrue(GwtCommonUtil.objectsEqual(null, null) && !GwtCommonUtil.objectsEqual("a", null));

        List<String> sorted = new ArrayList<>(Arrays.asList("c", "a", "b", "a"));
        List<String> swaps = new ArrayList<>();
        // Trace for c, a, b, a: position 0 takes the first "a" (reported "ca"), position 1 takes
        // the last "a" (again "ca"), and "b" is already in place so nothing is reported; the
        // callback gets the element in place, then the smaller one.
        GwtSortUtil.selectSort(sorted, String::compareTo, (x, y) -> swaps.add(x + y));
        assertEquals(Arrays.asList("a", "a", "b", "c"), sorted);
        assertEquals(Arrays.asList("ca", "ca"), swaps);

        Throwable t = new Throwable();
        StackTraceElement[] frames = t.getStackTrace();
        // With a limit, only that many of the outermost frames are kept, one per line; without one
        // every frame appears.
        assertEquals(frames[frames.length - 2] + "\n" + frames[frames.length - 1], GwtExceptionUtil.collectStackTrace(t, 2));
        assertEquals(frames.length, GwtExceptionUtil.collectStackTrace(t).split("\n").length);

        Stack<String> stack = new Stack<>();
        stack.push("a");
        stack.push("b");
        assertEquals("b", stack.pop());
        assertEquals("a", stack.peek());
        stack.pop();
        // A stack built with false answers pop on empty with null; the default stack throws
        // IllegalStateException instead.
        assertNull(new Stack<String>(false).pop());
        try {
            stack.pop();
            fail();
        } catch (IllegalStateException expected) {
        }

        MultiHashMap<String, Integer> multi = new MultiHashMap<>();
        multi.put("k", 1);
        multi.put("k", 3);
        // The three-argument put inserts at the given index, so 2 lands between 1 and 3.
        multi.put("k", 2, 1);
        assertEquals(Arrays.asList(1, 2, 3), multi.get("k"));
        assertEquals(new MultiHashMap<>(multi), multi);
        assertEquals(new MultiHashMap<>(multi).hashCode(), multi.hashCode());
        // After set only one value remains, so removing it empties the list and the key
        // disappears; putEmpty registers a key with no values.
        multi.set("k", 9);
        assertEquals(Integer.valueOf(9), multi.removeFirst("k"));
        assertFalse(multi.containsKey("k"));
        multi.putEmpty("e");
        assertTrue(multi.containsKey("e") && multi.allValues().isEmpty());

        GwtArrayIterator<String> it = new GwtArrayIterator<>(new String[] {"x"});
        assertTrue(it.hasNext());
        assertEquals("x", it.next());
        assertFalse(it.hasNext() || new GwtArrayIterator<String>(null).hasNext());
    }

    /**
     * Reduces each chunk to its number of values so chunking can be checked by size alone.
     */
    private static List<Integer> sizes(List<GwtCommonUtil.Chunk<Integer>> chunks) {
        List<Integer> out = new ArrayList<>();
        chunks.forEach(c -> out.add(c.getValues().size()));
        return out;
    }

    @Test
    public void hexEncodingRoundTrips() {
        assertEquals("encoded:A4", GwtEncodingUtil.encodeUtf8ToAsciiString("J"));
        String text = "Žluťoučký kůň";
        // The encoded form is the "encoded:" prefix followed only by uppercase hexadecimal digits,
        // and decoding restores the non-ASCII text exactly.
        String encoded = GwtEncodingUtil.encodeUtf8ToAsciiString(text);
        assertTrue(encoded.substring("encoded:".length()).matches("[0-9A-F]+"));
        // The one-element array is an out-parameter telling whether the input carried the
        // encoding; unprefixed text comes back unchanged with the flag cleared.
        boolean[] wasEncoded = new boolean[1];
        assertEquals(text, GwtEncodingUtil.decodeFromAsciiStringToUtf8(encoded, wasEncoded));
        assertTrue(wasEncoded[0]);
        assertEquals("plain", GwtEncodingUtil.decodeFromAsciiStringToUtf8("plain", wasEncoded));
        assertFalse(wasEncoded[0]);
        assertEquals("", GwtEncodingUtil.encodeUtf8ToAsciiString(null));
    }

    @Test
    public void cssClassStringsAndSizes() {
        // Adding appends at the end and drops the surrounding spaces; a class already present is
        // not added twice.
        assertEquals("a b c", GwtCssUtils.updateCssClassString(" a b ", "c", true));
        assertEquals("a b", GwtCssUtils.updateCssClassString("a b", "b", true));
        // Removal works at the start, middle and end, and removing the only class leaves the empty
        // string.
        assertEquals("b c", GwtCssUtils.updateCssClassString("a b c", "a", false));
        assertEquals("a c", GwtCssUtils.updateCssClassString("a b c", "b", false));
        assertEquals("a b", GwtCssUtils.updateCssClassString("a b c", "c", false));
        assertEquals("", GwtCssUtils.updateCssClassString("a", "a", false));
        // Classes match as whole names: "btn" is not found inside "btn-primary", and removing
        // "col" keeps "col-wide".
        assertEquals("btn-primary btn", GwtCssUtils.updateCssClassString("btn-primary", "btn", true));
        assertEquals("btn-primary", GwtCssUtils.updateCssClassString("btn-primary", "btn", false));
        assertEquals("cell col-wide", GwtCssUtils.updateCssClassString("cell col-wide col", "col", false));
        assertEquals("cell col-wide col", GwtCssUtils.updateCssClassString("cell col-wide col", "col", true));
        // Sizes print as a float followed by the unit, and the same number in different units is
        // not equal.
        assertEquals("10.0px", UnitSizeData.px(10).toString());
        assertEquals("50.0%", UnitSizeData.pct(50).toString());
        assertFalse(UnitSizeData.px(1).equals(UnitSizeData.em(1)));
    }

    @Test
    public void filterTextIsMarkedInEscapedHtml() {
        String[] filter = {"ab"};
        // The supplier is read on every apply, so changing filter[0] changes what the next call
        // marks.
        SafeHtmlMarker marker = new SafeHtmlMarker(() -> filter[0]);
        // Matching ignores case and marks every occurrence, while the rest of the text stays
        // escaped.
        assertEquals("x<mark>Ab</mark>y<mark>ab</mark>&lt;", marker.apply(SafeHtmlUtils.fromString("xAbyab<")).asString());
        filter[0] = "b<";
        // Matching runs on the unescaped text: "b<" is found and the mark wraps its escaped form
        // whole.
        assertEquals("a<mark>b&lt;</mark>", marker.apply(SafeHtmlUtils.fromString("ab<")).asString());
        filter[0] = "a";
        // Only the literal "a" is marked; the entity made from "&" stays intact.
        assertEquals("<mark>a</mark>&amp;b", marker.apply(SafeHtmlUtils.fromString("a&b")).asString());
        filter[0] = " ";
        assertEquals("ab", marker.apply(SafeHtmlUtils.fromString("ab")).asString());
    }

    @Test
    public void observersHearChanges() {
        ObservableBoolean flag = new ObservableBoolean(null);
        List<Boolean> heard = new ArrayList<>();
        // The observer reads the value when notified, so each entry is the value after the change.
        HandlerRegistration registration = flag.addObserver(() -> heard.add(flag.resolve()));
        // setValue reports whether the value changed: null to true does, true to true does not.
        assertTrue(flag.setValue(true));
        assertFalse(flag.setValue(true));
        // With false as second argument the value still changes but observers are not told, and
        // after removeHandler the change back to true is not heard either, leaving one entry.
        assertTrue(flag.setValue(false, false));
        registration.removeHandler();
        flag.setValue(true);
        assertEquals(Collections.singletonList(true), heard);

        ObservableVoid signal = new ObservableVoid();
        signal.addObserver(() -> heard.add(null));
        signal.onChange();
        assertEquals(2, heard.size());
    }

    @Test
    public void servicesFallBackToTheParent() {
        DefaultServicesProvider parent = new DefaultServicesProvider();
        parent.register(CharSequence.class, "parent");
        parent.register(Number.class, 1);
        DefaultServicesProvider child = new DefaultServicesProvider(parent);
        child.register(Number.class, 2);
        // The child's own registration wins for Number; CharSequence falls back to the parent, and
        // a type registered in neither yields null.
        assertEquals("parent", child.<CharSequence, String>locate(CharSequence.class));
        assertEquals(Integer.valueOf(2), child.<Number, Integer>locate(Number.class));
        assertNull(child.locate(Runnable.class));
    }

    @Test
    public void messagesFormTrees() {
        RdmMessage root = new RdmMessage(RdmMessageSeverity.WARNING, "import",
                new RdmMessage.RdmMessageSourceInfo("T1", "Table", "7", "c"), "detail");
        assertFalse(root.hasChildrenMessages());
        // Children added singly or as a list append in order, and the returned children list is
        // read-only.
        root.addChildren(new RdmMessage(RdmMessageSeverity.ERROR, "row 7"));
        root.addChildren(Collections.singletonList(new RdmMessage(RdmMessageSeverity.INFO, "row 8")));
        assertTrue(root.hasChildrenMessages());
        assertEquals("row 8", root.getChildrenMessages().get(1).getMessage());
        assertEquals("7", root.getSourceInfo().getRowId());
        try {
            root.getChildrenMessages().clear();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // A null severity is rejected at construction with IllegalStateException.
        try {
            new RdmMessage(null, "no severity");
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * Minimal row whose gid is its id plus 100, and whose adapt returns the row itself only when
     * it is an instance of the requested class, otherwise null.
     */
    private static class Row extends DataRowBaseImpl<Long, String> {
        Row(Long id) {
            super(id, id + 100);
        }

        public IDataEntityDescriptor<String> getEntityDescriptor() {
            return null;
        }

        public IDataField<Long, String, String> findField(String fieldName) {
            return null;
        }

        public <T> T adapt(Class<T> clazz) {
            return clazz.isInstance(this) ? clazz.cast(this) : null;
        }
    }

    @Test
    public void descriptorsRowSetsAndAdaptation() {
        IFieldLookupReference lookup = new IFieldLookupReference() {
            public <T> T adapt(Class<T> clazz) {
                return null;
            }
        };
        FieldDescriptorImpl plain = new FieldDescriptorImpl("code", null, "Code", null, null, true, false, true, null, null);
        FieldDescriptorImpl foreign = new FieldDescriptorImpl("parent", null, "Parent", null, null, true, false, true,
                (IFieldRelationshipReference) lookup.cast(null), lookup);
        // The plain descriptor has neither lookup nor foreign key; the one given a lookup
        // reference reports hasLookup.
        assertFalse(plain.hasLookup() || plain.isForeignKey());
        assertTrue(foreign.hasLookup());

        // The count of 40 is kept apart from the rows, and a second setRows replaces the first
        // list rather than adding to it.
        DataRowSetImpl<Long, String, String> rows = new DataRowSetImpl<>(40, true);
        Row row = new Row(1L);
        rows.setRows(Arrays.<IDataRow<Long, String, String>>asList(row, new Row(2L)));
        rows.setRows(Collections.<IDataRow<Long, String, String>>singletonList(row));
        assertEquals(1, rows.getRows().size());
        assertEquals(Long.valueOf(40), rows.getCount());
        assertEquals(Long.valueOf(101), row.getGid());

        // mustAdapt returns what adapt gives, but where adapt gives null it throws
        // IllegalStateException naming the target class.
        assertSame(row, row.mustAdapt(Row.class));
        assertNull(row.adapt(Collection.class));
        try {
            row.mustAdapt(Collection.class);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("to class 'java.util.Collection' failed"));
        }
        // The message names the class of the object that could not be adapted, then the target
        // type.
        assertEquals("Invalid adaptation required: class java.lang.String cannot be adapted to " + IAdaptable.class.getName(),
                new AdaptationException(IAdaptable.class, "x").getMessage());
    }
}
