/*
 * Sends SMS messages and verification codes for the configured appId, choosing the gateway from
 * that app's SmsConfigure row. Texts go through verifySendShortMessage, then the dispatch, then
 * batch logging. Codes are generated and stored by SmsDao and then sent by send(). Failures on the
 * two auto-switch platforms are timestamped in a static list shared by all instances. A burst of
 * failures makes addErrorCount move the app to the next platform in platFormIds.
 */
package com.dortavel.sms.util;

import com.plan.dao.PlanSupportDao;
import com.dortavel.commons.util.StringUtils;
import com.dortavel.sms.common.CCPRestMessage;
import com.dortavel.sms.common.MXTongMessage;
import com.dortavel.sms.common.PlatFormId;
import com.dortavel.sms.common.UcpaasMessage;
import com.dortavel.sms.dao.SmsDao;
import com.dortavel.sms.dao.SmsDaoPlanImpl;
import com.dortavel.sms.entity.SmsConfigure;
import com.dortavel.sms.entity.SmsSendLog;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class SmsUtil {
    private SmsDao smsDao;
    private PlanSupportDao planSupportDao;
	private long appId;
	private String token;
	private String domainName;
	private String siteIp;
	
	/**
	 * Format string for the lease-center gateway; String.format fills the single %s with the code,
	 * so the template must contain one.
	 */
	private String VCodeStyle="您的验证码是:%s,有效期10分钟,如非本人操作,请忽略此短信";
	
	public void setVCodeStyle(String VCodeStyle) {
		this.VCodeStyle = VCodeStyle;
	}

	//配置错误次数
	private int MAX_ERROR_COUNT=1000;
	//配置错误时间差
	private static long TIME_INTERVAL = 36000;
	
	public void setMAX_ERROR_COUNT(int MAX_ERROR_COUNT) {
		this.MAX_ERROR_COUNT = MAX_ERROR_COUNT;
	}
	
	public static void setTimeInterval(long timeInterval){
		TIME_INTERVAL = timeInterval;
	}

	//自动切换用
	private PlatFormId[] platFormIds={PlatFormId.UCPASS,PlatFormId.CCPREST};

	private static List<Long> errorDate = new ArrayList<Long>();
	
	/**
	 * Keeps at most MAX_ERROR_COUNT failure timestamps, dropping the oldest. When the window is
	 * full and newest minus oldest is at most TIME_INTERVAL, it switches platform. With the
	 * defaults, 1000 failures within 36 s trigger it. The next platform wraps around: UCPASS goes
	 * to CCPREST, and CCPREST (index 1, 1+1>=2) goes back to UCPASS. An id not in the array leaves
	 * index 0, so it switches to CCPREST. Clearing the list restarts the count.
	 */
	private void addErrorCount(long currentPlat){
		synchronized(errorDate){
			errorDate.add(System.currentTimeMillis());
			if(errorDate.size()>MAX_ERROR_COUNT){
				errorDate.remove(0);
				if(errorDate.get(MAX_ERROR_COUNT-1) - errorDate.get(0) <= TIME_INTERVAL){
					//需要切换
					int index=0;
					for(int i=0;i<platFormIds.length;i++){
						if(platFormIds[i].getID()==currentPlat){
							index = i; break;
						}
					}
					index = index+1>=platFormIds.length?0:index+1;
					changePlatForm(platFormIds[index]);
					errorDate.clear();
				}
			}
		}
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String getSiteIp() {
		return siteIp;
	}

	public void setSiteIp(String siteIp) {
		this.siteIp = siteIp;
	}

	public long getAppId() {
		return appId;
	}

	public void setAppId(long appId) {
		this.appId = appId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
    
    public void setAppIdAndToken(long appId, String token){
    	this.appId = appId;
    	this.token = token;
    }
    
    public PlanSupportDao getPlanSupportDao() {
        return planSupportDao;
    }

    /**
     * smsDao is only assigned here, so this setter must run before any send or verify method is
     * called.
     */
    public void setPlanSupportDao(PlanSupportDao planSupportDao) {
        this.planSupportDao = planSupportDao;
        smsDao = new SmsDaoPlanImpl(planSupportDao);
    }

    /**
     * Returns -6 if any comma-separated number fails validation, or a negative code from
     * verifySendShortMessage. It returns -1 on a gateway failure and 0 after writing one log row
     * per number.
     */
    public int sendMessage(String phoneNums, String msgContent){
		String[] phones = phoneNums.split(",");
    	for (String phone : phones) {
			if(!ValidateUtil.validatePhone(phone)){
				//手机号格式不对
				return -6;
			}
		}
    	
    	// May be null; verifySendShortMessage returns -1 in that case before platformId is read.
    	SmsConfigure configure = smsDao.getConfigure(appId);

		int verifySendShortMessage = verifySendShortMessage(appId, token, msgContent);
		if(verifySendShortMessage<0){
			return verifySendShortMessage;
		}
		
		long platformId = configure.getPlatformId();

        int sendMessage=0;
        String batchId="";
    	// Only the lease center is handled specially; every other platform id goes through MXTong.
    	// Failures here are not counted toward auto-switching.
    	if(platformId==PlatFormId.LEASECENTER.getID()) {
			try {
				ZjSmsUtil zjSmsUtil =new ZjSmsUtil();
				batchId = zjSmsUtil.sendMessage(phoneNums, msgContent);
				if(StringUtils.isEmpty(batchId)){
					return -1;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			}
		}
		else{
			sendMessage = MXTongMessage.getInstance(appId).sendMessage(smsDao, phoneNums, msgContent);
			if(sendMessage!=0){
				return -1;
			}
		}
    	
    	List<SmsSendLog> smsSendLogs=new ArrayList<>();
    	for (String phone : phones) {
			SmsSendLog smsSendLog = new SmsSendLog();
			smsSendLog.setId(smsDao.nextLogId());
			smsSendLog.setAppId(appId);
			smsSendLog.setPhoneNumber(phone);
			smsSendLog.setSmsType(0L);
			smsSendLog.setSendTime(new Date(System.currentTimeMillis()));
			smsSendLog.setMsgContent(msgContent);
			// Stays empty for the MXTong path, which returns no batch id.
			smsSendLog.setBatchId(batchId);
			smsSendLogs.add(smsSendLog);
		}
    	smsDao.batchInsert(smsSendLogs);

        return 0;
    }

	/**
	 * sendValidateCode returns {status, code}. A negative status is passed back unchanged, and
	 * otherwise the code is stored and then sent.
	 */
	public int sendCode(String phoneNum) {
		if(!ValidateUtil.validatePhone(phoneNum))
			return -9;

		Object[] objects = smsDao.sendValidateCode(appId,domainName,siteIp,token,phoneNum);

		int status = Integer.parseInt(String.valueOf(objects[0]));
		String codeContent = (String) objects[1];

		if (status < 0) {
			return status;
		}

		smsDao.updataPasswordLoginCode(phoneNum,codeContent);
		return send(smsDao, phoneNum, codeContent);
    }

    /**
     * Returns 0 on success and -1 otherwise. Only UCPASS and CCPREST failures feed addErrorCount,
     * and only when automaticSwitch is 1.
     */
    private int send(SmsDao smsDao,String phoneNum, String codeContent){
		SmsConfigure configure = smsDao.getConfigure(appId);
		
		long platformId = configure.getPlatformId();

		int sendMessage = 0;
		if(platformId==PlatFormId.UCPASS.getID()){
    		sendMessage = UcpaasMessage.getInstance(appId).sendMessage(smsDao, codeContent,phoneNum);
    	}else if(platformId==PlatFormId.CCPREST.getID()){
    		sendMessage = CCPRestMessage.getInstance(appId).SendMessage(smsDao, phoneNum, codeContent);
    	}else if (platformId==PlatFormId.LEASECENTER.getID()){
		    try {
		    	ZjSmsUtil zjSmsUtil=new ZjSmsUtil();
		    	String batchId=zjSmsUtil.sendMessage(phoneNum,String.format(VCodeStyle, codeContent));
		    	if(StringUtils.isEmpty(batchId))
					return -1;
				// Saves the gateway batch id against this phone and code; this path returns before
				// the error counting below.
				smsDao.updataCodeMessageBatchId(phoneNum,codeContent,batchId);
				return 0;
		    } catch (Exception e) {
			    e.printStackTrace();
			    return -1;
		    }
	    }else{
            System.out.print("短信平台配置错误");
            return -1;
        }
		
		if(sendMessage!=0){
			if(configure.getAutomaticSwitch()==1){
				addErrorCount(platformId);
			}
			return -1;
		}
    	
    	return 0;
	}
	/**
	 * 发送短信验证码
	 */
	public int sendCode(String phoneNum,String codeContent) {
		// Sends a caller-supplied code without validating the number or generating and storing a
		// code.
		return send(smsDao, phoneNum, codeContent);
    }

	/**  
	 * <p>Description:语音验证码</p>
	 */
	public int sendVoiceCode(String phoneNum) {
		// Same generation steps as sendCode. Only UCPASS and CCPREST support voice, and voice
		// failures are never counted toward switching.
		if(!ValidateUtil.validatePhone(phoneNum))
			return -9;

		Object[] objects = smsDao.sendValidateCode(appId,domainName,siteIp,token,phoneNum);

		int status = Integer.parseInt(String.valueOf(objects[0]));
		String codeContent = (String) objects[1];

		if (status < 0) {
			return status;
		}

		SmsConfigure configure = smsDao.getConfigure(appId);
		
		long platformId = configure.getPlatformId();

		int sendMessage = 0;
		if(platformId==PlatFormId.UCPASS.getID()){
    		sendMessage = UcpaasMessage.getInstance(appId).sendVoiceCode(smsDao, phoneNum, codeContent);
    	}else if(platformId==PlatFormId.CCPREST.getID()){
    		sendMessage = CCPRestMessage.getInstance(appId).sendVoiceCode(smsDao, phoneNum, codeContent);
    	}else{
            System.out.print("短信平台配置错误");
            return -1;
        }
		
		if(sendMessage!=0){
			return -1;
		}
		
		return 0;
	}
	/**
	 * -9 for a malformed number; otherwise the DAO's result is returned as is.
	 */
	public int verifyCode(String phoneNum, String vCode) {
		if(!ValidateUtil.validatePhone(phoneNum)) {
		  return -9;
		}
		return smsDao.verifyValidateCode(appId,domainName,siteIp,token,phoneNum,vCode);
	}

    /**
     * Codes: -4 empty content, -1 no config or token mismatch, -2 domain mismatch, -3 IP mismatch.
     * A null permitted domain or IP accepts any request value. The domain and IP come from fields,
     * and the token from the argument.
     */
    private int verifySendShortMessage(long appId, String token, String msgContent) {
        if(msgContent!=null&&!"".equals(msgContent)){
			SmsConfigure configure = smsDao.getConfigure(appId);
			if(configure==null){
//				--app信息没填写
				return -1;
			}
			String _requestDomain = domainName;
			String _requestIp = siteIp;
			String _permitDomain = configure.getAppSiteDomain();
			String _permitIp = configure.getAppSiteIp();
			String _token = configure.getToken();
			if(_token!=null&&_token.equals(token)){
        		if(_permitDomain==null||_permitDomain.equals(_requestDomain)){
        			if(_permitIp==null||_permitIp.equals(_requestIp)){
        				return 0;
        			}else{
//        				Ip不通过
        				return -3;
        			}
        		}else{
//        			domain不通过
        			return -2;
        		}
    		}else{
//        		token不通过
    			return -1;
        	}
        }else{
//        	短信内容为空
        	return -4;
        }
	}

	/**
	 * Persists the new platform for this instance's appId, so later getConfigure calls dispatch to
	 * it.
	 */
	public boolean changePlatForm(PlatFormId platFormId){
		return smsDao.changePlatForm(appId,platFormId);
	}
}
