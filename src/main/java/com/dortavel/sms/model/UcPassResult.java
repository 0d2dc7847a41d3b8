/*
 * Public string fields of one UcPass send reply, with no accessors.
 */
package com.dortavel.sms.model;

public class UcPassResult {
	public String code;
	public String mobile;
	public String create_date;
	public String uid;
	public String count;
	public String smsid;
	public String msg;
}
