/*
 * Stand-in for the lease-centre SMS web service, which delivers to phones and can't be reached
 * here: IPlatformService, published by SmsGateways at sms.properties url. A message needs a product
 * code and a number; the reply is the JSON that ZjSmsUtil reads, with a batch id per message.
 */
package gateways;

import com.dortavel.sms.wsdl.IPlatformService;

import javax.jws.WebService;

@WebService(endpointInterface = "com.dortavel.sms.wsdl.IPlatformService", targetNamespace = "http://message.szjs.gov.cn",
		serviceName = "PlatformServiceService", portName = "PlatformServicePort")
public class LeaseCenterService implements IPlatformService {

	@Override
	public String sendSmsNeedReply(String productCode, String receiveMobile, String receiveName, String smsContent, String sender,
			int priority, String sendDate) {
		if (productCode == null || productCode.isEmpty() || receiveMobile == null || receiveMobile.isEmpty()) {
			return "{\"success\":false}";
		}
		SmsGateways.record("LEASECENTER", receiveMobile, smsContent);
		return "{\"success\":true,\"batchId\":\"" + SmsGateways.newId() + "\"}";
	}

	/**
	 * The replies that phones sent to a batch; none come here, so the list is empty.
	 */
	@Override
	public String getReplySms(String batchId) {
		return "[]";
	}

	@Override
	public String sendSms(String productCode, String receiveMobile, String receiveName, String smsContent, String sender, int priority,
			String sendDate) {
		return sendSmsNeedReply(productCode, receiveMobile, receiveName, smsContent, sender, priority, sendDate);
	}
}
