/*
 * Stand-in for ksoap2's org.ksoap2.transport.HttpTransportSE, which no registry here serves:
 * POSTs the envelope's SOAP request with its SOAPAction header over HttpURLConnection (so Java's
 * proxy settings apply) and hands the reply to the envelope.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
	/** Set by the app; this replacement keeps no request or reply dumps. */
	public boolean debug;
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		URL target = new URL(url);
		// An empty path is requested as "/", as HTTP asks (a proxy is otherwise sent none).
		if (target.getPath().isEmpty())
			target = new URL(target, "/");
		HttpURLConnection connection = (HttpURLConnection) target.openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		OutputStream out = connection.getOutputStream();
		out.write(envelope.createRequest().getBytes("UTF-8"));
		out.close();
		int status = connection.getResponseCode();
		InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
		if (in == null)
			throw new IOException("HTTP " + status + " from " + url);
		try {
			envelope.parseResponse(in);
		} finally {
			in.close();
			connection.disconnect();
		}
	}
}
