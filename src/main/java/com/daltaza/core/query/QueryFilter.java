/*
 * Collects condition triples and a page, which BaseJpaDao turns into a JPQL where clause and
 * paging.
 */
package com.daltaza.core.query;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询条件及分页
 */
public class QueryFilter {
	/**
	 * 条件：{字段, 运算符, 值}
	 */
	protected List<Object[]> conditions = new ArrayList<>();

	protected Page page = new Page();

	public void addFieldParam(String field, Object value) {
		// The field and the operator go into the query text as written; only the value is bound as
		// a parameter.
		conditions.add(new Object[] { field, "=", value });
	}

	/**
	 * 左匹配：field like value%
	 */
	public void addLeftLikeFieldParam(String field, String value) {
		conditions.add(new Object[] { field, "like", value + "%" });
	}

	public List<Object[]> getConditions() {
		return conditions;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}
}
