package com.dortavel.sms.model;

/**
 * JSON body of a voice verification request, sent under the key voiceVerify; Gson writes the field
 * names as the keys.
 */
public class UcPassVoiceRequest {
	private String appId;
	private String to;
	private String captchaCode;
	private String playTimes;
	
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setTo(String to) {
		this.to = to;
	}
	public void setCaptchaCode(String captchaCode) {
		this.captchaCode = captchaCode;
	}
	public void setPlayTimes(String playTimes) {
		this.playTimes = playTimes;
	}
}
