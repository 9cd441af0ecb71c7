/*
 * Outcome of an operation: a success flag and a message, both set once in the constructor.
 */
package com.daltaza.core.json;

/**
 * 操作结果
 */
public class JsonResult {
	private boolean success;
	private String message;

	public JsonResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}
}
