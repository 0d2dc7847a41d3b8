/**
 * Maps this package's JAXB-bound types into the service's XML namespace.
 */
@XmlSchema(namespace = "http://message.szjs.gov.cn")
package com.dortavel.sms.wsdl;

import javax.xml.bind.annotation.XmlSchema;
