/*
 * Generic JPA data access in which each subclass names its entity class and filters become JPQL.
 * Filtered listing builds a where clause, runs a count query and then the paged query, and stores
 * the total on the filter's page. Every statement passes through createQuery, which numbers the
 * parameter markers and binds the values.
 */
package com.daltaza.core.dao.jpa;

import com.daltaza.core.dao.IDao;
import com.daltaza.core.query.Page;
import com.daltaza.core.query.QueryFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.dao.support.DataAccessUtils;

/**
 * 基于JPA的通用数据访问
 */
public abstract class BaseJpaDao<T> implements IDao<T> {

	@PersistenceContext
	protected EntityManager entityManager;

	protected abstract Class getEntityClass();

	public T get(Serializable id) {
		return (T) entityManager.find(getEntityClass(), id);
	}

	public void create(T entity) {
		entityManager.persist(entity);
	}

	public void update(T entity) {
		entityManager.merge(entity);
	}

	public void delete(Serializable id) {
		// Loads the entity first because remove needs a managed instance; an unknown id does
		// nothing.
		T entity = get(id);
		if (entity != null) {
			entityManager.remove(entity);
		}
	}

	public void detach(T entity) {
		entityManager.detach(entity);
	}

	/**
	 * 按过滤器的条件查询，并按其分页
	 */
	public List<T> getAll(QueryFilter queryFilter) {
		StringBuilder ql = new StringBuilder("from " + getEntityClass().getSimpleName() + " e");
		List<Object> params = new ArrayList<>();
		for (Object[] condition : queryFilter.getConditions()) {
			// The first condition opens with where and later ones with and, so two conditions give
			// from X e where e.a = ? and e.b like ?.
			ql.append(params.isEmpty() ? " where " : " and ");
			ql.append("e.").append(condition[0]).append(' ').append(condition[1]).append(" ?");
			params.add(condition[2]);
		}
		return getByJpql(ql.toString(), params.toArray(), queryFilter.getPage());
	}

	public List getByJpql(String ql, Object... params) {
		return createQuery(ql, params).getResultList();
	}

	/**
	 * 分页查询，并设置总数
	 */
	public List getByJpql(String ql, Object[] params, Page page) {
		// The text must contain from followed by a space, or substring throws; the count query
		// drops any select part and any trailing order by.
		String from = ql.substring(ql.toLowerCase().indexOf("from "));
		int orderBy = from.toLowerCase().indexOf(" order by ");
		String countQl = "select count(*) " + (orderBy < 0 ? from : from.substring(0, orderBy));
		page.setTotalItems(((Number) createQuery(countQl, params).getSingleResult()).intValue());
		Query query = createQuery(ql, params);
		// Pages are zero-based: pageIndex 2 with pageSize 20 skips 40 rows.
		query.setFirstResult(page.getPageIndex() * page.getPageSize());
		query.setMaxResults(page.getPageSize());
		return query.getResultList();
	}

	/**
	 * 唯一结果，无记录时返回null
	 */
	public Object getUnique(String ql, Object... params) {
		// An empty result gives null, and more than one row throws
		// IncorrectResultSizeDataAccessException.
		return DataAccessUtils.uniqueResult(createQuery(ql, params).getResultList());
	}

	/**
	 * 批量更新不经过已加载的对象：先写入未保存的修改，更新后清空，之后重新加载的对象带有新值
	 */
	public void update(String ql, Object... params) {
		entityManager.flush();
		createQuery(ql, params).executeUpdate();
		entityManager.clear();
	}

	public void delete(String ql, Object... params) {
		createQuery(ql, params).executeUpdate();
	}

	/**
	 * 语句中的?依次编号为?1、?2…，再按序绑定参数
	 */
	protected Query createQuery(String ql, Object[] params) {
		StringBuilder numbered = new StringBuilder();
		int index = 0;
		for (char c : ql.toCharArray()) {
			numbered.append(c);
			if (c == '?') {
				// Every ? is numbered, even inside string literals, so a = ? and b = ? becomes a =
				// ?1 and b = ?2, and params are matched to them by position.
				numbered.append(++index);
			}
		}
		Query query = entityManager.createQuery(numbered.toString());
		for (int i = 0; i < params.length; i++) {
			query.setParameter(i + 1, params[i]);
		}
		return query;
	}
}
