/*
 * A MyBatis DAO for BpmInstData rows. It reads and deletes them by instance id through named
 * statements.
 */
package com.daltaza.bpm.core.dao;

import com.daltaza.bpm.core.entity.BpmInstData;
import com.daltaza.core.dao.mybatis.BaseMybatisDao;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class BpmInstDataQueryDao extends BaseMybatisDao<BpmInstData>{

	@Override
	public String getNamespace() {
		return BpmInstData.class.getName();
	}

	/**
	 * instId is the only statement parameter, and a list is returned.
	 */
	public List<BpmInstData> getByInstId(String instId){
		return getBySqlKey("getByInstId", instId);
	}
	
	/**
	 * This deletes through the removeByInstId statement, passing instId as its only parameter.
	 */
	public void removeByInstId(String instId){
		deleteBySqlKey("removeByInstId", instId);
	}
	
}
