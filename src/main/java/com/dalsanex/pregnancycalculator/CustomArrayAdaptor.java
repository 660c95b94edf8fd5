/*
 * Renders checklist rows from strings of the form "title///description", stripping tag-like text
 * from both parts and collapsing whitespace in the description before display. Tapping a row opens
 * detailController with the raw, unstripped title and description plus a fixed header title.
 */
package com.dalsanex.pregnancycalculator;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class CustomArrayAdaptor extends ArrayAdapter<String> implements
		View.OnClickListener {
	public Context context;
	/**
	 * Holds the same list that was passed to the superclass; the cast requires the caller to pass
	 * an ArrayList, or construction throws a ClassCastException.
	 */
	public ArrayList<String> _arrChecklistItems;

	public CustomArrayAdaptor(Context context, int textViewResourceId,
			List<String> objects) {

		super(context, textViewResourceId, objects);
		this.context = context;
		_arrChecklistItems = (ArrayList<String>) objects;

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// Each item needs at least one "///" separator, because with none temp has a single
		// element and reading temp[1] throws; for example, "Bag///Pack clothes" splits into "Bag"
		// and "Pack clothes".
		final String[] temp = _arrChecklistItems.get(position).split("///");
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and convertView is not reused.
		View rowView = inflater.inflate(R.layout.row_checklist, null);
		rowView.setClickable(true);

		String strTitle = temp[0];
		String strDesc = temp[1];

		// The non-greedy match removes each "<...>" span separately, so "<b>Bag</b>" becomes
		// "Bag".
		strTitle = strTitle.replaceAll("\\<.*?>", "");
		strDesc = strDesc.replaceAll("\\<.*?>", "");

		String pattern_str = "\\s+";
		String replace_str = " ";
		Pattern pattern = Pattern.compile(pattern_str);
		Matcher matcher = pattern.matcher(strDesc);
		// Runs of spaces, tabs or newlines become a single space, so "Pack\n\n  clothes" becomes
		// "Pack clothes".
		strDesc = matcher.replaceAll(replace_str);

		TextView title = (TextView) rowView.findViewById(R.id.id_title);
		title.setText(Html.fromHtml(strTitle));

		TextView desc = (TextView) rowView.findViewById(R.id.id_desc);
		desc.setText(Html.fromHtml(strDesc));

		LinearLayout listItem = (LinearLayout) rowView
				.findViewById(R.id.id_cusomDegree);
		listItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, detailController.class);

				// temp is final so the listener can read it, and the extras carry the split
				// strings as they were before tag removal.
				i.putExtra("title", temp[0]);
				i.putExtra("desc", temp[1]);
				i.putExtra("header_title", "Hospital checklist");

				v.getContext().startActivity(i);

			}
		});

		return rowView;

	}

	@Override
	public void onClick(View arg0) {

	}

}
