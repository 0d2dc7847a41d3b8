/*
 * Sends one SMS through the platform web service, using the productCode read from sms.properties
 * and a fixed sender. It parses the JSON reply with Gson and returns the batch id. It returns an
 * empty string when the reply reports no success, which callers treat as failure.
 */
package com.dortavel.sms.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortavel.sms.model.ZjjResult;
import com.dortavel.sms.wsdl.IPlatformService;
import com.dortavel.sms.wsdl.PlatformServiceService;

import java.io.IOException;
import java.lang.reflect.Type;

public class ZjSmsUtil {

	private static final String SENDER = "房地产信息平台";

	public String  sendMessage(String phone, String content){
		// 构造访问WebService的工厂
		PlatformServiceService factory = new PlatformServiceService();
		// 构造Web服务的代理类
		IPlatformService platformServicePort = factory.getPlatformServicePort();

		//产品编码
		String productCode="";
		try {
			// On read failure the empty product code is still sent.
			productCode = ResourceUtil.getProperty("productCode");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 调用WebService的方法
		String reply = platformServicePort.sendSmsNeedReply(productCode, phone, "", content,SENDER,1,"");
		Gson gson=new Gson();
		Type type=new TypeToken<ZjjResult>(){}.getType();
		ZjjResult result=gson.fromJson(reply,type);
		if(result.getSuccess()){
			return result.getBatchId();
		}
		return "";
	}

}
