package com.dortavel.sms.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for sendsms complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="sendsms">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="productCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="receiveMobile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="receiveName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="smsContent" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sender" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="priority" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="sendDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendsms", propOrder = { "productCode", "receiveMobile", "receiveName", "smsContent", "sender",
		"priority", "sendDate" })
public class SendSms {

	// Declaration order here does not affect the XML. propOrder on the class fixes element order
	// and must list every bound field, or JAXB rejects the class.
	protected String productCode;
	// String fields left null are omitted from the message, matching minOccurs 0 in the schema.
	protected String receiveMobile;
	protected String receiveName;
	protected String smsContent;
	protected String sender;
	// A primitive int is always written, so an unset priority is sent as 0. The schema gives it no
	// minOccurs 0, and null cannot express absence.
	protected int priority;
	// Sent as a plain string. No date format is checked or converted on this side.
	protected String sendDate;

	/**
	 * Gets the value of the productCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProductCode() {
		return productCode;
	}

	/**
	 * Sets the value of the productCode property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setProductCode(String value) {
		this.productCode = value;
	}

	/**
	 * Gets the value of the receiveMobile property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReceiveMobile() {
		return receiveMobile;
	}

	/**
	 * Sets the value of the receiveMobile property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setReceiveMobile(String value) {
		this.receiveMobile = value;
	}

	/**
	 * Gets the value of the receiveName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReceiveName() {
		return receiveName;
	}

	/**
	 * Sets the value of the receiveName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setReceiveName(String value) {
		this.receiveName = value;
	}

	/**
	 * Gets the value of the smsContent property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSmsContent() {
		return smsContent;
	}

	/**
	 * Sets the value of the smsContent property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSmsContent(String value) {
		this.smsContent = value;
	}

	/**
	 * Gets the value of the sender property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSender() {
		return sender;
	}

	/**
	 * Sets the value of the sender property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSender(String value) {
		this.sender = value;
	}

	/**
	 * Gets the value of the priority property.
	 * 
	 */
	public int getPriority() {
		// Returns 0 when never set, which cannot be told apart from an explicit 0.
		return priority;
	}

	/**
	 * Sets the value of the priority property.
	 * 
	 */
	public void setPriority(int value) {
		this.priority = value;
	}

	/**
	 * Gets the value of the sendDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSendDate() {
		return sendDate;
	}

	/**
	 * Sets the value of the sendDate property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSendDate(String value) {
		this.sendDate = value;
	}

}
