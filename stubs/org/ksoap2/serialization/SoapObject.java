/*
 * Stand-in for ksoap2's org.ksoap2.serialization.SoapObject, which no registry here serves: a
 * named element in a namespace with ordered properties, each a text value or a nested SoapObject.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
	final String namespace;
	final String name;
	final List<String> propertyNames = new ArrayList<String>();
	final List<Object> properties = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		propertyNames.add(name);
		properties.add(value);
		return this;
	}

	public int getPropertyCount() {
		return properties.size();
	}

	public Object getProperty(int index) {
		return properties.get(index);
	}

	/**
	 * As ksoap2 writes it, e.g. "SurveyResponse{QuestionID=1; AnswerID=2; }".
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name).append('{');
		for (int i = 0; i < properties.size(); i++)
			text.append(propertyNames.get(i)).append('=').append(properties.get(i)).append("; ");
		return text.append('}').toString();
	}
}
