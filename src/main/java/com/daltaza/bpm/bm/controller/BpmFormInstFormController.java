/*
 * Handles POST saves of form instances. processForm loads the instance named by formInstId, or
 * creates an empty one, so request fields bind onto it. save rejects field errors, then creates
 * with a fresh id or updates the existing instance, replying with a JsonResult whose message comes
 * from the bpmFormInst message keys.
 */
package com.daltaza.bpm.bm.controller;

import com.daltaza.bpm.bm.entity.BpmFormInst;
import com.daltaza.bpm.bm.manager.BpmFormInstManager;
import com.daltaza.core.json.JsonResult;
import com.daltaza.saweb.controller.BaseFormController;
import com.daltaza.sys.log.LogEnt;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * BPM_FORM_INST表单处理
 */
@Controller
@RequestMapping("/bpm/bm/bpmFormInst/")
public class BpmFormInstFormController extends BaseFormController
{
	@Resource
	private BpmFormInstManager bpmFormInstManager;

	
	/**
	 * Evaluated before any handler in this controller, so the save handler receives this object
	 * already populated from the request.
	 */
	@ModelAttribute("bpmFormInst")
	public BpmFormInst processForm(HttpServletRequest request)
	{
		String formInstId=request.getParameter("formInstId");
		BpmFormInst bpmFormInst = null;
		// An empty or absent formInstId gives a new instance with no id.
		if (StringUtils.isNotEmpty(formInstId))
		{
			bpmFormInst = bpmFormInstManager.get(formInstId);
		}
		else
		{
			bpmFormInst = new BpmFormInst();
		}
		return bpmFormInst;
	}
	

	/**
	 * 	 添加或更新BPM_FORM_INST。
	 * @param request
	 * @param bpmFormInst  添加或更新的实体
	 * @param result
	 * @return
	 */
	@RequestMapping(value = "save", method = RequestMethod.POST)
	@ResponseBody
	@LogEnt(action = "save", module = "流程", submodule = "表单实例")
	public JsonResult save(HttpServletRequest request, @ModelAttribute("bpmFormInst") @Valid BpmFormInst bpmFormInst, BindingResult result){
	
		// Any field validation error ends the request here with the collected error text.
		if (result.hasFieldErrors()) {
			return new JsonResult(false,getErrorMsg(result));
		}
		
		String msg = null;
		// A blank id marks a new instance. The generated SID is assigned before create so the
		// stored row and the returned label use it. An existing id goes to update instead.
		if (StringUtils.isEmpty(bpmFormInst.getFormInstId())) {
			bpmFormInst.setFormInstId(idGenerator.getSID());
			bpmFormInstManager.create(bpmFormInst);
			msg = getMessage("bpmFormInst.created",new Object[]{ bpmFormInst.getIdentifyLabel() },"[BpmFormInst]成功创建!");
		} else {
			bpmFormInstManager.update(bpmFormInst);
			msg = getMessage("bpmFormInst.updated",new Object[]{ bpmFormInst.getIdentifyLabel() },"[BpmFormInst]成功更新!");
		}
		return new JsonResult(true,msg);
	}
}
