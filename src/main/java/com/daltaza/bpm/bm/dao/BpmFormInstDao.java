/*
 * JPA access to form instances; every inherited query and lookup is built on the entity class
 * returned below.
 */
package com.daltaza.bpm.bm.dao;

import com.daltaza.bpm.bm.entity.BpmFormInst;
import com.daltaza.core.dao.jpa.BaseJpaDao;

import org.springframework.stereotype.Repository;

/**
 * 表单实例(BpmFormInst)的dao操作
 */
@Repository
public class BpmFormInstDao extends BaseJpaDao<BpmFormInst> {
	@Override
	protected Class getEntityClass() {
		return BpmFormInst.class;
	}
}
