/*
 * Logs an info line before an annotated handler method runs and never blocks a request.
 */
package com.daltaza.sys.log;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 为带@LogEnt的处理方法写一行日志：module/submodule action
 */
public class LogEntInterceptor implements HandlerInterceptor {
	protected Log logger = LogFactory.getLog(LogEntInterceptor.class);

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
		// Other handler kinds, such as static resource handlers, carry no method annotations and
		// are skipped.
		if (handler instanceof HandlerMethod) {
			LogEnt logEnt = ((HandlerMethod) handler).getMethodAnnotation(LogEnt.class);
			if (logEnt != null) {
				logger.info(logEnt.module() + "/" + logEnt.submodule() + " " + logEnt.action());
			}
		}
		// Always true, so processing continues whether or not the annotation is present.
		return true;
	}
}
