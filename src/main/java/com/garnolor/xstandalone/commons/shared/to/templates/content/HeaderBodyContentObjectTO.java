/*
 * Abstract base for content split into a header and a body. It carries header elements, a
 * selection model, sort info, a page size and a label key. Subclasses inherit
 * requiresHeaderBodyLayout returning true, so any caller that checks that method treats every
 * subclass as header-body content.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

import com.garnolor.xstandalone.commons.shared.to.templates.elements.TSelectionModelTO;
import com.garnolor.xstandalone.commons.shared.to.templates.elements.TSortInfoTO;
import com.garnolor.xstandalone.commons.shared.to.templates.elements.TemplateComponentElementTO;

public abstract class HeaderBodyContentObjectTO extends BaseContentObjectTO {
	private static final long serialVersionUID = -1L;
	private TemplateComponentElementTO[] header;
	private TSelectionModelTO selectionModel;
	private TSortInfoTO sort;
	/**
	 * Starts at 0 until setPageSize is called; TCRowGridTO overrides both accessors and uses its
	 * own field instead.
	 */
	private int pageSize;
	private String labelKey;

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public TemplateComponentElementTO[] getHeader() {
		return header;
	}

	public void setHeader(TemplateComponentElementTO[] header) {
		this.header = header;
	}

	public TSelectionModelTO getSelectionModel() {
		return selectionModel;
	}

	public void setSelectionModel(TSelectionModelTO selectionModel) {
		this.selectionModel = selectionModel;
	}

	public String getLabelKey() {
		return labelKey;
	}

	public void setLabelKey(String labelKey) {
		this.labelKey = labelKey;
	}
	
	@Override
	public boolean requiresHeaderBodyLayout() {
		return true;
	}
	
	public TSortInfoTO getSort() {
		return sort;
	}
	
	public void setSort(TSortInfoTO sort) {
		this.sort = sort;
	}
}
