/*
 * Holds one app's SMS settings as loaded from SMS_CONFIGURE by SmsDaoPlanImpl.getConfigure. Each
 * column has a name constant, a private field and a plain getter and setter, with no checks or
 * derived values. Any rules on these values are therefore enforced outside this class.
 */
package com.dortavel.sms.entity;

public class SmsConfigure extends BaseDb{
	/**
	 * The underscore-prefixed constants hold the column names that match the fields below; for
	 * example, _MIN_INTERVAL is MIN_INTERVAL for minInterval.
	 */
	public static final String _APP_ID = "APP_ID";
	public static final String _PLATFORM_ID = "PLATFORM_ID";
	public static final String _APP_NAME = "APP_NAME";
	public static final String _APP_SITE_DOMAIN = "APP_SITE_DOMAIN";
	public static final String _APP_SITE_IP = "APP_SITE_IP";
	public static final String _TOKEN = "TOKEN";
	public static final String _CODE_TYPE = "CODE_TYPE";
	public static final String _CODE_LENGTH = "CODE_LENGTH";
	public static final String _MIN_INTERVAL = "MIN_INTERVAL";
	public static final String _EXPIRE_MINUTES = "EXPIRE_MINUTES";
	public static final String _MAX_RESEND_TIMES = "MAX_RESEND_TIMES";
	public static final String _IS_RESEND_NEW_CODE = "IS_RESEND_NEW_CODE";
	public static final String _IS_REUSED = "IS_REUSED";
	public static final String _CONTENT_TEMPLATE = "CONTENT_TEMPLATE";
	public static final String _REMARK = "REMARK";
	public static final String _AUTOMATIC_SWITCH = "AUTOMATIC_SWITCH";
	/**
	 * Key matching the APP_ID used by getConfigure and changePlatForm.
	 */
	private long appId;
	/**
	 * Platform currently chosen for the app; changePlatForm rewrites this column.
	 */
	private long platformId;
	private String appName;
	private String appSiteDomain;
	private String appSiteIp;
	private String token;
	/**
	 * The numeric settings from here on are stored as long, and none of them is range-checked by
	 * this class.
	 */
	private long codeType;
	private long codeLength;
	private long minInterval;
	private long expireMinutes;
	private long maxResendTimes;
	private long isResendNewCode;
	private long isReused;
	/**
	 * Message template text for the app; this class does not interpret it.
	 */
	private String contentTemplate;
	private String remark;
	/**
	 * This is the only setting held as an int, and its getter and setter come first in the class.
	 */
	private int automaticSwitch;
	
	
	
	public int getAutomaticSwitch() {
		return automaticSwitch;
	}
	public void setAutomaticSwitch(int automaticSwitch) {
		this.automaticSwitch = automaticSwitch;
	}
	public long getAppId() {
		return appId;
	}
	public void setAppId(long appId) {
		this.appId = appId;
	}
	public long getPlatformId() {
		return platformId;
	}
	public void setPlatformId(long platformId) {
		this.platformId = platformId;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppSiteDomain() {
		return appSiteDomain;
	}
	public void setAppSiteDomain(String appSiteDomain) {
		this.appSiteDomain = appSiteDomain;
	}
	public String getAppSiteIp() {
		return appSiteIp;
	}
	public void setAppSiteIp(String appSiteIp) {
		this.appSiteIp = appSiteIp;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public long getCodeType() {
		return codeType;
	}
	public void setCodeType(long codeType) {
		this.codeType = codeType;
	}
	public long getCodeLength() {
		return codeLength;
	}
	public void setCodeLength(long codeLength) {
		this.codeLength = codeLength;
	}
	public long getMinInterval() {
		return minInterval;
	}
	public void setMinInterval(long minInterval) {
		this.minInterval = minInterval;
	}
	public long getExpireMinutes() {
		return expireMinutes;
	}
	public void setExpireMinutes(long expireMinutes) {
		this.expireMinutes = expireMinutes;
	}
	public long getMaxResendTimes() {
		return maxResendTimes;
	}
	public void setMaxResendTimes(long maxResendTimes) {
		this.maxResendTimes = maxResendTimes;
	}
	public long getIsResendNewCode() {
		return isResendNewCode;
	}
	public void setIsResendNewCode(long isResendNewCode) {
		this.isResendNewCode = isResendNewCode;
	}
	public long getIsReused() {
		return isReused;
	}
	public void setIsReused(long isReused) {
		this.isReused = isReused;
	}
	public String getContentTemplate() {
		return contentTemplate;
	}
	public void setContentTemplate(String contentTemplate) {
		this.contentTemplate = contentTemplate;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	
}
