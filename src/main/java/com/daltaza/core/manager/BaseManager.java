/*
 * Transactional base service that forwards each call unchanged to the DAO a subclass supplies; the
 * class-level annotation makes each public method run in a transaction.
 */
package com.daltaza.core.manager;

import com.daltaza.core.dao.IDao;
import com.daltaza.core.query.QueryFilter;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

/**
 * 业务服务基类，每个调用在事务中执行
 */
@Transactional
public abstract class BaseManager<T> {

	/**
	 * Called on every operation, so it must not return null.
	 */
	protected abstract IDao getDao();

	public T get(String id) {
		return (T) getDao().get(id);
	}

	public void create(T entity) {
		getDao().create(entity);
	}

	public void update(T entity) {
		getDao().update(entity);
	}

	public void delete(String id) {
		getDao().delete(id);
	}

	public List<T> getAll(QueryFilter queryFilter) {
		return getDao().getAll(queryFilter);
	}

	public void detach(T entity) {
		getDao().detach(entity);
	}
}
