package com.dortavel.sms.model;

/**
 * The VoiceVerify part of a voice reply; XStream fills the fields by their element names.
 */
public class CCPVoiceVerifyResult {
	private String callSid;
	private String dateCreated;
}
