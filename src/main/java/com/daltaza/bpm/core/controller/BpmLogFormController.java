/*
 * Handles the save form for BpmLog records. The model-attribute method first supplies either the
 * stored record or a blank one. Spring then binds the posted fields onto it and validates it.
 * Finally save creates or updates it through BpmLogManager. The logId parameter links the steps:
 * it picks the record that is loaded and the branch that save takes.
 */
package com.daltaza.bpm.core.controller;

import com.daltaza.bpm.core.entity.BpmLog;
import com.daltaza.bpm.core.manager.BpmLogManager;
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
* BpmLogFormController 控制器层
*
**/
@Controller
@RequestMapping("/bpm/core/bpmLog/")
public class BpmLogFormController extends BaseFormController
{
	@Resource
	private BpmLogManager bpmLogManager;


	/**
	 * 	添加或更新代码生成
	 * @param request
	 */
	@ModelAttribute("bpmLog")
	public BpmLog processForm(HttpServletRequest request)
	{
		
		// Spring runs this before every handler in the controller. When logId is present, the
		// posted fields are bound over the stored record, so fields the form leaves out keep their
		// saved values.
		String logId=request.getParameter("logId");
		
		BpmLog bpmLog=null;
		
		// isNotEmpty is false for both null and "", so a missing or blank logId gives a new, empty
		// BpmLog.
		if(StringUtils.isNotEmpty(logId)){
			bpmLog=bpmLogManager.get(logId);
		}else{
			bpmLog=new BpmLog();
		}
		return bpmLog;
	}




	/**
	 * 	添加或更新代码生成。
	 * @param request
	 * @param bpmLog 添加或更新的实体
	 * @param result
	 */
	@RequestMapping(value="save",method=RequestMethod.POST)
	@ResponseBody
	@LogEnt(action="save",module="流程",submodule="流程阅读记录")
	public JsonResult save(HttpServletRequest request, @ModelAttribute("bpmLog") @Valid BpmLog bpmLog,BindingResult result)
	{
		// Only field errors stop the save. They return success false with the collected messages,
		// and nothing is written.
		if(result.hasFieldErrors()){
			return new JsonResult(false,getErrorMsg(result));
		}
		String msg=null;
		// An empty id means create. A POST without logId arrives here as a new BpmLog with no id,
		// gets a fresh SID and is inserted. A POST with logId=abc was loaded in processForm, so it
		// is updated.
		if(StringUtils.isEmpty(bpmLog.getLogId()))
		{
			// The id is set before create so that the new record is inserted with it.
			bpmLog.setLogId(idGenerator.getSID());
			
			bpmLogManager.create(bpmLog);
			msg=getMessage("bpmLog.created", new Object[]{bpmLog.getIdentifyLabel()},"[BpmLog]成功创建!");
		}
		else
		{
			
			bpmLogManager.update(bpmLog);
			msg=getMessage("bpmLog.updated", new Object[]{bpmLog.getIdentifyLabel()},"[BpmLog]成功更新!");
		}
		return new JsonResult(true,msg);
	}


}
