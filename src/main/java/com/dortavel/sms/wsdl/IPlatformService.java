package com.dortavel.sms.wsdl;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Service endpoint interface of the SMS platform.
 */
@WebService(targetNamespace = "http://message.szjs.gov.cn", name = "IPlatformService")
@XmlSeeAlso(ObjectFactory.class)
public interface IPlatformService {

    /**
     * 
     * @param receiveName
     * @param receiveMobile
     * @param sendDate
     * @param priority
     * @param productCode
     * @param smsContent
     * @param sender
     * @return
     */
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "sendSmsNeedReply", targetNamespace = "http://message.szjs.gov.cn", className = "cn.gov.szjs.message.SendSmsNeedReply")
    @WebMethod
    @ResponseWrapper(localName = "sendSmsNeedReplyResponse", targetNamespace = "http://message.szjs.gov.cn", className = "cn.gov.szjs.message.SendSmsNeedReplyResponse")
    public String sendSmsNeedReply(
        @WebParam(name = "productCode", targetNamespace = "")
        java.lang.String productCode,
        @WebParam(name = "receiveMobile", targetNamespace = "")
        java.lang.String receiveMobile,
        @WebParam(name = "receiveName", targetNamespace = "")
        java.lang.String receiveName,
        @WebParam(name = "smsContent", targetNamespace = "")
        java.lang.String smsContent,
        @WebParam(name = "sender", targetNamespace = "")
        java.lang.String sender,
        @WebParam(name = "priority", targetNamespace = "")
        int priority,
        @WebParam(name = "sendDate", targetNamespace = "")
        java.lang.String sendDate
    );

    /**
     * 
     * @param arg0
     * @return
     */
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getReplySms", targetNamespace = "http://message.szjs.gov.cn", className = "cn.gov.szjs.message.GetReplySms")
    @WebMethod
    @ResponseWrapper(localName = "getReplySmsResponse", targetNamespace = "http://message.szjs.gov.cn", className = "cn.gov.szjs.message.GetReplySmsResponse")
    public String getReplySms(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0
    );

    /**
     *	productCode 接入程序来源
     *	receiveMobile 接收端手机号码
     *	receiveName 接收端联系人名称
     *	smsContent 短信发送内容
     *	sender 短信来源
     *	priority 短信发送级别
     *	sendDate 指定短信发送时间
     * @return
     */
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "sendSms", targetNamespace = "http://message.szjs.gov.cn", className = "cn.gov.szjs.message.SendSms")
    @WebMethod
    @ResponseWrapper(localName = "sendSmsResponse", targetNamespace = "http://message.szjs.gov.cn", className = "cn.gov.szjs.message.SendSmsResponse")
    public String sendSms(
        @WebParam(name = "productCode", targetNamespace = "")
        java.lang.String productCode,
        @WebParam(name = "receiveMobile", targetNamespace = "")
        java.lang.String receiveMobile,
        @WebParam(name = "receiveName", targetNamespace = "")
        java.lang.String receiveName,
        @WebParam(name = "smsContent", targetNamespace = "")
        java.lang.String smsContent,
        @WebParam(name = "sender", targetNamespace = "")
        java.lang.String sender,
        @WebParam(name = "priority", targetNamespace = "")
        int priority,
        @WebParam(name = "sendDate", targetNamespace = "")
        java.lang.String sendDate
    );
}
