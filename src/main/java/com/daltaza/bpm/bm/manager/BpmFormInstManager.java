/*
 * Transactional service for form instances: the base manager supplies create, read, update, delete
 * and paged listing, and forwards each call to the DAO injected here.
 */
package com.daltaza.bpm.bm.manager;

import com.daltaza.bpm.bm.dao.BpmFormInstDao;
import com.daltaza.bpm.bm.entity.BpmFormInst;
import com.daltaza.core.dao.IDao;
import com.daltaza.core.manager.BaseManager;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 实体管理类
 */
@Service
public class BpmFormInstManager extends BaseManager<BpmFormInst> {
	@Resource
	private BpmFormInstDao bpmFormInstDao;

	@Override
	protected IDao getDao() {
		return bpmFormInstDao;
	}
}
