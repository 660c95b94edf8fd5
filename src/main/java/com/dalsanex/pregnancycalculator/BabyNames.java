/*
 * Shows a sectioned list of baby names read from TextHolder, choosing boys or girls from the
 * "boysOrGirls" intent extra. Each decade section is built the same way: createItem wraps each
 * name in its own map under the key "name", a SimpleAdapter binds those maps to the row layout,
 * and the result is added to a SeparatedListAdapter under a header label. The finished adapter is
 * attached to the list view only after all seven sections exist, so the order of the addSection
 * calls sets the order of sections on screen.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Activity for showing a list of baby names
 */
public class BabyNames extends Activity {

	/**
	 * Source of the name arrays and their lengths; it is created in onCreate before either setup
	 * method reads it.
	 */
	TextHolder th;

	/**
	 * Sets up the boy or girl name list depending on the intent extras
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.babynames);
		th = new TextHolder();

		// Only the boys branch overwrites the title views; the girls branch keeps whatever text
		// the layout declares.
		if (this.isBoys()) {
			setUpBoys();
			
			TextView tv = (TextView) findViewById(R.id.babynametitle);
			TextView tvSub = (TextView) findViewById(R.id.babynamesubtitle);
			tv.setText("Boy Names");
			tvSub.setText("Boy Names");
			
		} else {
			setUpGirls();
		}
	}

	private void setUpGirls() {

		// Sections are added newest first, from "2010" down to "1950s", and appear in that order.
		SeparatedListAdapter ourAdapter = new SeparatedListAdapter(this);

		int i;
		// A fresh list is made for each section, so no SimpleAdapter shares another section's
		// data.
		List<Map<String, ?>> name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.girls2010Length(); i++) {
			name.add(createItem(th.getGirl2010(i)));
		}
		// The "name" key here must match the key createItem writes, or the rows show no text.
		ourAdapter.addSection("2010",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.girls2000Length(); i++) {
			name.add(createItem(th.getGirl2000(i)));
		}
		ourAdapter.addSection("2000s",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.girls1990sLength(); i++) {
			name.add(createItem(th.getGirl1990s(i)));
		}
		ourAdapter.addSection("1990s",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.girls1980sLength(); i++) {
			name.add(createItem(th.getGirl1980s(i)));
		}
		ourAdapter.addSection("1980s",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.girls1970sLength(); i++) {
			name.add(createItem(th.getGirl1970s(i)));
		}
		ourAdapter.addSection("1970s",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.girls1960sLength(); i++) {
			name.add(createItem(th.getGirl1960s(i)));
		}
		ourAdapter.addSection("1960s",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.girls1950sLength(); i++) {
			name.add(createItem(th.getGirl1950s(i)));
		}
		ourAdapter.addSection("1950s",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		// The null check avoids a crash if the layout lacks the list view; in that case nothing is
		// shown.
		ListView list = ((ListView) findViewById(R.id.babylist));
		if (list != null)
			list.setAdapter(ourAdapter);
	}

	/**
	 * Mirrors setUpGirls using the boys' arrays, so any change to section labels or the row layout
	 * has to be made in both methods.
	 */
	private void setUpBoys() {

		SeparatedListAdapter ourAdapter = new SeparatedListAdapter(this);

		int i;
		List<Map<String, ?>> name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.boys2010Length(); i++) {
			name.add(createItem(th.getBoy2010(i)));
		}
		ourAdapter.addSection("2010",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.boys2000Length(); i++) {
			name.add(createItem(th.getBoy2000(i)));
		}
		ourAdapter.addSection("2000s",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.boys1990sLength(); i++) {
			name.add(createItem(th.getBoy1990s(i)));
		}
		ourAdapter.addSection("1990s",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.boys1980sLength(); i++) {
			name.add(createItem(th.getBoy1980s(i)));
		}
		ourAdapter.addSection("1980s",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.boys1970sLength(); i++) {
			name.add(createItem(th.getBoy1970s(i)));
		}
		ourAdapter.addSection("1970s",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.boys1960sLength(); i++) {
			name.add(createItem(th.getBoy1960s(i)));
		}
		ourAdapter.addSection("1960s",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		name = new LinkedList<Map<String, ?>>();
		for (i = 0; i < th.boys1950sLength(); i++) {
			name.add(createItem(th.getBoy1950s(i)));
		}
		ourAdapter.addSection("1950s",
				new SimpleAdapter(this, name, R.layout.atextview,
						new String[] { "name" },
						new int[] { R.id.babynameview }));

		ListView list = ((ListView) findViewById(R.id.babylist));
		if (list != null)
			list.setAdapter(ourAdapter);
	}

	/**
	 * Returns true only for the exact, case-sensitive value "boys"; any other value gives girls.
	 * The extras bundle and the key must both be present, otherwise this throws a
	 * NullPointerException.
	 */
	private boolean isBoys() {
		Bundle extras = getIntent().getExtras();
		return extras.getString("boysOrGirls").equals("boys");
	}

	/**
	 * Creates the list item for the added <code>item</code>.
	 * 
	 * @param item
	 *            <code>String</code> value of the item to show
	 * @return <code>Map</code> with <code>name | item</code> as the key-value
	 *         pair
	 */
	public Map<String, ?> createItem(String item) {
		// A new map is made per item, so each row's data stays independent.
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", item);
		return map;
	}

}
