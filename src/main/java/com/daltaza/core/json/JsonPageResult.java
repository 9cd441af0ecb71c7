/*
 * One page of rows with the total count of matching rows; the total may be null.
 */
package com.daltaza.core.json;

import java.util.List;

/**
 * 分页列表结果
 */
public class JsonPageResult<T> {
	private Integer total;
	private List<T> data;

	public JsonPageResult(List<T> data, Integer total) {
		this.data = data;
		this.total = total;
	}

	public Integer getTotal() {
		return total;
	}

	public List<T> getData() {
		return data;
	}
}
