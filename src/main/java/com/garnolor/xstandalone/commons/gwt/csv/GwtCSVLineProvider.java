/*
 * Parses the entire input string as one record of semicolon-separated fields, with a three-state
 * loop over the shared cursor of GwtLineProviderBase. Reading does not stop at a line break, so a
 * line break becomes part of a field.
 */
package com.garnolor.xstandalone.commons.gwt.csv;

import java.util.ArrayList;
import java.util.Collection;

class GwtCSVLineProvider
extends GwtLineProviderBase
{
	private static final char [] fieldSeparator = GwtCsvUtils.FIELD_SEPARATOR.toCharArray();

	private static final char [] stringQualifier = GwtCsvUtils.STRING_QUALIFIER.toCharArray();

	GwtCSVLineProvider(String input)
	{
		super(input);
	}

	public Collection<String> readLine()
	{
		if (eof())
			return null;

		Collection<String> list = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();

		// The states are: 0 outside quotes, 1 inside quotes, 2 just after a quote inside quotes.
		// Input a;"b;c" yields [a, b;c].
		int quoted = 0;
		while (!eof())
		{
			switch(quoted)
			{
				// Standard
				case 0:
				{
					if (match(fieldSeparator))
					{
						list.add(sb.toString());
						sb.setLength(0);
					}
					else if (match(stringQualifier))
					{
						quoted = 1;
					}
					else
						sb.append(read());
					break;
				}

				// Quoted string
				case 1:
				{
					if (match(stringQualifier))
						quoted = 2;
					else
						sb.append(read());
					break;
				}

				// Second quote - may be end or double.
				case 2:
				{
					if (match(stringQualifier))
					{
						sb.append(stringQualifier, 0, stringQualifier.length); // doubled quote stands for one quote
						quoted = 1;
					}
					else
						quoted = 0;
					break;
				}
			}
		}

		// The last field is always added, so a; yields [a, ""].
		list.add(sb.toString());

		// Ending in state 1 means a quote was never closed. State 2 at the end counts as properly
		// closed.
		return quoted == 1 ? null : list;
	}

}
