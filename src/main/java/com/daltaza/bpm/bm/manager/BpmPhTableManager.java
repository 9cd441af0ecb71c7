/*
 * Spring service for BpmPhTable that supplies the injected DAO to BaseManager and forwards view-ID
 * lookups to it.
 */
package com.daltaza.bpm.bm.manager;

import com.daltaza.bpm.bm.dao.BpmPhTableDao;
import com.daltaza.bpm.bm.entity.BpmPhTable;
import com.daltaza.core.dao.IDao;
import com.daltaza.core.manager.BaseManager;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：BPM_PH_TABLE 业务服务类
 * </pre>
 */
@Service
public class BpmPhTableManager extends BaseManager<BpmPhTable>
{
	@Resource
	private BpmPhTableDao bpmPhTableDao;

	@Override
	protected IDao getDao() {
		return bpmPhTableDao;
	}


	/**
	 * 根据视图ID获取物理表
	 * @param viewId
	 */
	public BpmPhTable getUniqueByViewId(String viewId) {
		// Passes viewId straight to the DAO query, with no checks of its own.
		return this.bpmPhTableDao.getUniqueByViewId(viewId);
	}
}
