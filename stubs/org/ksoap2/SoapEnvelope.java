/*
 * Stand-in for ksoap2's org.ksoap2.SoapEnvelope, which no registry here serves: only the SOAP
 * version constant that the app passes to SoapSerializationEnvelope.
 */
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
}
