package com.daltaza.core.json;

import java.util.List;

/**
 * 分页列表结果
 */
public class JsonPageResult<T> {
	private List<T> data;
	private Integer total;

	public JsonPageResult(List<T> data, Integer total) {
		this.data = data;
		this.total = total;
	}

	public List<T> getData() {
		return data;
	}

	public Integer getTotal() {
		return total;
	}
}
