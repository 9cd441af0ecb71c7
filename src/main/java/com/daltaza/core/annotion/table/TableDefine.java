/*
 * Class annotation giving an entity its display title, kept at runtime so it can be read through
 * reflection.
 */
package com.daltaza.core.annotion.table;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表说明
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TableDefine {
	String title();
}
