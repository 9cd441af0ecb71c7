/*
 * List controller for form model attribute definitions, sharing its URL prefix with
 * BpmFormAttFormController, which handles save. It hands its manager and a request-built query
 * filter to BaseListController for the inherited listing, and adds endpoints to delete by
 * comma-separated ids, fetch the attributes of one form model, and open the view or edit page with
 * a stored or new attribute.
 */
package com.daltaza.bpm.bm.controller;

import com.daltaza.bpm.bm.entity.BpmFormAtt;
import com.daltaza.bpm.bm.manager.BpmFormAttManager;
import com.daltaza.core.json.JsonResult;
import com.daltaza.core.manager.BaseManager;
import com.daltaza.core.query.QueryFilter;
import com.daltaza.saweb.controller.BaseListController;
import com.daltaza.saweb.util.QueryFilterBuilder;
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
 * 数据模型属性定义
 *
 */
@Controller
@RequestMapping("/bpm/bm/bpmFormAtt/")
public class BpmFormAttController  extends BaseListController  {
	
	@Resource
	BpmFormAttManager bpmFormAttManager;
    /**
     * Supplies the manager the inherited list operations run against.
     */
    public BaseManager getBaseManager() {
        return bpmFormAttManager;
    }
    
    /**
     * The filter is built only from request parameters, with no conditions added here.
     */
    protected QueryFilter getQueryFilter(HttpServletRequest request) {  
    	return QueryFilterBuilder.createQueryFilter(request);
    }
    
    /**
	 * 删除
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@RequestMapping("del")
	@ResponseBody
	@LogEnt(action="del",module="流程",submodule="数据模型属性定义")
    public JsonResult  del(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// ids is comma-separated, e.g. "a1,b2" deletes a1 then b2 one by one. An absent or empty
		// value deletes nothing, yet still answers success.
		String uId= request.getParameter("ids");
		if(StringUtils.isNotEmpty(uId)){
			String[] ids=uId.split(",");
			for(String id:ids){
				bpmFormAttManager.delete(id);
			}
		}
		return new JsonResult(true,"成功删除！");
	}
	
	/**
	 * 获取属性
	 * ?fmId=
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@RequestMapping("getByFmId")
	@ResponseBody
	public List<BpmFormAtt> getByFmId(HttpServletRequest request, HttpServletResponse response) throws Exception{
		List<BpmFormAtt> formAtts=new ArrayList<>();
		String fmId= request.getParameter("fmId");
		// Without fmId an empty list is returned and the manager is not queried.
		if(StringUtils.isEmpty(fmId)){
			return formAtts;
		}
		return bpmFormAttManager.getByFmId(fmId);
	}
	
	@RequestMapping("get")
	public ModelAndView get(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String pkId = request.getParameter("pkId");
		BpmFormAtt bpmFormAtt = null;
		// isNotBlank here means a whitespace-only pkId opens a new entity, whereas edit uses
		// isNotEmpty and would try to load it.
		if (StringUtils.isNotBlank(pkId)) {
			bpmFormAtt = bpmFormAttManager.get(pkId);
		} else {
			bpmFormAtt = new BpmFormAtt();
		}
		return getPathView(request).addObject("bpmFormAtt", bpmFormAtt);
	}
	
	/*
	 * 编辑
	 */
	@RequestMapping("edit")
	public ModelAndView edit(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String pkId = request.getParameter("pkId");
		String forCopy=request.getParameter("forCopy");
		BpmFormAtt bpmFormAtt = null;
		if (StringUtils.isNotEmpty(pkId)) {
			bpmFormAtt = bpmFormAttManager.get(pkId);
			// With forCopy=true the loaded attribute loses its attId. When submitted, the save
			// endpoint then sees an empty id and creates a new record instead of overwriting the
			// original.
			if("true".equals(forCopy)){
				bpmFormAtt.setAttId(null);
			}
		} else {
			bpmFormAtt = new BpmFormAtt();
		}
		return getPathView(request).addObject("bpmFormAtt", bpmFormAtt);
	}
	
}
