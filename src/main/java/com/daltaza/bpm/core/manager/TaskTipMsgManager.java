/*
 * Transactional service for task tip messages; the base manager's create, read, update, delete and
 * listing calls all go to the DAO injected below.
 */
package com.daltaza.bpm.core.manager;

import com.daltaza.bpm.core.dao.TaskTipMsgDao;
import com.daltaza.bpm.core.entity.TaskTipMsg;
import com.daltaza.core.dao.IDao;
import com.daltaza.core.manager.BaseManager;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 实体管理类
 */
@Service
public class TaskTipMsgManager extends BaseManager<TaskTipMsg> {
	@Resource
	private TaskTipMsgDao taskTipMsgDao;

	@Override
	protected IDao getDao() {
		return taskTipMsgDao;
	}
}
