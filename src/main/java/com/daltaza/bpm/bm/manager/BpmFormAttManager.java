/*
 * Spring service for BpmFormAtt entities. BaseManager's generic operations go through the DAO that
 * getDao returns, and two extra methods fetch or delete every attribute of one form model by its
 * id.
 */
package com.daltaza.bpm.bm.manager;

import com.daltaza.bpm.bm.dao.BpmFormAttDao;
import com.daltaza.bpm.bm.entity.BpmFormAtt;
import com.daltaza.core.dao.IDao;
import com.daltaza.core.engine.FreemarkEngine;
import com.daltaza.core.manager.BaseManager;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 实体管理类
 */
@Service
public class BpmFormAttManager extends BaseManager<BpmFormAtt>
{
    @Resource
	private BpmFormAttDao bpmFormAttDao;
    
    @Resource
	FreemarkEngine freemarkEngine;
    
    @Override
    protected IDao getDao() {
        return bpmFormAttDao;
    }  
    
    //根据模型Id获取属性列表
    public List<BpmFormAtt> getByFmId(String fmId){
    	return bpmFormAttDao.getByFmId(fmId);
    }
    
    /**
     * BpmFormModelManager.delete calls this before it removes the model row itself.
     */
    public void delByFmId(String fmId){
    	bpmFormAttDao.delByFmId(fmId);
    }
    
    
}
