/*
 * Generic entity access contract: single lookups by key, writes, detaching, and filtered, paged
 * listing.
 */
package com.daltaza.core.dao;

import com.daltaza.core.query.QueryFilter;

import java.io.Serializable;
import java.util.List;

/**
 * 通用数据访问接口
 */
public interface IDao<T> {
	T get(Serializable id);

	void create(T entity);

	void update(T entity);

	void delete(Serializable id);

	List<T> getAll(QueryFilter queryFilter);

	void detach(T entity);
}
