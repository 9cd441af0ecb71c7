/*
 * Transactional service for log records; each inherited create, read, update, delete and listing
 * call is forwarded to the DAO injected below.
 */
package com.daltaza.bpm.core.manager;

import com.daltaza.bpm.core.dao.BpmLogDao;
import com.daltaza.bpm.core.entity.BpmLog;
import com.daltaza.core.dao.IDao;
import com.daltaza.core.manager.BaseManager;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 实体管理类
 */
@Service
public class BpmLogManager extends BaseManager<BpmLog> {
	@Resource
	private BpmLogDao bpmLogDao;

	@Override
	protected IDao getDao() {
		return bpmLogDao;
	}
}
