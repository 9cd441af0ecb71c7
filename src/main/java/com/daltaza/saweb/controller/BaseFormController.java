/*
 * Base for form controllers, giving locale-aware message lookup, a summary of field errors and a
 * strict date format for request binding.
 */
package com.daltaza.saweb.controller;

import com.daltaza.saweb.util.IdUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;

/**
 * 表单控制器基类
 */
public abstract class BaseFormController {
	/**
	 * Resolved by the name idGenerator, which is the name IdUtil registers under.
	 */
	@Resource
	protected IdUtil idGenerator;

	@Resource
	protected MessageSource messageSource;

	protected String getMessage(String code, Object[] args, String defaultMsg) {
		// Uses the current request locale; defaultMsg is returned when the code is unknown.
		return messageSource.getMessage(code, args, defaultMsg, LocaleContextHolder.getLocale());
	}

	/**
	 * 字段错误，格式为"字段: 信息"
	 */
	protected String getErrorMsg(BindingResult result) {
		List<String> msgs = new ArrayList<>();
		// Global errors are left out, and with no field errors the result is an empty string.
		for (FieldError error : result.getFieldErrors()) {
			msgs.add(error.getField() + ": " + error.getDefaultMessage());
		}
		return StringUtils.join(msgs, "; ");
	}

	/**
	 * 日期按yyyy-MM-dd HH:mm:ss绑定，空值为null
	 */
	@InitBinder
	protected void initBinder(WebDataBinder binder) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Strict parsing rejects values such as month 13 rather than rolling them into the next
		// year.
		format.setLenient(false);
		binder.registerCustomEditor(Date.class, new CustomDateEditor(format, true));
	}
}
