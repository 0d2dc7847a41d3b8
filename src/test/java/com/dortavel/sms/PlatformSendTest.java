/*
 * Sends codes, voice codes and messages through SmsUtil to the gateway servers that SmsGateways
 * starts once for the class; these accept account sid1 with token1 and add each accepted message
 * to the static received list. Each test gets a new app and number from app(), then checks return
 * codes, the received entries and the rows SmsUtil left in SMS_VALIDATE_CODE, SZFDC_PASSWORD_LOGIN
 * and SMS_SEND_LOG. Because received is never cleared, assertions use contains with the test's own
 * number rather than counts or positions.
 */
package com.dortavel.sms;

import static gateways.SmsGateways.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortavel.sms.common.PlatFormId;
import com.dortavel.sms.util.SmsUtil;
import com.dortavel.sms.util.test;

import gateways.SmsGateways;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Sends through each platform's stand-in, which knows the account sid1/token1.
 */
public class PlatformSendTest extends SmsTestBase {

	/**
	 * Runs once before any test; the servers bind fixed ports on 127.0.0.1.
	 */
	@BeforeClass
	public static void startStandIns() throws Exception {
		SmsGateways.start(Map.of("sid1", "token1"));
	}

	/**
	 * app() inserts this row with only PHONE, so a matching VALID_CODE shows that the send wrote
	 * the code there.
	 */
	private String passwordLoginCode() {
		return jdbc.queryForObject("SELECT VALID_CODE FROM SZFDC_PASSWORD_LOGIN WHERE PHONE = ?", String.class, phone);
	}

	/**
	 * Only this app's account on one platform changes; the servers know sid1 with token1, so
	 * AUTH_TOKEN 'wrong' makes that platform refuse the request.
	 */
	private void refuseAccount(PlatFormId platform) {
		jdbc.update("UPDATE SMS_PLATFORM_CONFIGURE SET AUTH_TOKEN = 'wrong' WHERE APP_ID = ? AND PLATFORM_ID = ?", appId, platform.getID());
	}

	@Test
	public void sendsTheStoredCodeThroughUcpassAndCcpRest() {
		for (PlatFormId platform : new PlatFormId[] { PlatFormId.UCPASS, PlatFormId.CCPREST }) {
			SmsUtil smsUtil = app("PLATFORM_ID", platform.getID());
			// 0 is success; storedCode reads the app's one SMS_VALIDATE_CODE row.
			assertEquals(0, smsUtil.sendCode(phone));
			assertEquals(storedCode(), passwordLoginCode());
			// Entries read "PLATFORM phone text", and the enum constant's name supplies PLATFORM;
			// for example, appId 3 gives "UCPASS 13800000003 " followed by the code.
			assertTrue(received.contains(platform + " " + phone + " " + storedCode()));
		}
	}

	@Test
	public void sendsTheStoredCodeThroughLeaseCenterInVCodeStyle() {
		SmsUtil smsUtil = app("PLATFORM_ID", PlatFormId.LEASECENTER.getID());
		// With a style set, the sent text is the style applied to the code, so "code %s" with code
		// 1234 gives "code 1234".
		smsUtil.setVCodeStyle("code %s");
		assertEquals(0, smsUtil.sendCode(phone));
		assertEquals(storedCode(), passwordLoginCode());
		assertTrue(received.contains("LEASECENTER " + phone + " code " + storedCode()));
		// The lease centre's reply carries a batch id, a UUID without dashes, and it ends up on
		// the code's row.
		String batchId = jdbc.queryForObject("SELECT BATCH_ID FROM SMS_VALIDATE_CODE WHERE APP_ID = ?", String.class, appId);
		assertTrue(batchId.matches("[0-9a-f]{32}"));
	}

	@Test
	public void sendsAGivenCode() {
		SmsUtil smsUtil = app();
		// With an explicit code, that code is the sent text; with no PLATFORM_ID set, the test
		// expects UCPASS.
		assertEquals(0, smsUtil.sendCode(phone, "4321"));
		assertTrue(received.contains("UCPASS " + phone + " 4321"));
	}

	@Test
	public void sendsAVoiceCodeThroughUcpassAndCcpRest() {
		for (PlatFormId platform : new PlatFormId[] { PlatFormId.UCPASS, PlatFormId.CCPREST }) {
			SmsUtil smsUtil = app("PLATFORM_ID", platform.getID());
			assertEquals(0, smsUtil.sendVoiceCode(phone));
			// Voice entries are tagged PLATFORM-VOICE and carry the stored code.
			assertTrue(received.contains(platform + "-VOICE " + phone + " " + storedCode()));
		}
	}

