/*
 * Tests the SQL helpers: the CSV reader and writer that CSVUtils builds, infinite dates with their
 * ordering, increments and unit floors, and case-aware strings. It also covers m:n reference
 * lists, serializer name escaping, a no-op progress monitor and US date formatting, including from
 * parallel threads.
 */
package com.garnolor.xstandalone.commons.sql;

import com.garnolor.dqc.io.line.CSVLineProvider;
import com.garnolor.dqc.io.line.CsvWriter;
import com.garnolor.xstandalone.commons.server.utils.DateUtil;
import com.garnolor.xstandalone.commons.shared.sql.CaseCapableString;
import com.garnolor.xstandalone.commons.shared.sql.RdmMNReferencesType;
import com.garnolor.xstandalone.commons.shared.sql.RdmSerializerType;
import com.garnolor.xstandalone.commons.shared.sql.SerializerFormat;
import com.garnolor.xstandalone.commons.sql.date.RdmDateTimeUnit;
import com.garnolor.xstandalone.commons.sql.date.RdmInfiniteDate;
import org.junit.Test;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.IntStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class SqlTest {

	/**
	 * Parses with DateUtil's US_DATE_FORMAT in the default time zone, so expected and actual dates
	 * agree wherever the test runs.
	 */
	private static Date date(String text) throws ParseException {
		return new SimpleDateFormat(DateUtil.US_DATE_FORMAT).parse(text);
	}

	@Test
	public void csvReaderAndWriterUseTheLibrarySeparators() {
		CSVLineProvider reader = CSVUtils.createCSVReader();
		// The stub reader keeps its constructor arguments, so these checks show what CSVUtils
		// passes: no line length limit, a newline, semicolon fields, and a double quote that also
		// escapes itself.
		assertEquals(Integer.MAX_VALUE, reader.getMaxLineLength());
		assertEquals("\n" + ";" + "\"" + "\"", reader.getLineSeparator() + reader.getFieldSeparator()
				+ reader.getStringQualifier() + reader.getQualifierEscape());
		assertEquals(",", CSVUtils.createCSVReader("\r\n", ",").getFieldSeparator());
		CsvWriter writer = CSVUtils.createCSVWriter(true, "\r\n");
		assertTrue(writer.isWriteHeader());
		assertEquals("\r\n" + ";" + "\"" + "\"", writer.getLineSeparator() + writer.getFieldSeparator()
				+ writer.getStringQualifier() + writer.getQualifierEscape());
		// The CsvWriter stub stores its last two constructor arguments in order, so CSVUtils
		// passes false and then true.
		assertArrayEquals(new boolean[] {false, true}, writer.getFlags());
	}

	@Test
	public void infiniteDatesOrderAroundFiniteOnes() throws ParseException {
		RdmInfiniteDate minus = new RdmInfiniteDate(false);
		RdmInfiniteDate plus = new RdmInfiniteDate(true);
		RdmInfiniteDate early = new RdmInfiniteDate(date("2020-01-01 00:00:00"));
		RdmInfiniteDate late = new RdmInfiniteDate(date("2021-01-01 00:00:00"));
		List<RdmInfiniteDate> dates = new ArrayList<>(Arrays.asList(plus, late, new RdmInfiniteDate(null), early));
		// Sorting [plus, late, null date, early] must give [minus, early, late, plus], so a null
		// date equals minus infinity.
		Collections.sort(dates);
		assertEquals(Arrays.asList(minus, early, late, plus), dates);
		assertEquals(0, plus.compareTo(new RdmInfiniteDate(true)));
		assertTrue(plus.compareTo(minus) > 0 && minus.compareTo(plus) < 0);
		assertNotEquals(plus, minus);
		assertTrue(early.isFinite() && plus.isPlusInfinite() && minus.isMinusInfinite());
		Date from = date("1900-01-01 00:00:00");
		Date to = date("2100-01-01 00:00:00");
		// getDate replaces an infinite end by the matching bound: plus gives to, and minus gives
		// from.
		assertEquals(to, plus.getDate(from, to));
		assertEquals(from, minus.getDate(from, to));
	}

	@Test
	public void incrementsClampToInfinityAndUnitsFloor() throws ParseException {
		RdmInfiniteDate day = new RdmInfiniteDate(date("2021-01-31 14:25:09"));
		Date bound = date("2021-03-01 00:00:00");
		// January 31 plus one month lands on February 28 in 2021 and keeps the time, which is
		// still below the bound in the fourth argument.
		assertEquals(date("2021-02-28 14:25:09"), day.increment(RdmDateTimeUnit.MONTH, 1, null, bound).getDate());
		// Two months reach March 31, past the March 1 bound, so the result turns plus infinite;
		// below, a year back to 2020 falls under the third-argument bound and turns minus
		// infinite.
		assertTrue(day.increment(RdmDateTimeUnit.MONTH, 2, null, bound).isPlusInfinite());
		assertTrue(day.increment(RdmDateTimeUnit.YEAR, -1, bound, null).isMinusInfinite());
		// Plus infinity stays plus infinite even when days are subtracted.
		assertTrue(new RdmInfiniteDate(true).increment(RdmDateTimeUnit.DAY, -5, null, null).isPlusInfinite());
		// floor zeroes every field below the unit, so MONTH gives the first of the month at
		// midnight and HOUR gives 14:00.
		assertEquals(date("2021-01-01 00:00:00"), RdmDateTimeUnit.MONTH.floor(day).getDate());
		assertEquals(date("2021-01-31 14:00:00"), RdmDateTimeUnit.HOUR.floor(day).getDate());
		assertEquals(date("2021-01-31 15:25:09"), RdmDateTimeUnit.HOUR.inc(day.getDate(), 1));
	}

	@Test
	public void sqlValueHelpers() throws ParseException {
		CaseCapableString ignoring = new CaseCapableString("AbC", true);
		// With true, comparison ignores case against both Strings and case-sensitive instances,
		// hashing must agree, and toSqlValue lower-cases the text.
		assertTrue(ignoring.equals("abc") && ignoring.equals(new CaseCapableString("ABC", false)));
		assertEquals(new CaseCapableString("aBc", true).hashCode(), ignoring.hashCode());
		assertFalse(new CaseCapableString("AbC", false).equals("abc"));
		assertEquals("abc", CaseCapableString.toSqlValue(ignoring));
		assertEquals("AbC", CaseCapableString.getCanonicalValue(new CaseCapableString("AbC", false)));
		List<CaseCapableString> sorted = new ArrayList<>(Arrays.asList(new CaseCapableString("b", false), new CaseCapableString(null, false),
				new CaseCapableString("a", false)));
		Collections.sort(sorted);
		// A null text sorts before any other.
		assertEquals("[null, a, b]", sorted.toString());

		RdmMNReferencesType refs = new RdmMNReferencesType(Arrays.asList(1L, 2L, 2L, 3L));
		// Equality ignores order, and delete removes both copies of 2, reports a change and leaves
		// a list that toString joins with semicolons.
		assertEquals(new RdmMNReferencesType(Arrays.asList(3L, 2L, 1L, 2L)), refs);
		assertTrue(refs.delete(new RdmMNReferencesType(Collections.singletonList(2L))));
		assertEquals("1;3", refs.toString());

		// SOAP turns the # into an underscore, while TXT keeps the name.
		assertEquals("a_b", RdmSerializerType.SOAP.escapeName("a#b"));
		assertEquals("a#b", RdmSerializerType.TXT.escapeName("a#b"));
		assertEquals("dd.MM.yyyy", new SerializerFormat().dateFormat("dd.MM.yyyy").getDateFormat());
		IRdmProgressMonitor monitor = new RdmNullMonitoring().createSubProgress("sub");
		// The sub-monitor must accept start, inc and done; the test checks only that these calls
		// return.
		monitor.start(2);
		monitor.inc();
		monitor.done();
		assertEquals("2024-03-05 14:07:09", DateUtil.formatUsDate(date("2024-03-05 14:07:09")));
		// A null date gives an empty string. In the parallel check after it, dates step by 3600007
		// ms, an hour and 7 ms, so hours, days and seconds vary, and each result is compared with
		// a fresh SimpleDateFormat.
		assertEquals("", DateUtil.formatUsDate(null));
		// request threads format at the same time
		assertTrue(IntStream.range(0, 20000).parallel().allMatch(i -> DateUtil.formatUsDate(new Date(i * 3600007L))
				.equals(new SimpleDateFormat(DateUtil.US_DATE_FORMAT).format(new Date(i * 3600007L)))));
	}
}
