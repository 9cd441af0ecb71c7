/*
 * Spring service for form models and their versions, built on BaseManager. Deleting a model first
 * removes its attributes; the two-argument update saves each attribute and then the model.
 * doDeployVersion copies a model and its attributes under new ids as the next version and makes
 * that copy the only main version among models sharing its mainModelId. doSetMainVersion moves the
 * main flag to an existing version. getFormAttrs and getJsonExampleData follow composite
 * attributes into the models they reference, building a flat attribute list and a sample JSON
 * document.
 */
package com.daltaza.bpm.bm.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.daltaza.bpm.bm.dao.BpmFormModelDao;
import com.daltaza.bpm.bm.entity.BpmFormAtt;
import com.daltaza.bpm.bm.entity.BpmFormModel;
import com.daltaza.core.constants.MBoolean;
import com.daltaza.core.constants.MStatus;
import com.daltaza.core.dao.IDao;
import com.daltaza.core.manager.BaseManager;
import com.daltaza.core.query.Page;
import com.daltaza.core.util.BeanUtil;
import com.daltaza.saweb.util.IdUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 实体管理类
 */
@Service
public class BpmFormModelManager extends BaseManager<BpmFormModel>
{
    @Resource
	private BpmFormModelDao bpmFormModelDao;
    @Resource
	private BpmFormAttManager bpmFormAttManager;
    
	@Resource(name="iJson")
	ObjectMapper objectMapper;
	
    @Override
    protected IDao getDao() {
        return bpmFormModelDao;
    }

    @Override
    public void delete(String fmId) {
    	//删除流程模型时，需要删除属性
    	bpmFormAttManager.delByFmId(fmId);
    	// Attributes are removed first so that none is left referring to the model id being
    	// deleted.
    	super.delete(fmId);
	}    
    /**
     * 获得最新版本的BpmFormModel
     */
    public BpmFormModel getLatestByKey(String key){
    	return bpmFormModelDao.getLatestByKey(key);
    }
    
    /**
     * 获得最新版本的BpmFormModel
     * @param key
     * @param tenantId
     * @return
     */
    public BpmFormModel getLatestByKey(String key,String tenantId){
    	return bpmFormModelDao.getLatestByKey(key, tenantId);
    }
    
    public void update(BpmFormModel  entity,Set<BpmFormAtt> atts){
    	//更新属性列表
    	for(BpmFormAtt att:atts){
    		// An attribute with a non-empty attId is treated as stored and updated; a null or
    		// empty attId means it is created. The model itself is saved only after all its
    		// attributes.
    		if(StringUtils.isNotEmpty(att.getAttId()))
    			bpmFormAttManager.update(att);
    		else
    			bpmFormAttManager.create(att);
    	}
    	
    	update(entity);
	}

	public List<BpmFormModel> getByMainModelId(String mainModelId,Page page){
		return bpmFormModelDao.getByMainModelId(mainModelId, page);
	}

	/**
	 * 部署版本
	 * @param model
	 */
	public void doDeployVersion(BpmFormModel model){
		String newFmId=IdUtil.getId();
		
		String mainModelId= model.getMainModelId();
		
		this.detach(model);
		BpmFormModel newModel=new BpmFormModel();
		BeanUtil.copyProperties(newModel, model);

		Set<BpmFormAtt> newAtts=new HashSet<BpmFormAtt>();
		// The copy gets a fresh fmId so that create inserts it as a new row beside the source
		// version instead of overwriting it.
		newModel.setFmId(newFmId);
		for(BpmFormAtt att:model.getBpmFormAtts()){
			BpmFormAtt newAtt=new BpmFormAtt();
			BeanUtil.copyProperties(newAtt, att);
			// Each copied attribute gets its own id and points at the new model, because the
			// attribute side owns the link.
			newAtt.setAttId(IdUtil.getId());
			newAtt.setBpmFormModel(newModel);
			newAtts.add(newAtt);
		}
		
		newModel.setBpmFormAtts(newAtts);
		Integer maxVersion=this.bpmFormModelDao.getMaxVersion(mainModelId);
		// Every version sharing the main model loses main status, so the new one is the only main.
		bpmFormModelDao.updateIsMainByMainModelId(mainModelId,MBoolean.NO.toString());
		newModel.setIsMain(MBoolean.YES.toString());
		// With no version found the new version becomes 2, not 1. With a maximum of 3 it becomes
		// 4.
		if(maxVersion==null){
			maxVersion=1;
		}
		newModel.setVersion(maxVersion+1);
		newModel.setStatus(MStatus.ENABLED.toString());
		this.create(newModel);
	}

