/*
 * Transactional service for tree nodes; each inherited create, read, update, delete and listing
 * call goes to the DAO injected below.
 */
package com.daltaza.sys.core.manager;

import com.daltaza.core.dao.IDao;
import com.daltaza.core.manager.BaseManager;
import com.daltaza.sys.core.dao.SysTreeDao;
import com.daltaza.sys.core.entity.SysTree;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SysTreeManager extends BaseManager<SysTree> {
	@Resource
	private SysTreeDao sysTreeDao;

	@Override
	protected IDao getDao() {
		return sysTreeDao;
	}
}
