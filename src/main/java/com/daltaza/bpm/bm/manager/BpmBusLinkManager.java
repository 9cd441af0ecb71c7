/*
 * Spring service that gives BpmBusLink entities BaseManager's generic operations, carried out
 * through the injected BpmBusLinkDao that getDao returns.
 */
package com.daltaza.bpm.bm.manager;

import com.daltaza.bpm.bm.dao.BpmBusLinkDao;
import com.daltaza.bpm.bm.entity.BpmBusLink;
import com.daltaza.core.dao.IDao;
import com.daltaza.core.manager.BaseManager;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 实体管理类
 */
@Service
public class BpmBusLinkManager extends BaseManager<BpmBusLink>
{
    @Resource
	private BpmBusLinkDao bpmBusLinkDao;
    
    @Override
    protected IDao getDao() {
        return bpmBusLinkDao;
    }  
    
    
}
