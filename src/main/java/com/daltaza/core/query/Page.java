/*
 * Paging state with a zero-based index, a default size of 20, and a total that stays null until a
 * paged query sets it.
 */
package com.daltaza.core.query;

/**
 * 分页，pageIndex从0开始
 */
public class Page {
	protected int pageIndex = 0;
	protected int pageSize = 20;
	/**
	 * Written by BaseJpaDao's paged query.
	 */
	protected Integer totalItems;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getTotalItems() {
		return totalItems;
	}

	public void setTotalItems(Integer totalItems) {
		this.totalItems = totalItems;
	}
}
