/*
 * Makes keys from random UUIDs with the hyphens removed, giving 32 hex characters; the static and
 * instance forms give the same kind of value.
 */
package com.daltaza.saweb.util;

import java.util.UUID;

import org.springframework.stereotype.Component;

/**
 * 主键生成，容器中的实例名为idGenerator
 */
@Component("idGenerator")
public class IdUtil {
	/**
	 * 新的唯一ID（32位）
	 */
	public static String getId() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	public String getSID() {
		return getId();
	}
}
