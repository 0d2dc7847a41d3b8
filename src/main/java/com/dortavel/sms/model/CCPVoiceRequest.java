package com.dortavel.sms.model;

/**
 * JSON body of a voice verification request; Gson writes the field names as the keys.
 */
public class CCPVoiceRequest {
	private String appId;
	private String to;
	private String verifyCode;
	
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setTo(String to) {
		this.to = to;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
