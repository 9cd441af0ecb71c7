/*
 * Event callback handler registered under the type key "WebService". Like the RestfulApi handler,
 * handle only writes a debug log entry and leaves the command, setting and event unused.
 */
package com.daltaza.bpm.activiti.listener.call.handler;

import com.daltaza.bpm.activiti.listener.call.BpmEventCallSetting;
import com.daltaza.bpm.core.entity.IExecutionCmd;

import org.activiti.engine.delegate.event.ActivitiEvent;

/**
 * WebService 方式的事件回调设置
 */
public class BpmEventCallHandlerWebService extends AbstractBpmEventCallHandler {


	@Override
	public void handle(IExecutionCmd executionCmd, BpmEventCallSetting eventSetting, ActivitiEvent activitiEvent) {
		logger.debug("===============enter BpmEventCallHandlerProcessCall handle method===============");	
	}

	@Override
	public String getHandlerType() {
		return "WebService";
	}


}