	@Test
	public void sendsAMessageToTwoNumbersThroughMxTongAndLeaseCenter() {
		for (PlatFormId platform : new PlatFormId[] { PlatFormId.MXTONG, PlatFormId.LEASECENTER }) {
			SmsUtil smsUtil = app("PLATFORM_ID", platform.getID());
			// The second number is 50000 above the first; for example, 13800000007 and
			// 13800050007.
			String other = String.valueOf(Long.parseLong(phone) + 50000);
			assertEquals(0, smsUtil.sendMessage(phone + "," + other, "房屋已登记"));
			// MXTONG gets the text with the template id from SMS_PLATFORM_CONFIGURE ("template1")
			// appended; the lease centre gets it unchanged.
			String text = platform == PlatFormId.MXTONG ? "房屋已登记template1" : "房屋已登记";
			assertTrue(received.contains(platform + " " + phone + " " + text));
			assertTrue(received.contains(platform + " " + other + " " + text));
			List<Map<String, Object>> logs = jdbc.queryForList("SELECT * FROM SMS_SEND_LOG WHERE APP_ID = ? ORDER BY ID", appId);
			assertEquals(phone, logs.get(0).get("PHONE_NUMBER"));
			assertEquals(other, logs.get(1).get("PHONE_NUMBER"));
			assertEquals(((Number) logs.get(0).get("ID")).longValue() + 1, ((Number) logs.get(1).get("ID")).longValue());
			assertEquals(logs.get(0).get("BATCH_ID"), logs.get(1).get("BATCH_ID"));
			// For MXTONG the batch id must be present but not take this form.
			assertEquals(platform == PlatFormId.LEASECENTER, ((String) logs.get(0).get("BATCH_ID")).matches("[0-9a-f]{32}"));
		}
	}

	@Test
	public void testProgramSendsItsMessage() {
		// Only the received entry is checked, not what the program prints.
		test.main(new String[0]);
		assertTrue(received.contains("LEASECENTER 10000000000 这是一条测试短信"));
	}

	@Test
	public void switchesFromUcpassToCcpRestAfterMoreThanMaxErrorCountFailures() {
		// AUTOMATIC_SWITCH 1 lets failures move the app: with MAX_ERROR_COUNT 2, two failures
		// leave PLATFORM_ID at UCPASS and the third, which exceeds 2, switches it to CCPREST,
		// though that send still returns -1.
		SmsUtil smsUtil = app("AUTOMATIC_SWITCH", 1);
		refuseAccount(PlatFormId.UCPASS);
		smsUtil.setMAX_ERROR_COUNT(2);
		assertEquals(-1, smsUtil.sendCode(phone));
		assertEquals(-1, smsUtil.sendCode(phone));
		assertEquals(PlatFormId.UCPASS.getID(), platformId());
		assertEquals(-1, smsUtil.sendCode(phone));
		assertEquals(PlatFormId.CCPREST.getID(), platformId());
	}

	@Test
	public void twoAppsCountTheirFailuresAtTheSameTime() throws Exception {
		// addErrorCount is private, so it is called by reflection, 100000 times from each of two
		// apps' threads at once.
		Method addErrorCount = SmsUtil.class.getDeclaredMethod("addErrorCount", long.class);
		addErrorCount.setAccessible(true);
		List<Throwable> errors = Collections.synchronizedList(new ArrayList<>());
		List<Thread> threads = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			SmsUtil smsUtil = app();
			threads.add(new Thread(() -> {
				try {
					for (int n = 0; n < 100000; n++) {
						addErrorCount.invoke(smsUtil, PlatFormId.UCPASS.getID());
					}
				} catch (Throwable e) {
					// getCause unwraps the InvocationTargetException to what addErrorCount threw.
					errors.add(e.getCause());
				}
			}));
		}
		threads.forEach(Thread::start);
		for (Thread thread : threads) {
			thread.join();
		}
		// Only the absence of exceptions is checked, not the counts.
		assertEquals(List.of(), errors);
	}

	@Test
	public void failsACodeThatThePlatformRefusesOrCannotSend() {
		for (PlatFormId platform : new PlatFormId[] { PlatFormId.UCPASS, PlatFormId.CCPREST }) {
			SmsUtil smsUtil = app("PLATFORM_ID", platform.getID());
			refuseAccount(platform);
			// Even after the refusal, the code that was made is expected in SZFDC_PASSWORD_LOGIN.
			assertEquals(-1, smsUtil.sendCode(phone));
			assertEquals(storedCode(), passwordLoginCode());
		}
		// An MXTONG code send is expected to fail even with a valid account.
		assertEquals(-1, app("PLATFORM_ID", PlatFormId.MXTONG.getID()).sendCode(phone));
	}

	@Test
	public void refusesAMessageThatBreaksARule() {
		SmsUtil smsUtil = app("PLATFORM_ID", PlatFormId.MXTONG.getID());
		// -6 when any listed number fails validatePhone; 2380000000 has ten digits and starts with
		// 2.
		assertEquals(-6, smsUtil.sendMessage(phone + ",2380000000", "text"));
		// -4 for empty text, -2 for another domain, -3 for another IP and -1 for another token or
		// a refused account; each check restores the value it changed.
		assertEquals(-4, smsUtil.sendMessage(phone, ""));
		smsUtil.setDomainName("other.example.com");
		assertEquals(-2, smsUtil.sendMessage(phone, "text"));
		smsUtil.setDomainName(DOMAIN);
		smsUtil.setSiteIp("127.0.0.2");
		assertEquals(-3, smsUtil.sendMessage(phone, "text"));
		smsUtil.setSiteIp(IP);
		smsUtil.setToken("other");
		assertEquals(-1, smsUtil.sendMessage(phone, "text"));
		smsUtil.setToken("token");
		refuseAccount(PlatFormId.MXTONG);
		assertEquals(-1, smsUtil.sendMessage(phone, "text"));
		// None of the refused sends wrote a log row.
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM SMS_SEND_LOG WHERE APP_ID = ?", Integer.class, appId));
	}
}
