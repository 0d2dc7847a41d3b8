package com.dortavel.sms.model;

/**
 * JSON body of an SMS request; Gson writes the field names as the keys.
 */
public class UcPassRequest {
	private String sid;
	private String token;
	private String appid;
	private String templateid;
	private String param;
	private String mobile;
	
	public void setSid(String sid) {
		this.sid = sid;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public void setTemplateid(String templateid) {
		this.templateid = templateid;
	}
	public void setParam(String param) {
		this.param = param;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
