/*
 * Declares the data operations of the SMS module: reading per-app and per-platform settings,
 * issuing and checking validation codes, logging sends, switching an app's platform and updating
 * stored codes.
 */
package com.dortavel.sms.dao;

import com.dortavel.sms.common.PlatFormId;
import com.dortavel.sms.entity.SmsConfigure;
import com.dortavel.sms.entity.SmsPlatformConfigure;
import com.dortavel.sms.entity.SmsSendLog;

import java.util.List;

public interface SmsDao {

	SmsPlatformConfigure getPlatformConfigure(long appId, long platformId);
	SmsConfigure getConfigure(long appId);
	/*
	 * result[0] = int type : 发送状态(-1：验证码发送失败)
	 * result[1] = string type : 发送状态对应的内容 
	 * */
	Object[] sendValidateCode(long appId, String siteDomain, String siteIp, String token,String phoneNum);
	/*
	 * 返回值：存储过程返回的验证结果，出错时返回 -1
	 * */
	int verifyValidateCode(long appId, String siteDomain, String siteIp, String token,String phoneNum, String vCode);
	public void batchInsert(final List<SmsSendLog> msgLogs) ;
	/**
	 * Returns the next value of the send-log ID sequence.
	 */
	public long nextLogId();
	
	/**
	 * 根据APP_ID来切换短信平台
	 * 
	 * @param appId
	 * @param platFormId
	 * @return true:更新成功、false:更新失败
	 */
	boolean changePlatForm(long appId, PlatFormId platFormId);
	
	/**
	 * Returns the number of rows that were given the batch ID.
	 */
	int updataCodeMessageBatchId (String phoneNum, String codeContent,String batchId);
	
	int updataPasswordLoginCode (String phoneNum, String codeContent);
}
