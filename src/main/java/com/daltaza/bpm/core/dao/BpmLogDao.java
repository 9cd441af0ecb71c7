/*
 * JPA access to log records; the base class builds every query from the entity class returned
 * below.
 */
package com.daltaza.bpm.core.dao;

import com.daltaza.bpm.core.entity.BpmLog;
import com.daltaza.core.dao.jpa.BaseJpaDao;

import org.springframework.stereotype.Repository;

/**
 * 流程阅读记录(BpmLog)的dao操作
 */
@Repository
public class BpmLogDao extends BaseJpaDao<BpmLog> {
	@Override
	protected Class getEntityClass() {
		return BpmLog.class;
	}
}
