package com.dortavel.sms.model;

/**
 * JSON reply of the lease-centre web service; the batch id comes only with success.
 */
public class ZjjResult {
	private boolean success;
	private String batchId;
	
	public boolean getSuccess() {
		return success;
	}
	public String getBatchId() {
		return batchId;
	}
}
