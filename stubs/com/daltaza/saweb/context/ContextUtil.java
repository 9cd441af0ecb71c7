package com.daltaza.saweb.context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * STAND-IN for the sign-in service, which is outside this program: there is no sign-in here.
 * The current user and tenant are the values login.userId and login.tenantId of app.properties;
 * a system property of the same name overrides each.
 */
public class ContextUtil {
	private static final Properties settings = new Properties();

	static {
		try (InputStream in = ContextUtil.class.getResourceAsStream("/app.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String setting(String name) {
		return System.getProperty(name, settings.getProperty(name));
	}

	public static String getCurrentUserId() {
		return setting("login.userId");
	}

	public static String getCurrentTenantId() {
		return setting("login.tenantId");
	}
}
