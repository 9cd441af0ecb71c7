/*
 * Builds a query filter with no conditions and a page read from request parameters.
 */
package com.daltaza.saweb.util;

import com.daltaza.core.query.Page;
import com.daltaza.core.query.QueryFilter;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.math.NumberUtils;

/**
 * 从请求参数构造查询过滤器
 */
public class QueryFilterBuilder {
	/**
	 * 参数pageIndex(默认0)、pageSize(默认20)
	 */
	public static Page createPage(HttpServletRequest request) {
		Page page = new Page();
		// toInt falls back to the default for a missing or non-numeric value, so pageSize=abc
		// gives 20; negative numbers pass through.
		page.setPageIndex(NumberUtils.toInt(request.getParameter("pageIndex"), page.getPageIndex()));
		page.setPageSize(NumberUtils.toInt(request.getParameter("pageSize"), page.getPageSize()));
		return page;
	}

	public static QueryFilter createQueryFilter(HttpServletRequest request) {
		QueryFilter queryFilter = new QueryFilter();
		queryFilter.setPage(createPage(request));
		return queryFilter;
	}
}
