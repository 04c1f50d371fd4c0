package com.garnolor.xstandalone.commons.shared.to.templates.content;

/**
 * Parts which can be rendered as multiline.
 * 
 */
public class TCFieldPartMultilineTO extends TCFieldPartTO {
	/**
	 * The row count is kept as text and defaults to "1". The setter does not check that it is
	 * numeric.
	 */
	private String rows = "1";

	public String getRows() {
		return rows;
	}

	public void setRows(String rows) {
		this.rows = rows;
	}
}
