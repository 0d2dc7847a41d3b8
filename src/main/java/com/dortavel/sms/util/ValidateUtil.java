package com.dortavel.sms.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ValidateUtil {
	/**
	 * 32 upper-case hex digits of the MD5 of the UTF-8 bytes, the sig the platforms check.
	 */
	public static String MD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032X", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 手机号:11位数字,以1开头
	 */
	public static boolean validatePhone(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}
}
