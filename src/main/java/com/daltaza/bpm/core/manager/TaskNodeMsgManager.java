/*
 * Transactional service for task node messages; the base manager's create, read, update, delete
 * and listing calls all go to the DAO injected below.
 */
package com.daltaza.bpm.core.manager;

import com.daltaza.bpm.core.dao.TaskNodeMsgDao;
import com.daltaza.bpm.core.entity.TaskNodeMsg;
import com.daltaza.core.dao.IDao;
import com.daltaza.core.manager.BaseManager;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 实体管理类
 */
@Service
public class TaskNodeMsgManager extends BaseManager<TaskNodeMsg> {
	@Resource
	private TaskNodeMsgDao taskNodeMsgDao;

	@Override
	protected IDao getDao() {
		return taskNodeMsgDao;
	}
}
