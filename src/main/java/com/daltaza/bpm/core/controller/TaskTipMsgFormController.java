/*
 * Handles saving TaskTipMsg entities from a form. Before any handler runs, processForm fetches the
 * existing entity for the id parameter, or builds a new one. Spring binds the request onto it and
 * runs validation. save rejects field errors and then inserts or updates through
 * TaskTipMsgManager, returning a JSON result with a message.
 */
package com.daltaza.bpm.core.controller;

import com.daltaza.bpm.core.entity.TaskTipMsg;
import com.daltaza.bpm.core.manager.TaskTipMsgManager;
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
* 待办提示控制器层
*
**/
@Controller
@RequestMapping("/bpm/core/taskTipMsg/")
public class TaskTipMsgFormController extends BaseFormController
{
	@Resource
	private TaskTipMsgManager taskTipMsgManager;


	/**
	 * 	添加或更新代码生成
	 * @param request
	 */
	@ModelAttribute("taskTipMsg")
	public TaskTipMsg processForm(HttpServletRequest request)
	{
		
		// Reading id here and binding it onto the entity lets save treat the same value as the
		// create-or-update switch.
		String id=request.getParameter("id");
		
		TaskTipMsg taskTipMsg=null;
		
		// StringUtils.isNotEmpty is false for null and "", so both give a blank TaskTipMsg.
		if(StringUtils.isNotEmpty(id)){
			taskTipMsg=taskTipMsgManager.get(id);
		}else{
			taskTipMsg=new TaskTipMsg();
		}
		return taskTipMsg;
	}




	/**
	 * 	添加或更新代码生成。
	 * @param request
	 * @param taskTipMsg 添加或更新的实体
	 * @param result
	 */
	@RequestMapping(value="save",method=RequestMethod.POST)
	@ResponseBody
	@LogEnt(action="save",module="流程",submodule="待办提示消息")
	public JsonResult save(HttpServletRequest request, @ModelAttribute("taskTipMsg") @Valid TaskTipMsg taskTipMsg,BindingResult result)
	{
		// If any field fails validation, the response is success false with the messages and
		// nothing is saved.
		if(result.hasFieldErrors()){
			return new JsonResult(false,getErrorMsg(result));
		}
		String msg=null;
		// Example: an empty id gets a new SID and create. id=t3 was loaded as t3, so it is updated
		// with the posted fields applied.
		if(StringUtils.isEmpty(taskTipMsg.getId()))
		{
			taskTipMsg.setId(idGenerator.getSID());
			
			taskTipMsgManager.create(taskTipMsg);
			// The label of the saved entity fills the message key, with the fixed text passed as
			// the third argument.
			msg=getMessage("taskTipMsg.created", new Object[]{taskTipMsg.getIdentifyLabel()},"任务提示消息成功创建!");
		}
		else
		{
			
			taskTipMsgManager.update(taskTipMsg);
			msg=getMessage("taskTipMsg.updated", new Object[]{taskTipMsg.getIdentifyLabel()},"任务提示消息成功更新!");
		}
		return new JsonResult(true,msg);
	}


}
