package com.dortavel.sms.entity;

/**
 * One SMS_PLATFORM_CONFIGURE row: the account of one application on one SMS platform, loaded by
 * getPlatformConfigure with APP_ID and PLATFORM_ID.
 */
public class SmsPlatformConfigure extends BaseDb{
	private String platformAppId;
	private String templateId;
	private String accountSid;
	private String authToken;
	
	public String getPlatformAppId() {
		return platformAppId;
	}
	public void setPlatformAppId(String platformAppId) {
		this.platformAppId = platformAppId;
	}
	public String getTemplateId() {
		return templateId;
	}
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}
	public String getAccountSid() {
		return accountSid;
	}
	public void setAccountSid(String accountSid) {
		this.accountSid = accountSid;
	}
	public String getAuthToken() {
		return authToken;
	}
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
}
