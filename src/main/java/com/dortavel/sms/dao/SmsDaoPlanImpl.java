/*
 * Implements the SMS data operations against a relational database through one shared
 * PlanSupportDao. Plain reads and writes go through the helper's findEntity, findRow, findInt and
 * update calls. Code issuing and checking instead call stored procedures on a raw JDBC connection
 * taken from the helper's data source. Most methods catch their failures and print the stack trace
 * instead of throwing, falling back to null, -1 or 0 where they return a value, so callers must
 * check results.
 */
package com.dortavel.sms.dao;

import com.plan.commons.Row;
import com.plan.dao.PlanSupportDao;
import com.plan.exceptions.GeneralException;
import com.dortavel.sms.common.PlatFormId;
import com.dortavel.sms.entity.SmsConfigure;
import com.dortavel.sms.entity.SmsPlatformConfigure;
import com.dortavel.sms.entity.SmsSendLog;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

public class SmsDaoPlanImpl implements SmsDao {

	/**
	 * Single helper from which every query, update and connection is obtained; it is set once by
	 * the constructor.
	 */
	private PlanSupportDao planSupportDao;
	
	
	
	public SmsDaoPlanImpl(PlanSupportDao planSupportDao) {
		super();
		this.planSupportDao = planSupportDao;
	}

	@Override
	public SmsPlatformConfigure getPlatformConfigure(long appId, long platformId) {
		// Looks up the settings row for one app on one platform, or returns null if the lookup
		// throws GeneralException.
		String sql = "SELECT * FROM SMS_PLATFORM_CONFIGURE WHERE APP_ID=? AND PLATFORM_ID=?";
		try {
			return (SmsPlatformConfigure) planSupportDao.findEntity(sql, new Object[]{appId, platformId}, SmsPlatformConfigure.class);
		} catch (GeneralException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public SmsConfigure getConfigure(long appId) {
		String sql = "SELECT * FROM SMS_CONFIGURE WHERE APP_ID=?";
		try {
			return (SmsConfigure) planSupportDao.findEntity(sql, new Object[]{appId}, SmsConfigure.class);
		} catch (GeneralException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public Object[] sendValidateCode(long appId, String siteDomain,
			String siteIp, String token, String phoneNum) {
		
		
		// The status defaults to -1, so a SQLException leaves the caller a failure code with a
		// null message.
		Object[] objects = new Object[2];
		objects[0] = -1;
		
		Connection conn = null;
		CallableStatement call = null;
		try {
			conn = planSupportDao.getPlanJdbcTemplate().getDataSource().getConnection();
		    call = conn.prepareCall("{call SP_SEND_VALIDATE_CODE(?,?,?,?,?,?,?)}");
		    // Positions 1 to 5 are inputs, 6 returns the numeric status and 7 returns its text.
		    call.registerOutParameter(6, Types.NUMERIC);
		    call.registerOutParameter(7, Types.VARCHAR);
		    
		    call.setLong(1, appId);
		    call.setString(2, siteDomain);
		    call.setString(3, siteIp);
		    call.setString(4, token);
		    call.setString(5, phoneNum);
		   
		    call.execute();
		    
		    objects[0] = call.getInt(6);
		    
		    objects[1] = call.getString(7);
		    
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
				if (call != null)
					call.close();
			} catch (SQLException e) {
			}
		}
		return objects;
		
	}

	@Override
	public int verifyValidateCode(long appId, String siteDomain, String siteIp,
			String token, String phoneNum, String vCode) {
		
		Connection conn = null;
		CallableStatement call = null;
		try {
			conn = planSupportDao.getPlanJdbcTemplate().getDataSource().getConnection();
		    call = conn.prepareCall("{call SP_VERIFY_VALIDATE_CODE(?,?,?,?,?,?,?)}");
		    // Only position 7 is an output: the check result read back after execute.
		    call.registerOutParameter(7, Types.NUMERIC);
		    
		    call.setLong(1, appId);
		    call.setString(2, siteDomain);
		    call.setString(3, siteIp);
		    call.setString(4, token);
		    call.setString(5, phoneNum);
		    call.setString(6, vCode);
		   
		    call.execute();
		    return call.getInt(7);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
				if (call != null)
					call.close();
			} catch (SQLException e) {
			}
		}
		// Reached only when the call threw SQLException; the finally block has already released
		// the connection and statement.
		return -1;
	}

	@Override
	public void batchInsert(List<SmsSendLog> smsSendLogs) { 
		try { 
			String sql = "insert into SMS_SEND_LOG (ID,PHONE_NUMBER,APP_ID,SMS_TYPE,SEND_TIME,MSG_CONTENT,BATCH_ID) values (?,?,?,?,?,?,?)";
			// Issues one INSERT per log rather than a JDBC batch; any exception stops the loop at
			// that log and is only printed.
			for (SmsSendLog smsSendLog : smsSendLogs) {
				planSupportDao.update(sql, new Object[]{smsSendLog.getId(),smsSendLog.getPhoneNumber(),smsSendLog.getAppId(),smsSendLog.getSmsType(),smsSendLog.getSendTime(),smsSendLog.getMsgContent(),smsSendLog.getBatchId()});
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
 
	}

	@Override
	public long nextLogId() {
		String sql = "SELECT SEQ_MSG_LOG_ID.NEXTVAL from dual";
		// Reads the next value of the SEQ_MSG_LOG_ID sequence; the int from findInt is widened to
		// long.
		return planSupportDao.findInt(sql);
	}

	@Override
	public boolean changePlatForm(long appId, PlatFormId platFormId) {
		String sql = "UPDATE SMS_CONFIGURE SET PLATFORM_ID=? WHERE APP_ID=?";
		// True when at least one SMS_CONFIGURE row for the app took the new platform ID.
		return planSupportDao.update(sql, new Object[] { platFormId.getID(), appId })>0;//更新
	}

	@Override
	public int updataCodeMessageBatchId(String phoneNum,String codeContent,String batchId) {
		// Picks the earliest-sent unused code row matching the phone and code, so that its
		// SEND_TIME can narrow the following update.
		String sql = "select * from SMS_VALIDATE_CODE where PHONE_NUMBER = ? and VALIDATE_CODE = ? and IS_USED = 0 order by SEND_TIME fetch first 1 rows only";
		String updataSql = "update SMS_VALIDATE_CODE set BATCH_ID = ? where PHONE_NUMBER = ? and VALIDATE_CODE = ? and IS_USED = 0 and SEND_TIME = ?";
		try {
			Row row = planSupportDao.findRow(sql, new Object[]{phoneNum,codeContent});
			// Returns how many rows got the batch ID, or 0 if either step throws GeneralException.
			return planSupportDao.update(updataSql, new Object[]{batchId,phoneNum,codeContent,row.getObject("SEND_TIME")});
		} catch (GeneralException e) {
			e.printStackTrace();
			return 0;
		}
		
	}

	@Override
	public int updataPasswordLoginCode(String phoneNum, String codeContent) {
		String sql = "update SZFDC_PASSWORD_LOGIN set EFFECTIVE_TIME = ?,VALID_CODE = ? where PHONE = ?";
		// Sets validity to 24 hours ahead: 24*60*60*1000 = 86,400,000 ms added to the current
		// time.
		long time = System.currentTimeMillis()+24*60*60*1000L;
		Date effectiveTime = new Date(time);
		 try {
			return planSupportDao.update(sql, new Object[]{effectiveTime,codeContent,phoneNum});
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

}
