/*
 * Carries a CCP voice-verification response: a status code string plus the nested voice-verify
 * result, read and written through accessors.
 */
package com.dortavel.sms.model;

public class CCPVoiceResult {
	private String statusCode;
	private CCPVoiceVerifyResult  VoiceVerify;
	public String getStatusCode() {
		return statusCode;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	public CCPVoiceVerifyResult getVoiceVerify() {
		return VoiceVerify;
	}
	public void setVoiceVerify(CCPVoiceVerifyResult voiceVerify) {
		VoiceVerify = voiceVerify;
	}
	
	
}
