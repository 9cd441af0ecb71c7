/*
 * Spring repository for BpmPhTable rows, adding a JPQL lookup by view ID on top of the generic JPA
 * DAO.
 */
package com.daltaza.bpm.bm.dao;

import com.daltaza.bpm.bm.entity.BpmPhTable;
import com.daltaza.core.dao.jpa.BaseJpaDao;

import org.springframework.stereotype.Repository;

@Repository
public class BpmPhTableDao extends BaseJpaDao<BpmPhTable> {
		 @Override
		    protected Class getEntityClass() {
		        return BpmPhTable.class;
		    }
		 
		/**
		 * 	根据视图ID获取,数据获取唯一
		 * @param viewId
		 * @return
		 */
		public BpmPhTable getUniqueByViewId(String viewId){
			// The single ? placeholder receives viewId from the parameter array passed below.
			String ql ="select t from BpmPhTable t where  t.viewId=?";
			return (BpmPhTable) getUnique(ql, new Object[]{viewId});
		}

}
