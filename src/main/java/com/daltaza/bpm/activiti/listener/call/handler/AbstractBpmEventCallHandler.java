/*
 * Base for process engine event handlers: each subclass names its type and handles an event
 * together with its execution command and callback setting.
 */
package com.daltaza.bpm.activiti.listener.call.handler;

import com.daltaza.bpm.activiti.listener.call.BpmEventCallSetting;
import com.daltaza.bpm.core.entity.IExecutionCmd;

import org.activiti.engine.delegate.event.ActivitiEvent;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 流程事件回调处理器
 */
public abstract class AbstractBpmEventCallHandler {
	/**
	 * Built from getClass(), so log entries carry the concrete subclass name.
	 */
	protected Log logger = LogFactory.getLog(getClass());

	public abstract void handle(IExecutionCmd executionCmd, BpmEventCallSetting eventSetting, ActivitiEvent activitiEvent);

	/**
	 * 处理器类型
	 */
	public abstract String getHandlerType();
}
