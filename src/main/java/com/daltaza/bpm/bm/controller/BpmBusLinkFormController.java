/*
 * Handles POST saves of the business link form. processForm runs before the handler and supplies
 * the object Spring binds request fields onto: the stored record when bpmBusLinkId is present,
 * otherwise a fresh entity. save then checks field validation and either creates or updates that
 * object through BpmBusLinkManager, answering with a JsonResult that carries a localized message.
 */
package com.daltaza.bpm.bm.controller;

import com.daltaza.bpm.bm.entity.BpmBusLink;
import com.daltaza.bpm.bm.manager.BpmBusLinkManager;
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
 * BUSINESS_LINK表单处理
 */
@Controller
@RequestMapping("/bpm/bm/bpmBusLink/")
public class BpmBusLinkFormController extends BaseFormController
{
	@Resource
	private BpmBusLinkManager bpmBusLinkManager;

	
	@ModelAttribute("bpmBusLink")
	public BpmBusLink processForm(HttpServletRequest request)
	{
		String bpmBusLinkId=request.getParameter("bpmBusLinkId");
		BpmBusLink bpmBusLink = null;
		// An absent or empty id means a new record. A non-empty id is loaded as-is, so an unknown
		// id yields whatever get returns for it.
		if (StringUtils.isNotEmpty(bpmBusLinkId))
		{
			bpmBusLink = bpmBusLinkManager.get(bpmBusLinkId);
		}
		else
		{
			bpmBusLink = new BpmBusLink();
		}
		return bpmBusLink;
	}
	

	/**
	 * 	 添加或更新BpmBusLink。
	 * @param request
	 * @param bpmBusLink  添加或更新的实体
	 * @param result
	 * @return
	 */
	@RequestMapping(value = "save", method = RequestMethod.POST)
	@ResponseBody
	@LogEnt(action = "save", module = "流程", submodule = "第三方业务链接")
	public JsonResult save(HttpServletRequest request, @ModelAttribute("bpmBusLink") @Valid BpmBusLink bpmBusLink, BindingResult result){
	
		// Only field-level errors stop the save. In that case the messages are returned with
		// success false and nothing is persisted.
		if (result.hasFieldErrors()) {
			return new JsonResult(false,getErrorMsg(result));
		}
		
		String msg = null;
		// An empty id is what selects create over update. A new id from idGenerator is set first
		// so the created row has its key. The message key "bpmBusLink.created" falls back to the
		// given text when no bundle entry exists.
		if (StringUtils.isEmpty(bpmBusLink.getBpmBusLinkId())) {
			bpmBusLink.setBpmBusLinkId(idGenerator.getSID());
			bpmBusLinkManager.create(bpmBusLink);
			msg = getMessage("bpmBusLink.created",new Object[]{ bpmBusLink.getIdentifyLabel() },"[BpmBusLink]成功创建!");
		} else {
			bpmBusLinkManager.update(bpmBusLink);
			msg = getMessage("bpmBusLink.updated",new Object[]{ bpmBusLink.getIdentifyLabel() },"[BpmBusLink]成功更新!");
		}
		return new JsonResult(true,msg);
	}
}
