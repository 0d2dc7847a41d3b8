/*
 * Holds the fields of an MXTong send reply: return code, job ID, message, counts of accepted
 * phones and reduced stock, and the failed-phone list. Values are stored through plain setters
 * with no checks.
 */
package com.dortavel.sms.model;

public class MXTongResult {
	private String RetCode;
	private String JobID;
	private String Message;
	/**
	 * The two counts are kept as int; every other field is a string.
	 */
	private int OKPhoneCounts;
	private int StockReduced;
	private String ErrPhones;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public void setErrPhones(String ErrPhones) {
		this.ErrPhones = ErrPhones;
	}

	public String getRetCode() {
		return RetCode;
	}

	public void setRetCode(String retCode) {
		this.RetCode = retCode;
	}

	public String getJobID() {
		return JobID;
	}

	public void setJobID(String jobID) {
		this.JobID = jobID;
	}

	public int getOKPhoneCounts() {
		return OKPhoneCounts;
	}

	public void setOKPhoneCounts(int OKPhoneCounts) {
		this.OKPhoneCounts = OKPhoneCounts;
	}

	public int getStockReduced() {
		return StockReduced;
	}

	public void setStockReduced(int StockReduced) {
		this.StockReduced = StockReduced;
	}
}
