/*
 * Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope, which no registry here
 * serves: writes the request SoapObject as a SOAP 1.1 envelope and reads the reply's result back
 * as SoapObjects (elements with child elements) and Strings (text elements).
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope {
	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Writes the properties in the method's namespace, as a .NET service expects them. */
	public boolean dotNet;
	private SoapObject bodyOut;
	private Object response;

	/** Only SOAP 1.1 (SoapEnvelope.VER11) is written. */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = (SoapObject) soapObject;
	}

	public Object getResponse() {
		return response;
	}

	public String createRequest() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<soap:Envelope xmlns:soap=\"").append(SOAP_NS).append("\"><soap:Body>")
				.append("<n0:").append(bodyOut.name).append(" xmlns:n0=\"").append(bodyOut.namespace).append("\">");
		for (int i = 0; i < bodyOut.getPropertyCount(); i++) {
			String name = bodyOut.propertyNames.get(i);
			xml.append('<').append(name).append(" xmlns=\"").append(dotNet ? bodyOut.namespace : "").append("\">")
					.append(escape(String.valueOf(bodyOut.getProperty(i)))).append("</").append(name).append('>');
		}
		return xml.append("</n0:").append(bodyOut.name).append("></soap:Body></soap:Envelope>").toString();
	}

	/**
	 * Keeps the first element inside the reply's method response; a SOAP fault is thrown.
	 */
	public void parseResponse(InputStream in) throws IOException {
		Element body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			body = (Element) factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(SOAP_NS, "Body").item(0);
		} catch (Exception e) {
			throw new IOException("Not a SOAP reply: " + e, e);
		}
		Element call = firstChild(body);
		if (call == null)
			throw new IOException("Empty SOAP body");
		if (SOAP_NS.equals(call.getNamespaceURI()) && "Fault".equals(call.getLocalName()))
			throw new IOException("SOAP fault: " + call.getTextContent().trim());
		// Only the first result is kept, where ksoap2 returns a Vector when the response holds
		// several.
		Element result = firstChild(call);
		response = result == null ? null : read(result);
	}

	private static Object read(Element element) {
		if (firstChild(element) == null)
			return element.getTextContent();
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
			if (node instanceof Element)
				object.addProperty(node.getLocalName(), read((Element) node));
		return object;
	}

	private static Element firstChild(Element parent) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
			if (node instanceof Element)
				return (Element) node;
		return null;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
