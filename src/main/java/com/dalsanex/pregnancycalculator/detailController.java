/*
 * Shows a detail screen from intent extras: the "title" extra is rendered as HTML in a TextView,
 * and the "desc" extra is loaded as an HTML page in a WebView. The "header_title" extra fills both
 * header views.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.TextView;

public class detailController extends Activity
{
	TextView strheaderTitle,strDesc,header_title,header_subtitle;
	String title,desc;
	WebView webview;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailview);
		Bundle extras			=	null;
		strheaderTitle			=	(TextView)		findViewById(R.id.headerTitle);
		strDesc					=	(TextView)		findViewById(R.id.id_desc);
		webview					=	(WebView)		findViewById(R.id.id_web);
		header_title   			=	(TextView)		findViewById(R.id.header_title);
		header_subtitle			=	(TextView)		findViewById(R.id.header_subtitle);
		
		extras = getIntent().getExtras();
		if (extras != null)	{
			title		=	extras.getString("title");
			desc		=	extras.getString("desc");
			header_title.setText(extras.getString("header_title"));
			// The subtitle view also shows the "header_title" extra; no separate subtitle key is
			// read.
			header_subtitle.setText(extras.getString("header_title"));
		}
		
		strheaderTitle.setText(Html.fromHtml(title));
		// Reads "desc" again from extras rather than using the desc field, and loads it as UTF-8
		// HTML with an empty base URL and history URL.
		webview.loadDataWithBaseURL("",extras.getString("desc"), "text/html","utf-8","");
	}
}
