/*
 * Posts create-or-update requests for TaskNodeMsg entities. A model-attribute method runs first on
 * each request: it loads the stored message for msgId, or starts an empty one. Spring binds the
 * form fields onto that object and validates it. save checks for field errors and then chooses
 * insert or update by whether msgId is empty. The result is reported as JSON with a message.
 */
package com.daltaza.bpm.core.controller;

import com.daltaza.bpm.core.entity.TaskNodeMsg;
import com.daltaza.bpm.core.manager.TaskNodeMsgManager;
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
* 待办消息控制器层
*
**/
@Controller
@RequestMapping("/bpm/core/taskNodeMsg/")
public class TaskNodeMsgFormController extends BaseFormController
{
	@Resource
	private TaskNodeMsgManager taskNodeMsgManager;


	/**
	 * 	添加或更新代码生成
	 * @param request
	 */
	@ModelAttribute("taskNodeMsg")
	public TaskNodeMsg processForm(HttpServletRequest request)
	{
		
		// msgId is both the lookup key here and the field save tests, so the load and the save
		// branch always agree.
		String msgId=request.getParameter("msgId");
		
		TaskNodeMsg taskNodeMsg=null;
		
		// A null or empty msgId skips the manager and gives a new TaskNodeMsg for binding.
		if(StringUtils.isNotEmpty(msgId)){
			taskNodeMsg=taskNodeMsgManager.get(msgId);
		}else{
			taskNodeMsg=new TaskNodeMsg();
		}
		return taskNodeMsg;
	}




	/**
	 * 	添加或更新代码生成。
	 * @param request
	 * @param taskNodeMsg 添加或更新的实体
	 * @param result
	 */
	@RequestMapping(value="save",method=RequestMethod.POST)
	@ResponseBody
	@LogEnt(action="save",module="流程",submodule="待办消息")
	public JsonResult save(HttpServletRequest request, @ModelAttribute("taskNodeMsg") @Valid TaskNodeMsg taskNodeMsg,BindingResult result)
	{
		// Any field error returns success false with the error text, before the manager is called.
		if(result.hasFieldErrors()){
			return new JsonResult(false,getErrorMsg(result));
		}
		String msg=null;
		// Example: a POST with no msgId gets an id from the inherited idGenerator and is created.
		// A POST with msgId=m7 updates the loaded record m7 with the bound changes.
		if(StringUtils.isEmpty(taskNodeMsg.getMsgId()))
		{
			// The id has to be assigned before create, since the create branch is the only place a
			// new record gets one.
			taskNodeMsg.setMsgId(idGenerator.getSID());
			
			taskNodeMsgManager.create(taskNodeMsg);
			msg=getMessage("taskNodeMsg.created", new Object[]{taskNodeMsg.getIdentifyLabel()},"[TaskNodeMsg]成功创建!");
		}
		else
		{
			
			taskNodeMsgManager.update(taskNodeMsg);
			msg=getMessage("taskNodeMsg.updated", new Object[]{taskNodeMsg.getIdentifyLabel()},"[TaskNodeMsg]成功更新!");
		}
		return new JsonResult(true,msg);
	}


}
