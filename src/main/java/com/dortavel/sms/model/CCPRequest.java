package com.dortavel.sms.model;

/**
 * JSON body of a template SMS request; Gson writes the field names as the keys.
 */
public class CCPRequest {
	private String appId;
	private String to;
	private String templateId;
	private String[] datas;
	
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setTo(String to) {
		this.to = to;
	}
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}
	public void setDatas(String[] datas) {
		this.datas = datas;
	}
}
