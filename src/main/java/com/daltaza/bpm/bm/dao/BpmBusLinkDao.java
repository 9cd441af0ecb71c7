/*
 * Ties the shared JPA data access base to BpmBusLink; getEntityClass tells the base which entity
 * its inherited operations load and store.
 */
package com.daltaza.bpm.bm.dao;

import com.daltaza.bpm.bm.entity.BpmBusLink;
import com.daltaza.core.dao.jpa.BaseJpaDao;

import org.springframework.stereotype.Repository;

/**
 * 第三方业务链接(BpmBusLink)的dao操作
 *
 */
@Repository
public class BpmBusLinkDao extends BaseJpaDao<BpmBusLink> {
    @Override
    protected Class getEntityClass() {
        return BpmBusLink.class;
    }
}
