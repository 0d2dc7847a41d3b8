package com.dortavel.sms.wsdl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the com.dortavel.sms.wsdl package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _SendSmsNeedReply_QNAME = new QName("http://message.szjs.gov.cn", "sendSmsNeedReply");
	private final static QName _SendSms_QNAME = new QName("http://message.szjs.gov.cn", "sendSms");
	private final static QName _SendSmsNeedReplyResponse_QNAME = new QName("http://message.szjs.gov.cn",
			"sendSmsNeedReplyResponse");
	private final static QName _SendSmsResponse_QNAME = new QName("http://message.szjs.gov.cn", "sendSmsResponse");
	private final static QName _GetReplySmsResponse_QNAME = new QName("http://message.szjs.gov.cn",
			"getReplySmsResponse");
	private final static QName _GetReplySms_QNAME = new QName("http://message.szjs.gov.cn", "getReplySms");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.dortavel.sms.wsdl
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link SendSms }
	 * 
	 */
	public SendSms createSendSms() {
		// Returns a bare type instance. These classes carry no @XmlRootElement, so to marshal one
		// as a document, wrap it with the one-argument createSendSms overload.
		return new SendSms();
	}

	/**
	 * Create an instance of {@link SendSmsNeedReply }
	 * 
	 */
	public SendSmsNeedReply createSendSmsNeedReply() {
		return new SendSmsNeedReply();
	}

	/**
	 * Create an instance of {@link GetReplySmsResponse }
	 * 
	 */
	public GetReplySmsResponse createGetReplySmsResponse() {
		return new GetReplySmsResponse();
	}

	/**
	 * Create an instance of {@link GetReplySms }
	 * 
	 */
	public GetReplySms createGetReplySms() {
		// The no-argument and one-argument overloads share a name but differ in role. This one
		// creates the type; the other wraps it as the getReplySms element.
		return new GetReplySms();
	}

	/**
	 * Create an instance of {@link SendSmsNeedReplyResponse }
	 * 
	 */
	public SendSmsNeedReplyResponse createSendSmsNeedReplyResponse() {
		return new SendSmsNeedReplyResponse();
	}

	/**
	 * Create an instance of {@link SendSmsResponse }
	 * 
	 */
	public SendSmsResponse createSendSmsResponse() {
		return new SendSmsResponse();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link SendSmsNeedReply }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://message.szjs.gov.cn", name = "sendSmsNeedReply")
	public JAXBElement<SendSmsNeedReply> createSendSmsNeedReply(SendSmsNeedReply value) {
		// A null scope makes this a global element declaration. The wrapper supplies the element
		// name that the class itself lacks.
		return new JAXBElement<SendSmsNeedReply>(_SendSmsNeedReply_QNAME, SendSmsNeedReply.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SendSms }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://message.szjs.gov.cn", name = "sendSms")
	public JAXBElement<SendSms> createSendSms(SendSms value) {
		return new JAXBElement<SendSms>(_SendSms_QNAME, SendSms.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link SendSmsNeedReplyResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://message.szjs.gov.cn", name = "sendSmsNeedReplyResponse")
	public JAXBElement<SendSmsNeedReplyResponse> createSendSmsNeedReplyResponse(SendSmsNeedReplyResponse value) {
		return new JAXBElement<SendSmsNeedReplyResponse>(_SendSmsNeedReplyResponse_QNAME, SendSmsNeedReplyResponse.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SendSmsResponse }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://message.szjs.gov.cn", name = "sendSmsResponse")
	public JAXBElement<SendSmsResponse> createSendSmsResponse(SendSmsResponse value) {
		return new JAXBElement<SendSmsResponse>(_SendSmsResponse_QNAME, SendSmsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GetReplySmsResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://message.szjs.gov.cn", name = "getReplySmsResponse")
	public JAXBElement<GetReplySmsResponse> createGetReplySmsResponse(GetReplySmsResponse value) {
		// The response types are only ever wrapped here under their declared names. Their content
		// is bound by their own classes.
		return new JAXBElement<GetReplySmsResponse>(_GetReplySmsResponse_QNAME, GetReplySmsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetReplySms }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://message.szjs.gov.cn", name = "getReplySms")
	public JAXBElement<GetReplySms> createGetReplySms(GetReplySms value) {
		return new JAXBElement<GetReplySms>(_GetReplySms_QNAME, GetReplySms.class, null, value);
	}

}
