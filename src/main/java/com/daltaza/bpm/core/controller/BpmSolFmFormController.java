/*
 * Saves BpmSolFm entities from a posted form. processForm loads the entity named by the id
 * parameter, or makes a new one, before each handler. Spring binds and validates the request onto
 * that object. save then inserts or updates it through BpmSolFmManager and replies with a JSON
 * result that carries a localized message.
 */
package com.daltaza.bpm.core.controller;

import com.daltaza.bpm.core.entity.BpmSolFm;
import com.daltaza.bpm.core.manager.BpmSolFmManager;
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
* BpmSolFmFormController 控制器层
*
**/
@Controller
@RequestMapping("/bpm/core/bpmSolFm/")
public class BpmSolFmFormController extends BaseFormController
{
	@Resource
	private BpmSolFmManager bpmSolFmManager;


	/**
	 * 	添加或更新代码生成
	 * @param request
	 */
	@ModelAttribute("bpmSolFm")
	public BpmSolFm processForm(HttpServletRequest request)
	{
		
		// This same id parameter is bound onto the entity, so the later isEmpty check in save sees
		// the same value that chose the load here.
		String id=request.getParameter("id");
		
		BpmSolFm bpmSolFm=null;
		
		// When id is null or "", no lookup is made and binding fills a fresh BpmSolFm.
		if(StringUtils.isNotEmpty(id)){
			bpmSolFm=bpmSolFmManager.get(id);
		}else{
			bpmSolFm=new BpmSolFm();
		}
		return bpmSolFm;
	}




	/**
	 * 	添加或更新代码生成。
	 * @param request
	 * @param bpmSolFm 添加或更新的实体
	 * @param result
	 */
	@RequestMapping(value="save",method=RequestMethod.POST)
	@ResponseBody
	@LogEnt(action="save",module="流程",submodule="方案的业务模型")
	public JsonResult save(HttpServletRequest request, @ModelAttribute("bpmSolFm") @Valid BpmSolFm bpmSolFm,BindingResult result)
	{
		// Validation failures end the request early with success false. Only field-level errors
		// are checked here.
		if(result.hasFieldErrors()){
			return new JsonResult(false,getErrorMsg(result));
		}
		String msg=null;
		// Example: an id of "" or none leads to a new SID, create, and the bpmSolFm.created
		// message. An id of "x1" means the stored row was loaded, so update and bpmSolFm.updated
		// follow.
		if(StringUtils.isEmpty(bpmSolFm.getId()))
		{
			bpmSolFm.setId(idGenerator.getSID());
			
			bpmSolFmManager.create(bpmSolFm);
			// The message key gets the entity's identify label as its argument, with the fixed
			// text as the third argument.
			msg=getMessage("bpmSolFm.created", new Object[]{bpmSolFm.getIdentifyLabel()},"[BpmSolFm]成功创建!");
		}
		else
		{
			
			bpmSolFmManager.update(bpmSolFm);
			msg=getMessage("bpmSolFm.updated", new Object[]{bpmSolFm.getIdentifyLabel()},"[BpmSolFm]成功更新!");
		}
		return new JsonResult(true,msg);
	}


}
