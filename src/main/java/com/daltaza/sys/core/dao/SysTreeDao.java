/*
 * JPA access to tree nodes; inherited queries use the entity class returned below.
 */
package com.daltaza.sys.core.dao;

import com.daltaza.core.dao.jpa.BaseJpaDao;
import com.daltaza.sys.core.entity.SysTree;

import org.springframework.stereotype.Repository;

@Repository
public class SysTreeDao extends BaseJpaDao<SysTree> {
	@Override
	protected Class getEntityClass() {
		return SysTree.class;
	}
}
