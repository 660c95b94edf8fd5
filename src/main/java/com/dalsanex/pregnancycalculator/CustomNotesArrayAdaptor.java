/*
 * Renders note rows from strings of the form "title///time///description", showing the
 * tag-stripped title and the time in each row. Tapping a row opens detailController with the three
 * raw parts as extras. Unlike the checklist adaptor, it passes no header title.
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
public class CustomNotesArrayAdaptor extends ArrayAdapter<String> implements
		View.OnClickListener {
	public Context context;
	/**
	 * The cast requires the caller to pass an ArrayList, or construction throws a
	 * ClassCastException.
	 */
	public ArrayList<String> _arrNoteslistItems;

	public CustomNotesArrayAdaptor(Context context, int textViewResourceId,
			List<String> objects) {

		super(context, textViewResourceId, objects);
		this.context = context;
		_arrNoteslistItems = (ArrayList<String>) objects;

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// Each item needs two "///" separators, because with fewer, temp is too short and indexing
		// temp[2] throws.
		final String[] temp = _arrNoteslistItems.get(position).split("///");
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and convertView is not reused.
		View rowView = inflater.inflate(R.layout.row_noteslist, null);
		rowView.setClickable(true);

		String strTitle = temp[0];
		String strTime = temp[1];
		String strDesc = temp[2];

		// The non-greedy match removes each "<...>" span, so "<i>Scan</i>" becomes "Scan".
		strTitle = strTitle.replaceAll("\\<.*?>", "");
		strDesc = strDesc.replaceAll("\\<.*?>", "");

		String pattern_str = "\\s+";
		String replace_str = " ";
		Pattern pattern = Pattern.compile(pattern_str);
		Matcher matcher = pattern.matcher(strDesc);
		matcher.replaceAll(replace_str);

		TextView title = (TextView) rowView.findViewById(R.id.id_title);
		title.setText(Html.fromHtml(strTitle));

		TextView time = (TextView) rowView.findViewById(R.id.id_time);
		// The time goes through Html.fromHtml without tag removal.
		time.setText(Html.fromHtml(strTime));

		LinearLayout listItem = (LinearLayout) rowView
				.findViewById(R.id.id_cusomDegree);
		listItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, detailController.class);

				// The extras carry the unstripped parts from the split.
				i.putExtra("title", temp[0]);
				i.putExtra("time", temp[1]);
				i.putExtra("desc", temp[2]);

				v.getContext().startActivity(i);

			}
		});

		return rowView;

	}

	@Override
	public void onClick(View arg0) {

	}

}
