package com.dortavel.sms.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getreplysmsresponse complex type: the one string the service returns.
 * 
 * <pre>
 * &lt;element name="return" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getreplysmsresponse", propOrder = { "_return" })
public class GetReplySmsResponse {

	@XmlElement(name = "return")
	protected String _return;

}
