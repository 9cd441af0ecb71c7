/*
 * Serves the per-field permission records (FormViewRight) of form views by passing lookups and
 * deletes, keyed by view, solution, process definition, task node, form alias or form key,
 * straight to the injected FormViewRightDao. Two methods index the returned lists into maps for
 * lookup by field.
 */
package com.daltaza.bpm.form.manager;

import com.google.common.base.Function;
import com.google.common.collect.Maps;
import com.daltaza.bpm.form.dao.FormViewRightDao;
import com.daltaza.bpm.form.entity.FormViewRight;
import com.daltaza.core.dao.IDao;
import com.daltaza.core.manager.BaseManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class FormViewRightManager extends BaseManager<FormViewRight>{
	@Resource
	private FormViewRightDao formViewRightDao;


	@Resource
	private BpmFormViewManager bpmFormViewManager;
	

	/**
	 * Hands formViewRightDao to BaseManager as the DAO behind its inherited operations.
	 */
	@Override
	protected IDao getDao() {
		return formViewRightDao;
	}
	
	public List<FormViewRight> getByViewId(String viewId){
		return formViewRightDao.getByViewId(viewId);
	}

	
	public List<FormViewRight> getBySolIdActDefId(String solId,String actDefId){
		return this.formViewRightDao.getBySolIdActDefId(solId, actDefId);
	}
	
	//通过表单别名、任务节点、流程定义ID及方案ID查询
	public List<FormViewRight> getByFormAliasNodeIdActDefIdSolId(String formAlias,String nodeId,String actDefId,String solId){
		return this.formViewRightDao.getByFormAliasNodeIdActDefIdSolId(formAlias, nodeId, actDefId, solId);
	}
	
	public Map<String,FormViewRight> getMapByViewId(String viewId){
		List<FormViewRight> views=formViewRightDao.getByViewId(viewId);
		// Guava's uniqueIndex returns an immutable map keyed by field name; it throws
		// IllegalArgumentException if two records share a field name and NullPointerException if
		// any field name is null.
		return Maps.uniqueIndex(views, new Function<FormViewRight,String>() {

			@Override
			public String apply(FormViewRight from) {
				 return from.getFieldName();
			}
		});
	}
	
	public List<FormViewRight> getBySolId(String solId){
		return this.formViewRightDao.getBySolId(solId);
	}
	
	public List<FormViewRight> getByFormKeyNodeId(String formKey,String nodeId){
		return this.formViewRightDao.getByFormKeyNodeId(formKey, nodeId);
	}
	
	public Map<String,FormViewRight> getMapByFormKeyNodeId(String formKey,String nodeId){
		List<FormViewRight> views=formViewRightDao.getByFormKeyNodeId(formKey, nodeId);
		// Unlike getMapByViewId, this map tolerates duplicates: a later record with the same key
		// replaces the earlier one.
		Map<String,FormViewRight> map=new HashMap<String,FormViewRight>();
		for(FormViewRight v:views){
			// The key joins field name and type, so field amount with type t becomes amount_t; a
			// null type yields amount_null.
			map.put(v.getFieldName()+"_"+v.getType(), v);
		}
		return map;
	}
	
	/**
	 * Removes every record of the solution, across all nodes and forms.
	 */
	public void delBySolId(String solId){
		this.formViewRightDao.delBySolId(solId);
	}
	
	/**
	 * 按solId actDefId nodeId formAlias 删除视图
	 * @param solId
	 * @param actDefId
	 * @param nodeId
	 * @param formAlias
	 */
	public void delBySolIdActDefIdNodeIdFormAlias(String solId,String actDefId,String nodeId,String formAlias){
		this.formViewRightDao.delBySolIdActDefIdNodeIdFormAlias(solId, actDefId, nodeId, formAlias);
	}
	
	/**
	 * 按solId actDefId nodeId 删除视图
	 * @param solId
	 * @param actDefId
	 * @param nodeId
	 */
	public void delBySolIdActDefIdNodeId(String solId,String actDefId,String nodeId){
		this.formViewRightDao.delBySolIdActDefIdNodeId(solId, actDefId, nodeId);
	}
	
	/**
	 * 按视图ID及nodeId删除视图
	 * @param viewId
	 * @param nodeId
	 */
	public void delByViewIdNodeId(String viewId,String nodeId){
		this.formViewRightDao.delByViewIdNodeId(viewId, nodeId);
	}
}
