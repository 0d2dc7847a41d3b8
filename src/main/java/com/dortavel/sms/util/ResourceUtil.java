/*
 * Reads one value from the classpath file sms.properties, reloading the file on every call. It
 * returns null for a missing key, and load failures propagate as IOException.
 */
package com.dortavel.sms.util;

import java.io.IOException;
import java.util.Properties;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

public class ResourceUtil {
	public static String getProperty(String config) throws IOException {
		Resource resource = new ClassPathResource("/sms.properties");
		Properties props = PropertiesLoaderUtils.loadProperties(resource);
		return props.getProperty(config);
	}
}
