/*
 * Sends the user's typed feedback to a SOAP web service. When sendFeedback runs, the text is
 * trimmed and rejected if empty. Otherwise netCheckin checks connectivity, and the text is packed
 * as a single comment property of an AddComment request in a SOAP 1.1 envelope and posted over
 * HTTP. A successful call shows a toast and closes the screen. A failed call, or no connection,
 * shows a retry toast and leaves the text in place.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Iterator;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SendFeedback extends Activity {
	private static final String NAMESPACE = "http://tempuri.org/";
	private static final String URL = "http://203.0.113.10:8080";

	/**
	 * Both this and METHOD_NAME are overwritten with the AddComment values in sendFeedback before
	 * any request is built, so their initial values are never sent.
	 */
	private String SOAP_ACTION = NAMESPACE;
	private String METHOD_NAME = "InsertFeedBack";
	HashMap<String, String> propertiesMap;
	private static String resultString = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
	}

	/**
	 * Takes the clicked view, the signature needed for a handler named in a layout's onClick
	 * attribute.
	 */
	public void sendFeedback(View button) {
		EditText feedbackField = (EditText) findViewById(R.id.EditTextFeedbackBody);
		// Because of the trim, input made only of spaces or newlines counts as empty.
		String feedback = feedbackField.getText().toString().trim();
		if (feedback.equals("")) {
			Toast.makeText(this.getApplicationContext(),
					"Please enter your feedback.", Toast.LENGTH_SHORT).show();
		} else {
			if (netCheckin()) {
				METHOD_NAME = "AddComment";
				SOAP_ACTION = "http://tempuri.org/AddComment";
				// A fresh map is built on each send, so nothing from an earlier tap is carried
				// over.
				propertiesMap = new HashMap<String, String>();
				propertiesMap.put("comment", feedback);
				try {
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
					// Each map entry becomes one request property; with the single entry put
					// above, the request carries just comment.
					Iterator<String> ite = propertiesMap.keySet().iterator();
					while (ite.hasNext()) {
						String key = ite.next();
						String value = propertiesMap.get(key);
						System.out.println("Kye|Value:" + key + "|" + value);
						request.addProperty(key, value);
					}
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					// Switches ksoap2 to the encoding style used by .NET web services.
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					System.out.println("Webservice URL:" + SOAP_ACTION);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							URL);
					// With debug set, the transport keeps the raw request and response text.
					androidHttpTransport.debug = true;
					// A blocking network call made on the click thread; any failure lands in the
					// catch below, which tells the user and keeps the screen and its text.
					androidHttpTransport.call(SOAP_ACTION, envelope);
					// If the result is not a SoapObject, this cast throws and the catch below
					// treats it like a failed send.
					SoapObject response = (SoapObject) envelope.getResponse();
					System.out.println("Webservice Result:"
							+ response.toString());
				} catch (Exception e) {
					resultString = "" + e;
					System.out.println("Error:" + e);
					e.printStackTrace();
					Toast.makeText(this.getApplicationContext(),
							"Your comments could not be sent. Please try again.", Toast.LENGTH_LONG).show();
					// Returning here skips the success toast and finish below, so the user can
					// retry with the text still entered.
					return;
				}
				Toast.makeText(this.getApplicationContext(),
						"Your comments sent successfully.", Toast.LENGTH_LONG)
						.show();
				finish();
			} else {
				// With no connection the user is told and the screen keeps the feedback.
				Toast.makeText(this.getApplicationContext(),
						"Your comments could not be sent. Please try again.", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Returns true when either Wi-Fi or mobile data is connected; no other network type is
	 * checked.
	 */
	public boolean netCheckin() {
		ConnectivityManager connec = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connec
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// either network type may be absent on the device
		if ((wifi != null && wifi.isConnected())
				|| (mobile != null && mobile.isConnected())) {
			return true;
		}
		return false;
	}
}
