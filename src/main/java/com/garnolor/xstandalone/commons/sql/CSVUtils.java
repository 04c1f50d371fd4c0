package com.garnolor.xstandalone.commons.sql;

import com.garnolor.dqc.io.line.CSVLineProvider;
import com.garnolor.dqc.io.line.CsvWriter;

/**
 *
 * Some methods for CSV transformations.
 *
 */
public class CSVUtils {

    /**
     * Creates CSVLineProvider with default "\n" as line separator.
     */
    public static CSVLineProvider createCSVReader() {
        return createCSVReader("\n");
    }

    /**
     * Creates CSVLineProvider with given line separator.
     * @param lineSeparator
     */
    public static CSVLineProvider createCSVReader(String lineSeparator) {
        return createCSVReader(lineSeparator, null);
    }

    /**
     * Creates CSVLineProvider with given line separator and field separator.
     * <p>
     * Use ";" for field separator if no definition is given.
     * @param lineSeparator
     * @param fieldSeparator
     */
    public static CSVLineProvider createCSVReader(String lineSeparator, String fieldSeparator) {
        // A null fieldSeparator falls back to ";". The double quote is passed for both of the last
        // two arguments.
        return new CSVLineProvider(Integer.MAX_VALUE, lineSeparator, (fieldSeparator == null) ? ";" : fieldSeparator, "\"", "\"");
    }

    /**
     * Creates CsvWriter with line separator defined by parameter, field separator definition is ";".
     * @param writeHeader
     * @param lineSeparator
     */
    public static CsvWriter createCSVWriter(boolean writeHeader, String lineSeparator) {
        // The field separator is always ";" here. Unlike the reader, the writer gives no way to
        // choose it.
        return new CsvWriter(writeHeader, lineSeparator, ";", "\"", "\"", false, true);
    }


}
