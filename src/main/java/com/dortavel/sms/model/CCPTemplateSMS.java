package com.dortavel.sms.model;

/**
 * The TemplateSMS part of a reply; XStream fills the fields by their element names.
 */
public class CCPTemplateSMS {
	private String smsMessageSid;
	private String dateCreated;
}
