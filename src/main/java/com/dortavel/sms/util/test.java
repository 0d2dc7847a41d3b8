/*
 * Standalone main that sends a single fixed test message through the platform web service, using
 * the same call shape as ZjSmsUtil, and prints the raw reply string.
 */
package com.dortavel.sms.util;

import com.dortavel.sms.wsdl.IPlatformService;
import com.dortavel.sms.wsdl.PlatformServiceService;

public class test {
	public static void main(String args[]) {
		// 构造访问WebService的工厂
		PlatformServiceService factory = new PlatformServiceService();
		// 构造Web服务的代理类
		IPlatformService platformServicePort = factory.getPlatformServicePort();
		// 调用WebService的方法

		//产品编码
		String productCode="ris";
		//接收短信手机号
		String receiveMobile="10000000000";
		//接收人名称
		String receiveName="tester";
		//发送内容
		String smsContent="这是一条测试短信";
		//发送人
		String sender="房地产信息平台";
		String reply = platformServicePort.sendSmsNeedReply(productCode, receiveMobile, receiveName, smsContent,sender,1,"");
		System.out.println(reply);
	}
}
