/*
 * A JPA DAO for TaskNodeMsg entities. Its persistence operations come from BaseJpaDao.
 */
package com.daltaza.bpm.core.dao;

import com.daltaza.bpm.core.entity.TaskNodeMsg;
import com.daltaza.core.dao.jpa.BaseJpaDao;

import org.springframework.stereotype.Repository;

/**
* 待办消息 Dao类
*
**/
@Repository
public class TaskNodeMsgDao extends BaseJpaDao<TaskNodeMsg> {

	/**
	 * Tells the base DAO which entity type it queries and persists.
	 */
	@Override
	protected Class getEntityClass() {
		return TaskNodeMsg.class;
	}
}
