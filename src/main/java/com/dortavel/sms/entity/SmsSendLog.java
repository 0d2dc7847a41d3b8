/*
 * Bean for one send-log row: each private field has only a getter and a setter, and sendTime is a
 * java.sql.Date so it can pass straight to JDBC.
 */
package com.dortavel.sms.entity;

import java.sql.Date;

/**
 * One SMS_SEND_LOG row per number of a sent message, written by batchInsert.
 */
public class SmsSendLog extends BaseDb{
	/**
	 * The send tests expect the rows of one message to get consecutive ids, in the order its
	 * numbers were given.
	 */
	private long id;
	private String phoneNumber;
	private long appId;
	private long smsType;
	private Date sendTime;
	private String msgContent;
	/**
	 * Shared by all rows of one message; the send tests expect 32 lower-case hex digits when the
	 * lease centre sent it.
	 */
	private String batchId;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public long getAppId() {
		return appId;
	}
	public void setAppId(long appId) {
		this.appId = appId;
	}
	public long getSmsType() {
		return smsType;
	}
	public void setSmsType(long smsType) {
		this.smsType = smsType;
	}
	public Date getSendTime() {
		return sendTime;
	}
	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}
	public String getMsgContent() {
		return msgContent;
	}
	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}
	public String getBatchId() {
		return batchId;
	}
	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}
}