	/**
	 * 设置成主版本。
	 */
	public void doSetMainVersion(String fmId) {
		//获取当前模型数据
		BpmFormModel model=bpmFormModelDao.get(fmId);
		//将该模型对应的所有模型都设成非主版本
		bpmFormModelDao.updateIsMainByMainModelId(model.getMainModelId(), MBoolean.NO.toString());
		//设置当前版本为主版本
		model.setIsMain(MBoolean.YES.toString());
		// The reset above also clears this model's row, so this update must come after it or the
		// row would stay non-main. An unknown fmId makes model null and throws
		// NullPointerException.
		this.update(model);
	}

	/**
	 * 获取最大版本号
	 * @return
	 */
	public Integer getMaxVersion(String mainModelId){
		// Returns null when no version is found; doDeployVersion treats that as 1.
		return this.bpmFormModelDao.getMaxVersion(mainModelId);
	}
	
	public void updateMainModelId(String oldFmId,String newFmId){
		bpmFormModelDao.updateMainModelId(oldFmId, newFmId);
	}

	/**
	 * 根据表单模型获取属性
	 * @param fmId
	 * @return
	 */
	public List<BpmFormAtt> getFormAttrs(String fmId,String parentId) {
		// Every attribute gets the given parentId. The sub-attributes of a composite, taken from
		// the model named in its type, get the composite's attId as parentId. The top-level call
		// passes the parentId given by the caller.
		List<BpmFormAtt> atts = bpmFormAttManager.getByFmId(fmId);
		//子属性在遍历结束后再加入，避免遍历中修改列表
		List<BpmFormAtt> allSubAtts = new ArrayList<BpmFormAtt>();
		for(BpmFormAtt at:atts) {
			//所属组合类型对应字段的ID
			at.setParentId(parentId);
			// Only the two composite data types recurse, and they use the model id stored in type.
			// getJsonExampleData uses refFmId for the same purpose.
			if("CompositeType".equals(at.getDataType()) 
					||"CompositeCollection".equals(at.getDataType())) {
			
				if(StringUtils.isNotEmpty(at.getType())) {
					// Example: if model A has composite c whose type is model B with attributes b1
					// and b2, the result holds A's attributes, then b1 and b2, both with parentId
					// set to c's attId.
					allSubAtts.addAll(getFormAttrs(at.getType(),at.getAttId()));
				}
			}
		}
		// Nested attributes come after all attributes of this level, in the order their composites
		// were visited.
		atts.addAll(allSubAtts);
		return atts;
	}

	/**
	 * 根据表单模型，生成JSON格式的数据模型实例。
	 * @param fmId
	 * @return
	 */
	public ObjectNode getJsonExampleData(String fmId) {
		// An unknown fmId makes model null and throws NullPointerException. A new formatter is
		// built on each call, since SimpleDateFormat instances are not thread-safe.
		BpmFormModel  model=get(fmId);
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		ObjectNode rootNode = objectMapper.createObjectNode();
		
		// These three keys are written first, so an attribute whose key is "_id", "_name" or
		// "_description" overwrites them.
		rootNode.put("_id", model.getKey());
		rootNode.put("_name", model.getName());
		rootNode.put("_description", model.getDescp());
		
		// Attributes whose data type matches none of the branches below are left out of the
		// sample.
		for(BpmFormAtt att:model.getBpmFormAtts()) {
			if("String".equals(att.getDataType())){
				rootNode.put(att.getKey(), "");
			}else if("Date".equals(att.getDataType())){
				rootNode.put(att.getKey(), sdf.format(new Date()));
			}else if("Number".equals(att.getDataType())){
				//若精度为0的为Long
				if(att.getPrec()!=null && att.getPrec().intValue()==0) {
					rootNode.put(att.getKey(), new Long(1L));
				}
				//否则为BigDecimal
				else {
					rootNode.put(att.getKey(), new BigDecimal("100.00"));
				}
			}else if("CompositeType".equals(att.getDataType())) {
				// The nested model is built by the same method, so its object also carries its own
				// _id, _name and _description.
				ObjectNode subNode = getJsonExampleData(att.getRefFmId());
				rootNode.set(att.getKey(), subNode);
			}else if("CompositeCollection".equals(att.getDataType())) {
				ObjectNode subNode = getJsonExampleData(att.getRefFmId());
				ArrayNode subArr = objectMapper.createArrayNode();
				// The sample array always holds exactly one element, built from the referenced
				// model.
				subArr.add(subNode);
				rootNode.set(att.getKey(), subArr);
			}
		}
		return rootNode;
	}

 
	
}
