/*
 * Handles POST saves of the form model attribute form. processForm prepares the binding target
 * from attId, loading the stored attribute or creating a blank one. save stops on field errors,
 * otherwise assigns a generated id and creates when attId is empty, or updates when it is set, and
 * returns a JsonResult with a localized message.
 */
package com.daltaza.bpm.bm.controller;

import com.daltaza.bpm.bm.entity.BpmFormAtt;
import com.daltaza.bpm.bm.manager.BpmFormAttManager;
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
 * BPM_FORM_ATT表单处理
 */
@Controller
@RequestMapping("/bpm/bm/bpmFormAtt/")
public class BpmFormAttFormController extends BaseFormController
{
	@Resource
	private BpmFormAttManager bpmFormAttManager;

	
	/**
	 * Runs ahead of each mapped handler here. Binding onto the loaded entity keeps stored values
	 * for fields the request leaves out.
	 */
	@ModelAttribute("bpmFormAtt")
	public BpmFormAtt processForm(HttpServletRequest request)
	{
		String attId=request.getParameter("attId");
		BpmFormAtt bpmFormAtt = null;
		// A missing or empty attId starts from a blank attribute, which is what makes save treat
		// it as new.
		if (StringUtils.isNotEmpty(attId))
		{
			bpmFormAtt = bpmFormAttManager.get(attId);
		}
		else
		{
			bpmFormAtt = new BpmFormAtt();
		}
		return bpmFormAtt;
	}
	

	/**
	 * 	 添加或更新BPM_FORM_ATT。
	 * @param request
	 * @param bpmFormAtt  添加或更新的实体
	 * @param result
	 * @return
	 */
	@RequestMapping(value = "save", method = RequestMethod.POST)
	@ResponseBody
	@LogEnt(action = "save", module = "流程", submodule = "数据模型属性定义")
	public JsonResult save(HttpServletRequest request, @ModelAttribute("bpmFormAtt") @Valid BpmFormAtt bpmFormAtt, BindingResult result){
	
		// Field errors return success false with their messages, and the manager is not called.
		if (result.hasFieldErrors()) {
			return new JsonResult(false,getErrorMsg(result));
		}
		
		String msg = null;
		// The id check, not the presence of the attId request parameter, decides create or update;
		// a copied attribute whose attId was cleared in edit lands here as a create.
		if (StringUtils.isEmpty(bpmFormAtt.getAttId())) {
			bpmFormAtt.setAttId(idGenerator.getSID());
			bpmFormAttManager.create(bpmFormAtt);
			msg = getMessage("bpmFormAtt.created",new Object[]{ bpmFormAtt.getIdentifyLabel() },"[BpmFormAtt]成功创建!");
		} else {
			bpmFormAttManager.update(bpmFormAtt);
			msg = getMessage("bpmFormAtt.updated",new Object[]{ bpmFormAtt.getIdentifyLabel() },"[BpmFormAtt]成功更新!");
		}
		return new JsonResult(true,msg);
	}
}
