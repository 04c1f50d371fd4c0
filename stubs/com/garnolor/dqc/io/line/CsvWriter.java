/*
 * Stand-in for the maker's CSV library, which no registry serves: CSVUtils only constructs it, so
 * it keeps what it is given.
 */
package com.garnolor.dqc.io.line;

public class CsvWriter {

	private final boolean writeHeader;
	private final String lineSeparator;
	private final String fieldSeparator;
	private final String stringQualifier;
	private final String qualifierEscape;
	private final boolean[] flags;

	public CsvWriter(boolean writeHeader, String lineSeparator, String fieldSeparator, String stringQualifier,
			String qualifierEscape, boolean flag1, boolean flag2) {
		this.writeHeader = writeHeader;
		this.lineSeparator = lineSeparator;
		this.fieldSeparator = fieldSeparator;
		this.stringQualifier = stringQualifier;
		this.qualifierEscape = qualifierEscape;
		this.flags = new boolean[] {flag1, flag2};
	}

	public boolean isWriteHeader() {
		return writeHeader;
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

	/**
	 * The last two constructor arguments, in their order.
	 */
	public boolean[] getFlags() {
		return flags;
	}
}
