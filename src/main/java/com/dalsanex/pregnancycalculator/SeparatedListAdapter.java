package com.dalsanex.pregnancycalculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that shows each section's title as a header row followed by that section's rows,
 * sections in the order added. Header rows are not clickable.
 */
public class SeparatedListAdapter extends BaseAdapter {
	private static final int TYPE_HEADER = 0;
	private final Context context;
	private final List<String> titles = new ArrayList<String>();
	private final List<Adapter> sections = new ArrayList<Adapter>();

	public SeparatedListAdapter(Context context) {
		this.context = context;
	}

	public void addSection(String title, Adapter adapter) {
		titles.add(title);
		sections.add(adapter);
	}

	/**
	 * Returns {section, row within the section}, the row being -1 for the section's header.
	 */
	private int[] locate(int position) {
		for (int section = 0; section < sections.size(); section++) {
			int size = sections.get(section).getCount() + 1;
			if (position < size)
				return new int[] { section, position - 1 };
			position -= size;
		}
		throw new IndexOutOfBoundsException("No row at " + position);
	}

	@Override
	public int getCount() {
		int count = 0;
		for (Adapter section : sections)
			count += section.getCount() + 1;
		return count;
	}

	@Override
	public Object getItem(int position) {
		int[] at = locate(position);
		return at[1] < 0 ? titles.get(at[0]) : sections.get(at[0]).getItem(at[1]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Headers share one type; each section's own row types follow, numbered apart from the other
	 * sections' so the list only recycles a row into a row of its own kind.
	 */
	@Override
	public int getViewTypeCount() {
		int count = 1;
		for (Adapter section : sections)
			count += section.getViewTypeCount();
		return count;
	}

	@Override
	public int getItemViewType(int position) {
		int[] at = locate(position);
		if (at[1] < 0)
			return TYPE_HEADER;
		int type = 1;
		for (int section = 0; section < at[0]; section++)
			type += sections.get(section).getViewTypeCount();
		return type + sections.get(at[0]).getItemViewType(at[1]);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return locate(position)[1] >= 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] at = locate(position);
		if (at[1] >= 0)
			return sections.get(at[0]).getView(at[1], convertView, parent);
		View header = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.namehead, parent, false);
		((TextView) header.findViewById(R.id.list_header_title)).setText(titles.get(at[0]));
		return header;
	}
}
