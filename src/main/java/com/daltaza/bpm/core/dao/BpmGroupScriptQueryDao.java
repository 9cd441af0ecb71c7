/*
 * A MyBatis DAO for BpmGroupScript, adding one filtered query run through the base class's
 * getPageBySqlKey helper.
 */
package com.daltaza.bpm.core.dao;

import com.daltaza.bpm.core.entity.BpmGroupScript;
import com.daltaza.core.dao.mybatis.BaseMybatisDao;
import com.daltaza.core.query.QueryFilter;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class BpmGroupScriptQueryDao extends BaseMybatisDao<BpmGroupScript>{

	@Override
	public String getNamespace() {
		return BpmGroupScript.class.getName();
	}
	
	/**
	 * Runs the getAllClass statement with the filter. The list is untyped, so callers must cast
	 * its elements.
	 */
	public List getAllClass(QueryFilter queryFilter){
		return getPageBySqlKey("getAllClass",queryFilter);
	}

}
