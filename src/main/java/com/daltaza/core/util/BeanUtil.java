/*
 * Merges bean properties by reflection, copying only non-null values, so nulls in the source never
 * clear the target.
 */
package com.daltaza.core.util;

import java.beans.PropertyDescriptor;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Bean工具
 */
public class BeanUtil {
	/**
	 * 把orig中不为空的属性值合并到dest中
	 */
	public static void copyProperties(Object dest, Object orig) {
		try {
			for (PropertyDescriptor pd : PropertyUtils.getPropertyDescriptors(orig)) {
				String name = pd.getName();
				// Skips names the target cannot write, such as the read-only class property.
				if (PropertyUtils.isReadable(orig, name) && PropertyUtils.isWriteable(dest, name)) {
					Object value = PropertyUtils.getSimpleProperty(orig, name);
					if (value != null) {
						PropertyUtils.setSimpleProperty(dest, name, value);
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			// Reflection failures surface as unchecked exceptions.
			throw new IllegalStateException(e);
		}
	}
}
