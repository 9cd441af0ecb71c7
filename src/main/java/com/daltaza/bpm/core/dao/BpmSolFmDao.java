/*
 * JPA access to solution business model records; inherited queries use the entity class returned
 * below.
 */
package com.daltaza.bpm.core.dao;

import com.daltaza.bpm.core.entity.BpmSolFm;
import com.daltaza.core.dao.jpa.BaseJpaDao;

import org.springframework.stereotype.Repository;

/**
 * 方案的业务模型(BpmSolFm)的dao操作
 */
@Repository
public class BpmSolFmDao extends BaseJpaDao<BpmSolFm> {
	@Override
	protected Class getEntityClass() {
		return BpmSolFm.class;
	}
}
