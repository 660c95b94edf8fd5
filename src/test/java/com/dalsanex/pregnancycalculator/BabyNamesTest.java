package com.dalsanex.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The baby names lists: a header row for each decade followed by its names. */
@RunWith(RobolectricTestRunner.class)
public class BabyNamesTest {
	private static BabyNames open(String boysOrGirls) {
		return App.open(BabyNames.class, new Intent(App.context(), BabyNames.class).putExtra("boysOrGirls", boysOrGirls));
	}

	private static String row(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	@Test
	public void boysListStartsWith2010Names() {
		BabyNames names = open("boys");
		assertEquals("Boy Names", ((TextView) names.findViewById(R.id.babynametitle)).getText().toString());
		assertEquals("Boy Names", ((TextView) names.findViewById(R.id.babynamesubtitle)).getText().toString());
		ListView list = names.findViewById(R.id.babylist);
		assertEquals("2010", row(list, 0));
		assertEquals("Aiden", row(list, 1));
		assertEquals("Noah", row(list, 10));
		assertEquals("2000s", row(list, 11));
	}

	@Test
	public void girlsSectionsFollowEachOtherAndHeadersAreNotClickable() {
		Activity names = open("girls");
		assertEquals("Girl Names", ((TextView) names.findViewById(R.id.babynametitle)).getText().toString());
		ListView list = names.findViewById(R.id.babylist);
		ListAdapter adapter = list.getAdapter();
		assertEquals(7 * 11 - 1, adapter.getCount());
		assertEquals("1980s", row(list, 33));
		assertEquals("Jennifer", row(list, 34));
		assertEquals("Michelle", row(list, 42));
		assertEquals("1970s", row(list, 43));
		assertFalse(adapter.isEnabled(33));
		assertTrue(adapter.isEnabled(34));
		assertNotEquals(adapter.getItemViewType(33), adapter.getItemViewType(34));
		assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(43));
	}
}
