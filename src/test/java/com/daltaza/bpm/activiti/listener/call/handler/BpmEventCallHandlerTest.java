/*
 * Checks that both event callback handlers report their own type strings and handle a task-created
 * event with a null command and an empty setting without throwing.
 */
package com.daltaza.bpm.activiti.listener.call.handler;

import static org.junit.Assert.assertEquals;

import com.daltaza.bpm.activiti.listener.call.BpmEventCallSetting;

import org.activiti.engine.delegate.event.ActivitiEventType;
import org.activiti.engine.delegate.event.impl.ActivitiEventImpl;
import org.junit.Test;

public class BpmEventCallHandlerTest {
	@Test
	public void handlersHaveOwnTypesAndHandleEvents() {
		AbstractBpmEventCallHandler[] handlers = { new BpmEventCallHandlerRestfulApi(), new BpmEventCallHandlerWebService() };
		assertEquals("RestfulApi", handlers[0].getHandlerType());
		assertEquals("WebService", handlers[1].getHandlerType());
		for (AbstractBpmEventCallHandler handler : handlers) {
			// Passes null for the command, so each handler must cope without one.
			handler.handle(null, new BpmEventCallSetting(), new ActivitiEventImpl(ActivitiEventType.TASK_CREATED));
		}
	}
}
