/*
 * Web controller for form models, built on TenantListController. Its query filter keeps only
 * models flagged isMain YES and, when treeId names an existing tree node, adds a condition on the
 * category tree path; search narrows further to enabled models. Other endpoints delete or change
 * status by comma-separated ids, page models by a main model id, set the main version, and render
 * the dialog, view, edit and JSON pages. get and json also attach example JSON produced by the
 * manager.
 */
package com.daltaza.bpm.bm.controller;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.daltaza.bpm.bm.entity.BpmFormAtt;
import com.daltaza.bpm.bm.entity.BpmFormModel;
import com.daltaza.bpm.bm.manager.BpmFormModelManager;
import com.daltaza.core.constants.MBoolean;
import com.daltaza.core.constants.MStatus;
import com.daltaza.core.json.JsonPageResult;
import com.daltaza.core.json.JsonResult;
import com.daltaza.core.manager.BaseManager;
import com.daltaza.core.query.Page;
import com.daltaza.core.query.QueryFilter;
import com.daltaza.saweb.controller.TenantListController;
import com.daltaza.saweb.util.QueryFilterBuilder;
import com.daltaza.sys.core.entity.SysTree;
import com.daltaza.sys.core.manager.SysTreeManager;
import com.daltaza.sys.log.LogEnt;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 表单模型信息
 * 
 */
@Controller
@RequestMapping("/bpm/bm/bpmFormModel/")
public class BpmFormModelController extends TenantListController {
	/**
	 * Manager behind the inherited list operations and every endpoint here.
	 */
	@Resource
	BpmFormModelManager bpmFormModelManager;

	/**
	 * Used only to resolve treeId into a tree node whose path feeds the filter.
	 */
	@Resource
	SysTreeManager sysTreeManager;

	public BaseManager getBaseManager() {
		return bpmFormModelManager;
	}
	
	@RequestMapping(value ="dialog")
	public  ModelAndView dialog(HttpServletRequest request, HttpServletResponse response) throws Exception{
		String isSingle = request.getParameter("single");
		
		// Only single=true turns multi-selection off. A missing or other value, e.g. single=false,
		// leaves multiSelect "true".
		String multiSelect="true".equals(isSingle)?"false":"true";
		return getPathView(request).addObject("multiSelect", multiSelect);
	}

	@Override
	protected QueryFilter getQueryFilter(HttpServletRequest request) {
		// Starts from the inherited filter and only adds conditions to it.
		QueryFilter filter = super.getQueryFilter(request);
		String treeId = request.getParameter("treeId");
		if (StringUtils.isNotEmpty(treeId)) {
			SysTree sysTree = sysTreeManager.get(treeId);
			// An unknown treeId adds no tree condition rather than failing.
			if (sysTree != null) {
				filter.addLeftLikeFieldParam("sysTree.path", sysTree.getPath());
			}
		}
		// Applied to every filter from this method, so both the inherited listing and search see
		// only main models.
		filter.addFieldParam("isMain", MBoolean.YES.toString() );
		return filter;
	}

