/*
 * Transactional service for solution business model records; each inherited create, read, update,
 * delete and listing call reaches the DAO injected below.
 */
package com.daltaza.bpm.core.manager;

import com.daltaza.bpm.core.dao.BpmSolFmDao;
import com.daltaza.bpm.core.entity.BpmSolFm;
import com.daltaza.core.dao.IDao;
import com.daltaza.core.manager.BaseManager;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 实体管理类
 */
@Service
public class BpmSolFmManager extends BaseManager<BpmSolFm> {
	@Resource
	private BpmSolFmDao bpmSolFmDao;

	@Override
	protected IDao getDao() {
		return bpmSolFmDao;
	}
}
