/*
 * A JPA DAO for TaskTipMsg entities, relying on BaseJpaDao for its operations.
 */
package com.daltaza.bpm.core.dao;

import com.daltaza.bpm.core.entity.TaskTipMsg;
import com.daltaza.core.dao.jpa.BaseJpaDao;

import org.springframework.stereotype.Repository;

@Repository
public class TaskTipMsgDao extends BaseJpaDao<TaskTipMsg>{

	/**
	 * Returns the entity class the base DAO works on, matching the generic type.
	 */
	@Override
	protected Class getEntityClass() {
		return TaskTipMsg.class;
	}
}
