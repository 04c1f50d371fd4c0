/*
 * Stand-in for the maker's CSV library, which no registry serves: CSVUtils only constructs it, so
 * it keeps what it is given.
 */
package com.garnolor.dqc.io.line;

public class CSVLineProvider {

	private final int maxLineLength;
	private final String lineSeparator;
	private final String fieldSeparator;
	private final String stringQualifier;
	private final String qualifierEscape;

	public CSVLineProvider(int maxLineLength, String lineSeparator, String fieldSeparator, String stringQualifier,
			String qualifierEscape) {
		this.maxLineLength = maxLineLength;
		this.lineSeparator = lineSeparator;
		this.fieldSeparator = fieldSeparator;
		this.stringQualifier = stringQualifier;
		this.qualifierEscape = qualifierEscape;
	}

	public int getMaxLineLength() {
		return maxLineLength;
	}

	public String getLineSeparator() {
		return lineSeparator;
	}

	public String getFieldSeparator() {
		return fieldSeparator;
	}

	public String getStringQualifier() {
		return stringQualifier;
	}

	public String getQualifierEscape() {
		return qualifierEscape;
	}
}
