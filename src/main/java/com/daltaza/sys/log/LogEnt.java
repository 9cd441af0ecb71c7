/*
 * Method annotation naming an action, a module and a submodule, retained at runtime so the
 * interceptor can read it.
 */
package com.daltaza.sys.log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作日志，由LogEntInterceptor记录
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LogEnt {
	String action();

	String module();

	String submodule();
}
