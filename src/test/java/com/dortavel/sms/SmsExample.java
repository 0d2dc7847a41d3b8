package com.dortavel.sms;

import com.dortavel.sms.common.PlatFormId;
import com.dortavel.sms.util.SmsUtil;
import com.plan.dao.PlanSupportDao;

import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * The back end's part and no more: a MariaDB DataSource, the PlanSupportDao over it and an SmsUtil
 * set up for one app. Calls the SmsUtil method named by the first argument with the rest and prints
 * what it returns:
 * sendCode PHONE [CODE], sendVoiceCode PHONE, verifyCode PHONE CODE, sendMessage PHONES TEXT,
 * changePlatForm UCPASS|CCPREST|LEASECENTER|MXTONG.
 * System properties sms.url, sms.appId, sms.token, sms.domain and sms.ip change the defaults, which
 * match stubs/example.sql.
 */
public class SmsExample {
	public static void main(String[] args) {
		String url = System.getProperty("sms.url", "jdbc:mariadb://127.0.0.1:3306/sms?sessionVariables=sql_mode=ORACLE");
		SmsUtil smsUtil = new SmsUtil();
		smsUtil.setPlanSupportDao(new PlanSupportDao(new DriverManagerDataSource(url, "root", "")));
		smsUtil.setAppId(Long.parseLong(System.getProperty("sms.appId", "1")));
		smsUtil.setToken(System.getProperty("sms.token", "token1"));
		smsUtil.setDomainName(System.getProperty("sms.domain", "sms.example.com"));
		smsUtil.setSiteIp(System.getProperty("sms.ip", "127.0.0.1"));
		Object result;
		switch (args[0]) {
		case "sendCode":
			result = args.length > 2 ? smsUtil.sendCode(args[1], args[2]) : smsUtil.sendCode(args[1]);
			break;
		case "sendVoiceCode":
			result = smsUtil.sendVoiceCode(args[1]);
			break;
		case "verifyCode":
			result = smsUtil.verifyCode(args[1], args[2]);
			break;
		case "sendMessage":
			result = smsUtil.sendMessage(args[1], args[2]);
			break;
		case "changePlatForm":
			result = smsUtil.changePlatForm(PlatFormId.valueOf(args[1]));
			break;
		default:
			throw new IllegalArgumentException("unknown method " + args[0]);
		}
		System.out.println(args[0] + " returned " + result);
	}
}
