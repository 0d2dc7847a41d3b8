/*
 * Builds a JAX-WS client for the SMS platform service. A static initializer runs once when the
 * class loads and reads the "url" property through ResourceUtil. It either turns that property
 * into the WSDL location or records a WebServiceException if the property can't be read or parsed.
 * The constructors without a URL go through __getWsdlLocation, so a bad property surfaces only
 * when one of them runs; the constructors that take a URL never consult the property.
 * getPlatformServicePort hands back a proxy typed as IPlatformService.
 */
package com.dortavel.sms.wsdl;

import com.dortavel.sms.util.ResourceUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * Client for the SMS platform service; the WSDL location is read from the "url" property.
 */
@WebServiceClient(name = "PlatformServiceService", targetNamespace = "http://message.szjs.gov.cn")
public class PlatformServiceService extends Service
{

    private final static URL PLATFORMSERVICESERVICE_WSDL_LOCATION;
    /**
     * Exactly one of this and the location field ends up non-null, since the catches leave url
     * null and success leaves e null.
     */
    private final static WebServiceException PLATFORMSERVICESERVICE_EXCEPTION;
    private final static QName PLATFORMSERVICESERVICE_QNAME = new QName(
			"http://message.szjs.gov.cn", "PlatformServiceService");

	static {
		URL url = null;
		WebServiceException e = null;
		try {
			// Both lookup and parse failures are wrapped rather than thrown, so loading the class
			// never fails on a bad property.
			url = new URL(ResourceUtil.getProperty("url"));
		} catch (MalformedURLException ex) {
			e = new WebServiceException(ex);
		} catch (IOException ex) {
			e = new WebServiceException(ex);
		}

		// Assigned after the try so each final field gets one assignment on every path.
		PLATFORMSERVICESERVICE_WSDL_LOCATION = url;
		PLATFORMSERVICESERVICE_EXCEPTION = e;
	}

    public PlatformServiceService()
    {
        super(__getWsdlLocation(), PLATFORMSERVICESERVICE_QNAME);
    }

    public PlatformServiceService(WebServiceFeature ... features)
    {
        super(__getWsdlLocation(), PLATFORMSERVICESERVICE_QNAME, features);
    }

    public PlatformServiceService(URL wsdlLocation)
    {
        super(wsdlLocation, PLATFORMSERVICESERVICE_QNAME);
    }

    public PlatformServiceService(URL wsdlLocation, WebServiceFeature ... features)
    {
        super(wsdlLocation, PLATFORMSERVICESERVICE_QNAME, features);
    }

    public PlatformServiceService(URL wsdlLocation, QName serviceName)
    {
        // Overrides the service QName as well as the WSDL location.
        super(wsdlLocation, serviceName);
    }

    public PlatformServiceService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features)
    {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IPlatformService
     */
    @WebEndpoint(name = "PlatformServicePort")
    public IPlatformService getPlatformServicePort()
    {
        return super.getPort(new QName("http://message.szjs.gov.cn", "PlatformServicePort"), IPlatformService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IPlatformService
     */
    @WebEndpoint(name = "PlatformServicePort")
    public IPlatformService getPlatformServicePort(WebServiceFeature... features)
    {
        // Uses the same port QName as the overload above, plus the given features.
        return super.getPort(new QName("http://message.szjs.gov.cn", "PlatformServicePort"), IPlatformService.class, features);
    }

    private static URL __getWsdlLocation()
    {
        if (PLATFORMSERVICESERVICE_EXCEPTION != null) {
            // The same stored instance is thrown on each call, so its stack trace points at class
            // loading, not at this caller.
            throw PLATFORMSERVICESERVICE_EXCEPTION;
        }
        return PLATFORMSERVICESERVICE_WSDL_LOCATION;
    }

}
