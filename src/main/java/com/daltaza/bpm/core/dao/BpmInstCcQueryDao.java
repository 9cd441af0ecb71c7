/*
 * A MyBatis DAO for BpmInstCc records, adding one query filtered by a QueryFilter.
 */
package com.daltaza.bpm.core.dao;

import com.daltaza.bpm.core.entity.BpmInstCc;
import com.daltaza.core.dao.mybatis.BaseMybatisDao;
import com.daltaza.core.query.QueryFilter;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class BpmInstCcQueryDao extends BaseMybatisDao<BpmInstCc>{

	/**
	 * The namespace is the entity's fully qualified class name, which the base DAO pairs with the
	 * statement keys.
	 */
	@Override
	public String getNamespace() {
		return BpmInstCc.class.getName();
	}
	/**
	 * 获取用户的抄送任务
	 * @param queryFilter
	 * @return
	 */
	public List<BpmInstCc> getToMeCcInsts(QueryFilter queryFilter){
		// The statement key is getToMeCc, not the method name, so a renamed mapper statement must
		// be changed here too.
		return getPageBySqlKey("getToMeCc", queryFilter);
	}

}
