/*
 * Carries a CCP send response: a status code string plus the nested template-SMS details, read and
 * written through accessors.
 */
package com.dortavel.sms.model;

public class CCPResult{
	private String statusCode;
private CCPTemplateSMS TemplateSMS;
public String getStatusCode() {
	return statusCode;
}
public void setStatusCode(String statusCode) {
	this.statusCode = statusCode;
}
public CCPTemplateSMS getTemplateSMS() {
	return TemplateSMS;
}
public void setTemplateSMS(CCPTemplateSMS templateSMS) {
	TemplateSMS = templateSMS;
}


}
