/*
 * Field annotation carrying a display title, kept at runtime so reflection can read it, as on the
 * entity key fields.
 */
package com.daltaza.core.annotion.table;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段说明
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldDefine {
	String title();
}