	/**
	 * listByMainModelId?fmId=
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("listByMainModelId")
	@ResponseBody
	public JsonPageResult<BpmFormModel> listByMainModelId(HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String fmId = request.getParameter("fmId");
		// Paging comes from request parameters. The total is read from the page after the manager
		// query, which fills it.
		Page page = QueryFilterBuilder.createPage(request);
		List<BpmFormModel> list = bpmFormModelManager.getByMainModelId(fmId, page);
		return new JsonPageResult(list, page.getTotalItems());
	}
	
	@RequestMapping("del")
	@ResponseBody
	@LogEnt(action = "del", module = "流程", submodule = "表单模型")
	public JsonResult del(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Comma-separated ids are deleted one at a time. An empty value still returns success.
		String uId = request.getParameter("ids");
		if (StringUtils.isNotEmpty(uId)) {
			String[] ids = uId.split(",");
			for (String id : ids) {
				bpmFormModelManager.delete(id);
			}
		}
		return new JsonResult(true, "成功删除！");
	}

	@RequestMapping("search")
	@ResponseBody
	public JsonPageResult<BpmFormModel> search(HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		QueryFilter queryFilter = this.getQueryFilter(request);
		// Adds the enabled status on top of the isMain and tree conditions from getQueryFilter.
		queryFilter.addFieldParam("status", MStatus.ENABLED.toString());
		List<BpmFormModel> list = bpmFormModelManager.getAll(queryFilter);
		// The total is taken from the filter's own page after getAll has run.
		return new JsonPageResult(list, queryFilter.getPage().getTotalItems());
	}

	@RequestMapping("get")
	public ModelAndView get(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String pkId = request.getParameter("pkId");
		BpmFormModel bpmFormModel = null;
		if (StringUtils.isNotBlank(pkId)) {
			// isNotBlank means a whitespace-only pkId opens a blank model.
			bpmFormModel = bpmFormModelManager.get(pkId);
		} else {
			bpmFormModel = new BpmFormModel();
		}
		// For a new model the fmId is unset, so the example data is requested for a model with no
		// id.
		ObjectNode jsonNode = bpmFormModelManager.getJsonExampleData(bpmFormModel.getFmId());
		return getPathView(request).addObject("bpmFormModel", bpmFormModel).addObject("jsonCode",
				jsonNode.toString());
	}
	
	/**
	 * 设置状态
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("enable")
	@ResponseBody
	@LogEnt(action = "enable", module = "流程", submodule = "表单模型")
	public JsonResult enable(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String ids = request.getParameter("ids");
		String enable=request.getParameter("enable");
		// Both ids and enable are required. The enable value is stored as the status without
		// checking it.
		if(StringUtils.isEmpty(ids)||StringUtils.isEmpty(enable)){
			return new JsonResult(false,"提交的参数不正确！");
		}
		// The regex "[,]" splits on commas only, e.g. "m1,m2" gives two ids.
		String[] pkIds=ids.split("[,]");
		for(String pk:pkIds){
			BpmFormModel formModel=bpmFormModelManager.get(pk);
			// Ids with no stored model are skipped silently, and the reply still reports success.
			if(formModel!=null){
				formModel.setStatus(enable);
				bpmFormModelManager.update(formModel);
			}
		}
		return new JsonResult(true, "成功操作！");
	}

	@RequestMapping("edit")
	public ModelAndView edit(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String pkId = request.getParameter("pkId");
		String forCopy = request.getParameter("forCopy");
		BpmFormModel bpmFormModel = null;
		// Uses isNotEmpty, unlike get, so only an absent or empty pkId starts a new model.
		if (StringUtils.isNotEmpty(pkId)) {
			bpmFormModel = bpmFormModelManager.get(pkId);
			// 复制为新增的状态,不带ID
			if ("true".equals(forCopy)) {
				bpmFormModel.setFmId(null);
			}
		} else {
			bpmFormModel = new BpmFormModel();
		}
		return getPathView(request).addObject("bpmFormModel", bpmFormModel);
	}

	/**
	 * 获取模型属性树形列表
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("getModelAttTree")
	@ResponseBody
	public List<BpmFormAtt> getModelAttTree(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String modelId = request.getParameter("modelId");
		// A missing modelId returns an empty list without calling the manager.
		if (StringUtils.isEmpty(modelId)) {
			return new ArrayList<>();
		}
		return bpmFormModelManager.getFormAttrs(modelId,"0");
	}
	
	/**
	 * 设置主模型
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("setMain")
	@ResponseBody
	@LogEnt(action = "setMain", module = "流程", submodule = "表单模型")
	public JsonResult setMain(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String fmId = request.getParameter("fmId");
		// fmId is passed through unchecked, and success is reported once the manager returns.
		bpmFormModelManager.doSetMainVersion(fmId);
		return new JsonResult(true, "成功保存！");
	}
	
	@RequestMapping("json")
	public ModelAndView json(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String  fmId = request.getParameter("fmId");
		// The model and its example JSON are both fetched by the same fmId, unlike get, which also
		// handles a missing id.
		BpmFormModel bpmFormModel = bpmFormModelManager.get(fmId);
		ObjectNode jsonNode = bpmFormModelManager.getJsonExampleData(fmId);
		return getPathView(request).addObject("bpmFormModel", bpmFormModel).addObject("jsonCode",
				jsonNode.toString());
		
	}


}
