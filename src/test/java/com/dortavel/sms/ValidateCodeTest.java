/*
 * Checks the rules for making and verifying codes, mostly by calling
 * SmsDaoPlanImpl.sendValidateCode directly so that no platform is contacted, then
 * SmsUtil.verifyCode and changePlatForm. Each test makes a new app with app(), setting the columns
 * of the rule under test. Codes are aged by moving SEND_TIME back 11 minutes, which the tests
 * treat as past expiry.
 */
package com.dortavel.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dortavel.sms.common.PlatFormId;
import com.dortavel.sms.dao.SmsDaoPlanImpl;
import com.dortavel.sms.util.SmsUtil;

import org.junit.Test;

/**
 * Codes made by SP_SEND_VALIDATE_CODE and checked by SP_VERIFY_VALIDATE_CODE, and the platform
 * switch, through SmsUtil and SmsDaoPlanImpl.
 */
public class ValidateCodeTest extends SmsTestBase {
	/**
	 * Uses the same PlanSupportDao as SmsUtil, so both see the rows app() inserts.
	 */
	private final SmsDaoPlanImpl smsDao = new SmsDaoPlanImpl(dao);

	/**
	 * The code as sendCode gets it: status and code.
	 */
	private Object[] sendValidateCode() {
		// Element 0 is the status, 0 or a negative code; element 1 is the generated code.
		return smsDao.sendValidateCode(appId, DOMAIN, IP, "token", phone);
	}

	@Test
	public void verifiesAStoredCodeOnce() {
		SmsUtil smsUtil = app();
		String code = (String) sendValidateCode()[1];
		assertEquals(0, smsUtil.verifyCode(phone, code));
		// -4 on a second use of a code, -9 for a number that fails the phone rule.
		assertEquals(-4, smsUtil.verifyCode(phone, code));
		assertEquals(-9, smsUtil.verifyCode("2380000000", code));
	}

	@Test
	public void changesThePlatformOfAnAppWithARow() {
		SmsUtil smsUtil = app();
		assertTrue(smsUtil.changePlatForm(PlatFormId.CCPREST));
		assertEquals(PlatFormId.CCPREST.getID(), platformId());
		// appId -1 has no SMS_CONFIGURE row, so nothing is updated and false is returned.
		smsUtil.setAppId(-1);
		assertFalse(smsUtil.changePlatForm(PlatFormId.CCPREST));
	}

	@Test
	public void refusesAnotherTokenDomainOrIpAndAnAppWithoutRow() {
		SmsUtil smsUtil = app();
		smsUtil.setToken("other");
		assertEquals(-1, smsUtil.sendCode(phone));
		assertEquals(-1, smsUtil.verifyCode(phone, "123456"));
		smsUtil.setToken("token");
		smsUtil.setDomainName("other.example.com");
		assertEquals(-2, smsUtil.sendCode(phone));
		assertEquals(-2, smsUtil.verifyCode(phone, "123456"));
		smsUtil.setDomainName(DOMAIN);
		smsUtil.setSiteIp("127.0.0.2");
		assertEquals(-3, smsUtil.sendCode(phone));
		assertEquals(-3, smsUtil.verifyCode(phone, "123456"));
		smsUtil.setAppId(-1);
		// With no SMS_CONFIGURE row, verifyCode gives -1.
		assertEquals(-1, smsUtil.verifyCode(phone, "123456"));
		// With null domain and IP, a differing domain and IP pass, so the call reaches the code
		// check, which gives -4 for a code never stored.
		smsUtil = app("APP_SITE_DOMAIN", null, "APP_SITE_IP", null);
		smsUtil.setDomainName("other.example.com");
		smsUtil.setSiteIp("127.0.0.2");
		assertEquals(-4, smsUtil.verifyCode(phone, "123456"));
	}

	@Test
	public void refusesACodeWithinMinInterval() {
		app("MIN_INTERVAL", 60);
		assertEquals(0, sendValidateCode()[0]);
		// MIN_INTERVAL 60: a second request within 60 seconds gives -5.
		assertEquals(-5, sendValidateCode()[0]);
	}

	@Test
	public void refusesMoreThanMaxResendTimesWithinExpireMinutes() {
		app("MAX_RESEND_TIMES", 2);
		assertEquals(0, sendValidateCode()[0]);
		assertEquals(0, sendValidateCode()[0]);
		assertEquals(-7, sendValidateCode()[0]);
		// Moving both sends 11 minutes back takes them out of the counted window, so a new code is
		// allowed again.
		jdbc.update("UPDATE SMS_VALIDATE_CODE SET SEND_TIME = SEND_TIME - INTERVAL 11 MINUTE WHERE APP_ID = ?", appId);
		assertEquals(0, sendValidateCode()[0]);
	}

	@Test
	public void refusesAnExpiredCode() {
		SmsUtil smsUtil = app();
		String code = (String) sendValidateCode()[1];
		// An expired code gives -5 on verify.
		jdbc.update("UPDATE SMS_VALIDATE_CODE SET SEND_TIME = SEND_TIME - INTERVAL 11 MINUTE WHERE APP_ID = ?", appId);
		assertEquals(-5, smsUtil.verifyCode(phone, code));
	}

	@Test
	public void verifiesAReusedCodeAgain() {
		// IS_REUSED 1 lets a verified code verify again.
		SmsUtil smsUtil = app("IS_REUSED", 1);
		String code = (String) sendValidateCode()[1];
		assertEquals(0, smsUtil.verifyCode(phone, code));
		assertEquals(0, smsUtil.verifyCode(phone, code));
	}

	@Test
	public void resendsTheUnusedCodeOnlyWhenNoNewCodeIsAsked() {
		app("IS_RESEND_NEW_CODE", 0);
		// IS_RESEND_NEW_CODE 0 sends the unused code again; with 1 and 12 alphanumeric characters,
		// two fresh codes differ.
		assertEquals(sendValidateCode()[1], sendValidateCode()[1]);
		app("IS_RESEND_NEW_CODE", 1, "CODE_TYPE", 1, "CODE_LENGTH", 12);
		assertNotEquals(sendValidateCode()[1], sendValidateCode()[1]);
	}

	@Test
	public void shapesTheCodeByTypeAndLength() {
		app("CODE_TYPE", 0, "CODE_LENGTH", 4);
		assertTrue(((String) sendValidateCode()[1]).matches("[0-9]{4}"));
		app("CODE_TYPE", 1, "CODE_LENGTH", 12);
		assertTrue(((String) sendValidateCode()[1]).matches("[0-9A-Z]{12}"));
		// Checks that the stored code has a letter; a 12-character code of digits and letters
		// rarely has none.
		assertTrue(storedCode().matches(".*[A-Z].*"));
	}

	@Test
	public void givesRisingLogIdsAndWritesABatchIdToAnUnusedCode() {
		// nextLogId needs no app; each call must give a larger id.
		long logId = smsDao.nextLogId();
		assertTrue(smsDao.nextLogId() > logId);
		app();
		String code = (String) sendValidateCode()[1];
		assertEquals(1, smsDao.updataCodeMessageBatchId(phone, code, "batch1"));
		assertEquals("batch1", jdbc.queryForObject("SELECT BATCH_ID FROM SMS_VALIDATE_CODE WHERE APP_ID = ?", String.class, appId));
		// A code that does not match the stored one updates no row.
		assertEquals(0, smsDao.updataCodeMessageBatchId(phone, code + "0", "batch2"));
	}
}
