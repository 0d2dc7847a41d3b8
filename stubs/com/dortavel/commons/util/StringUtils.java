/*
 * Stand-in for the commons library's StringUtils, which can't be had here: the one member the SMS
 * code calls.
 */
package com.dortavel.commons.util;

public class StringUtils {
	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}
}
