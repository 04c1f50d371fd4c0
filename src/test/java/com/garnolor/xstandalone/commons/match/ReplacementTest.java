/*
 * Checks that ReplacementProcessor fills in delimited keys from a map-backed provider, and that
 * the chosen strategy decides what happens to unknown keys. It then checks that two IMatcher
 * implementations step through every match of a pattern that can also match empty text.
 */
package com.garnolor.xstandalone.commons.match;

import com.garnolor.xstandalone.commons.gwt.match.GwtMatcher;
import com.garnolor.xstandalone.commons.gwt.match.IMatcher;
import com.garnolor.xstandalone.commons.gwt.match.IReplacementsProvider;
import com.garnolor.xstandalone.commons.gwt.match.ReplacementProcessor;
import com.garnolor.xstandalone.commons.gwt.match.ReplacementProcessor.ReplacementNotFoundStrategy;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class ReplacementTest {

	private static final Map<String, Object> VALUES = new HashMap<>();
	/**
	 * A map lookup acts as the provider, so an unknown key yields null, and the Integer 3 is
	 * expected to appear as "3".
	 */
	private static final IReplacementsProvider PROVIDER = VALUES::get;

	static {
		VALUES.put("name", "Ann");
		VALUES.put("n", 3);
	}

	private static String evaluate(ReplacementNotFoundStrategy strategy, String input) {
		return new ReplacementProcessor("${", "}", strategy).evaluate(input, new RegexMatcher(), PROVIDER);
	}

	/**
	 * The timeout ends the run if a matcher loop never advances.
	 */
	@Test(timeout = 10000)
	public void keysAreReplacedAndMissingOnesHandledByTheStrategy() {
		String text = "Hi ${name}, ${n}${n} of ${missing}.${}";
		// The default strategy leaves "${missing}" as written; "${}" survives every strategy, and
		// EXCEPTION names only 'missing', so the empty key is not looked up.
		assertEquals("Hi Ann, 33 of ${missing}.${}", new ReplacementProcessor("${", "}").evaluate(text, new RegexMatcher(), PROVIDER));
		assertEquals("Hi Ann, 33 of .${}", evaluate(ReplacementNotFoundStrategy.EMPTY, text));
		try {
			evaluate(ReplacementNotFoundStrategy.EXCEPTION, text);
			fail();
		} catch (IllegalStateException e) {
			assertEquals("Replacement not found for key 'missing'", e.getMessage());
		}
		// reserved regex characters in the sequences match literally
		assertEquals("Ann [[x]] [[name", new ReplacementProcessor("[[", "]]").evaluate("[[name]] [[x]] [[name", new RegexMatcher(), PROVIDER));
		// a caller loops on nextMatch with a pattern that also matches empty text
		for (IMatcher matcher : new IMatcher[] {new RegexMatcher(), new GwtMatcher()}) {
			matcher.init("ab", "b*");
			List<String> found = new ArrayList<>();
			while (matcher.nextMatch()) {
				found.add(matcher.start() + matcher.group(0));
			}
			// Each matcher must step past an empty match: empty at 0, "b" at 1, empty at the end
			// (2), then stop.
			assertEquals("[0, 1b, 2]", found.toString());
		}
	}
}
