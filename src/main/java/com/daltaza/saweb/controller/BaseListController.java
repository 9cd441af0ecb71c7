/*
 * Base for list controllers: builds a paged query filter from the request, asks the subclass's
 * manager for rows, and returns them with the total count; it also maps a request path to a view
 * name.
 */
package com.daltaza.saweb.controller;

import com.daltaza.core.json.JsonPageResult;
import com.daltaza.core.manager.BaseManager;
import com.daltaza.core.query.QueryFilter;
import com.daltaza.saweb.util.QueryFilterBuilder;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 列表控制器基类
 */
public abstract class BaseListController {

	public abstract BaseManager getBaseManager();

	protected QueryFilter getQueryFilter(HttpServletRequest request) {
		return QueryFilterBuilder.createQueryFilter(request);
	}

	/**
	 * 按请求路径取视图，如/bpm/bm/bpmFormModel/edit对应bpm/bm/bpmFormModelEdit
	 */
	protected ModelAndView getPathView(HttpServletRequest request) {
		String path = request.getRequestURI().substring(request.getContextPath().length() + 1);
		// The path needs at least one slash after the context path, otherwise substring(0, -1)
		// throws.
		int last = path.lastIndexOf('/');
		return new ModelAndView(path.substring(0, last) + StringUtils.capitalize(path.substring(last + 1)));
	}

	@RequestMapping("listData")
	@ResponseBody
	public JsonPageResult listData(HttpServletRequest request) {
		QueryFilter queryFilter = getQueryFilter(request);
		// Must run before the total is read, because the paged query writes the count onto the
		// filter's page.
		List list = getBaseManager().getAll(queryFilter);
		return new JsonPageResult(list, queryFilter.getPage().getTotalItems());
	}
}
