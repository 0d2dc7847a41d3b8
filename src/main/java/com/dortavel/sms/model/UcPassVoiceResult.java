/*
 * UcPass voice reply: a resp holding respCode and a nested voiceVerify with createDate and callId.
 */
package com.dortavel.sms.model;

public class UcPassVoiceResult {
	public UcPassVoiceResp resp;
	public class UcPassVoiceResp{
		public String respCode;
		public UcPassVoiceVerify voiceVerify;
	}
	
	public class UcPassVoiceVerify{
		public String createDate;
		public String callId;
	}
}
