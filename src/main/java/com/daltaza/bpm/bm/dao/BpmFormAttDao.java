/*
 * Data access for form model attributes, adding a bulk delete and an ordered lookup by owning
 * model id to the shared JPA base.
 */
package com.daltaza.bpm.bm.dao;

import com.daltaza.bpm.bm.entity.BpmFormAtt;
import com.daltaza.core.dao.jpa.BaseJpaDao;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 流程自定义表单数据模型(BpmFormAtt)的dao操作
 *
 */
@Repository
public class BpmFormAttDao extends BaseJpaDao<BpmFormAtt> {
    @Override
    protected Class getEntityClass() {
        return BpmFormAtt.class;
    }

    /**
     * Removes every attribute of the model in one JPQL statement rather than entity by entity.
     */
    public void delByFmId(String fmId) {
        String ql = "delete from BpmFormAtt bfa where bfa.bpmFormModel.fmId=?";
        delete(ql, fmId);
    }

    /**
     * Results come back in ascending sn order.
     */
    public List<BpmFormAtt> getByFmId(String fmId) {
        String ql = "from BpmFormAtt bfa where bfa.bpmFormModel.fmId=? order by bfa.sn asc";
        return this.getByJpql(ql, fmId);
    }
}
