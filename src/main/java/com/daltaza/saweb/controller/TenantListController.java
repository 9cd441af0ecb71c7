/*
 * Restricts list data to the current tenant by appending a tenantId equality condition to the
 * request-built filter before the query runs.
 */
package com.daltaza.saweb.controller;

import com.daltaza.core.query.QueryFilter;
import com.daltaza.saweb.context.ContextUtil;

import javax.servlet.http.HttpServletRequest;

/**
 * 只列出当前租户数据的列表控制器
 */
public abstract class TenantListController extends BaseListController {

	@Override
	protected QueryFilter getQueryFilter(HttpServletRequest request) {
		QueryFilter queryFilter = super.getQueryFilter(request);
		queryFilter.addFieldParam("tenantId", ContextUtil.getCurrentTenantId());
		return queryFilter;
	}
}
