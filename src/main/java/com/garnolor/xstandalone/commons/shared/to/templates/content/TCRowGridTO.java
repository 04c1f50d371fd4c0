/*
 * Holds a grid's relation, columns, column mask, row classes, size strings and menu, on top of the
 * header, selection and sort settings from HeaderBodyContentObjectTO. As an
 * IEntityRebasedComponent it exposes a base entity kept in a transient field, so Java
 * serialization drops it and a deserialized copy reads null until setBaseEntity runs. Paging
 * defaults to on, while the status bar for non-paged grids and opening created details both
 * default to off.
 */
package com.garnolor.xstandalone.commons.shared.to.templates.content;

import com.garnolor.xstandalone.commons.shared.to.templates.elements.TemplateComponentElementTO;

/**
 * Grid of other elements, which itself does nothing and provides all within other components.
 * 
 */
public class TCRowGridTO extends HeaderBodyContentObjectTO implements IEntityRebasedComponent {
	private static final long serialVersionUID = -5963294323626131919L;

	private String relation;

	/**
	 * Defaults to true, so a grid is paged unless setPaged(false) is called.
	 */
	private boolean paged = true;

	/**
	 * Shadows the inherited pageSize. The overrides below read and write this field, and dynamic
	 * dispatch sends calls made through HeaderBodyContentObjectTO here as well, so the parent's
	 * field is left untouched.
	 */
	private int pageSize;

	private boolean showStatusBarForNonPaged = false;

	/**
	 * Starts as an empty array, so getMenu returns a non-null array unless setMenu is given null.
	 */
	private TemplateComponentElementTO[] menu = new TemplateComponentElementTO[0];

	private TemplateColumnTO[] columns;

	private String columnMask;

	private boolean openCreatedDetails = false;

	private String providesContext;

	private String gridHeight;
	private String gridWidth;

	private String rowClasses;

	private transient String baseEntity;

	@Override
	public String getBaseEntity() {
		return baseEntity;
	}

	public void setBaseEntity(String baseEntity) {
		this.baseEntity = baseEntity;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public boolean isPaged() {
		return paged;
	}

	public void setPaged(boolean paged) {
		this.paged = paged;
	}

	@Override
	public int getPageSize() {
		return pageSize;
	}

	@Override
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public String getProvidesContext() {
		return providesContext;
	}

	public void setProvidesContext(String providesContext) {
		this.providesContext = providesContext;
	}

	public boolean isShowStatusBarForNonPaged() {
		return showStatusBarForNonPaged;
	}

	public void setShowStatusBarForNonPaged(boolean showStatusBarForNonPaged) {
		this.showStatusBarForNonPaged = showStatusBarForNonPaged;
	}

	public String getGridHeight() {
		return gridHeight;
	}

	public void setGridHeight(String gridHeight) {
		this.gridHeight = gridHeight;
	}

	public String getGridWidth() {
		return gridWidth;
	}

	public void setGridWidth(String gridWidth) {
		this.gridWidth = gridWidth;
	}

	public TemplateColumnTO[] getColumns() {
		return columns;
	}

	public void setColumns(TemplateColumnTO[] columns) {
		this.columns = columns;
	}

	public String getColumnMask() {
		return columnMask;
	}

	public void setColumnMask(String columnMask) {
		this.columnMask = columnMask;
	}

	public TemplateComponentElementTO[] getMenu() {
		return menu;
	}

	public void setMenu(TemplateComponentElementTO[] menu) {
		this.menu = menu;
	}

	public boolean isOpenCreatedDetails() {
		return openCreatedDetails;
	}

	public void setOpenCreatedDetails(boolean openCreatedDetails) {
		this.openCreatedDetails = openCreatedDetails;
	}

	public String getRowClasses() {
		return rowClasses;
	}

	public void setRowClasses(String rowClasses) {
		this.rowClasses = rowClasses;
	}
}
