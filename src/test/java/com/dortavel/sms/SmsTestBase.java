package com.dortavel.sms;

import com.dortavel.sms.common.PlatFormId;
import com.dortavel.sms.util.SmsUtil;
import com.plan.dao.PlanSupportDao;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Wires SmsUtil as a back end does, on the test database that the build loads sms.sql into.
 */
public abstract class SmsTestBase {
	protected static final PlanSupportDao dao = new PlanSupportDao(new DriverManagerDataSource(
			"jdbc:mariadb://127.0.0.1:3306/sms_test?sessionVariables=sql_mode=ORACLE", "root", ""));
	protected static final JdbcTemplate jdbc = dao.getPlanJdbcTemplate();
	protected static final String DOMAIN = "sms.example.com";
	protected static final String IP = "127.0.0.1";
	private static long lastAppId;
	protected long appId;
	protected String phone;

	/**
	 * A new app with its own number: its SMS_CONFIGURE row (token, DOMAIN, IP, MIN_INTERVAL 0) with
	 * the given columns and values, an account sid1/token1 on every platform, and the number's
	 * SZFDC_PASSWORD_LOGIN row.
	 */
	protected SmsUtil app(Object... columnsAndValues) {
		appId = ++lastAppId;
		phone = String.valueOf(13800000000L + appId);
		jdbc.update("INSERT INTO SMS_CONFIGURE (APP_ID, TOKEN, APP_SITE_DOMAIN, APP_SITE_IP, MIN_INTERVAL) VALUES (?, 'token', ?, ?, 0)",
				appId, DOMAIN, IP);
		for (int i = 0; i < columnsAndValues.length; i += 2) {
			jdbc.update("UPDATE SMS_CONFIGURE SET " + columnsAndValues[i] + " = ? WHERE APP_ID = ?", columnsAndValues[i + 1], appId);
		}
		for (PlatFormId platform : PlatFormId.values()) {
			jdbc.update("INSERT INTO SMS_PLATFORM_CONFIGURE VALUES (?, ?, 'app1', 'template1', 'sid1', 'token1')", appId, platform.getID());
		}
		jdbc.update("INSERT INTO SZFDC_PASSWORD_LOGIN (PHONE) VALUES (?)", phone);
		SmsUtil smsUtil = new SmsUtil();
		smsUtil.setPlanSupportDao(dao);
		smsUtil.setAppId(appId);
		smsUtil.setToken("token");
		smsUtil.setDomainName(DOMAIN);
		smsUtil.setSiteIp(IP);
		return smsUtil;
	}

	/**
	 * The app's SMS_CONFIGURE.PLATFORM_ID.
	 */
	protected int platformId() {
		return jdbc.queryForObject("SELECT PLATFORM_ID FROM SMS_CONFIGURE WHERE APP_ID = ?", Integer.class, appId);
	}

	/**
	 * The code of the app's one SMS_VALIDATE_CODE row.
	 */
	protected String storedCode() {
		return jdbc.queryForObject("SELECT VALIDATE_CODE FROM SMS_VALIDATE_CODE WHERE APP_ID = ?", String.class, appId);
	}
}
