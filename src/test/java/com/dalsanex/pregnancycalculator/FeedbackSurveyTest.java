package com.dalsanex.pregnancycalculator;

import static com.dalsanex.pregnancycalculator.App.count;
import static com.dalsanex.pregnancycalculator.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import feedbackservice.FeedbackService;

import java.nio.file.Paths;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalActivity;
import org.achartengine.model.CategorySeries;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Feedback and the survey, sent to the feedback service stand-in through the proxy setting. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSurveyTest {
	private FeedbackService service;
	private HttpServer server;

	@Before
	public void startService() throws Exception {
		service = new FeedbackService(Paths.get("src/main/assets/content.tsv"));
		server = service.start(Integer.getInteger("feedback.port"));
	}

	@After
	public void stopService() {
		server.stop(0);
	}

	private static void setOnline(boolean online) {
		NetworkInfo.DetailedState state = online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		ConnectivityManager network = (ConnectivityManager) App.context().getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE })
			shadowOf(network).setNetworkInfo(type, ShadowNetworkInfo.newInstance(state, type, 0, true, online));
	}

	@Test
	public void feedbackIsSentToTheService() throws Exception {
		SendFeedback feedback = App.open(SendFeedback.class);
		App.click(feedback, R.id.ButtonSendFeedback);
		assertEquals("Please enter your feedback.", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());

		((EditText) feedback.findViewById(R.id.EditTextFeedbackBody)).setText(" Lovely app & <tips> ");
		setOnline(false);
		App.click(feedback, R.id.ButtonSendFeedback);
		assertEquals("Your comments could not be sent. Please try again.", ShadowToast.getTextOfLatestToast());
		setOnline(true);
		server.stop(0);
		ShadowToast.reset();
		App.click(feedback, R.id.ButtonSendFeedback);
		assertEquals("Your comments could not be sent. Please try again.", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());

		startService();
		App.click(feedback, R.id.ButtonSendFeedback);
		assertEquals("Lovely app & <tips>", service.comments.get(0));
		assertEquals("Your comments sent successfully.", ShadowToast.getTextOfLatestToast());
		assertTrue(feedback.isFinishing());
	}

	private static Survey openSurvey(int currentDay) {
		return App.open(Survey.class, new Intent(App.context(), Survey.class).putExtra("currentDay", currentDay));
	}

	/** Picks the answer at that position of the answer dialog. */
	private static void answer(Survey survey, int position) {
		App.click(survey, R.id.dropdownButton);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
		App.idle();
	}

	@Test
	public void surveyAnswerIsSentAndItsResultsCharted() throws Exception {
		Survey survey = openSurvey(10);
		assertEquals("When were you first prescribed iron?", text(survey, R.id.question_title));
		assertEquals(View.GONE, survey.findViewById(R.id.lastweekbutton).getVisibility());
		App.click(survey, R.id.nextweekbutton);
		assertEquals("2.", text(survey, R.id.ques_cnt_id));
		assertEquals("Do you take a prenatal vitamin every day?", text(survey, R.id.question_title));
		assertEquals(View.GONE, survey.findViewById(R.id.nextweekbutton).getVisibility());
		App.click(survey, R.id.lastweekbutton);
		assertEquals("1.", text(survey, R.id.ques_cnt_id));
		assertEquals("When were you first prescribed iron?", text(survey, R.id.question_title));

		App.click(survey, R.id.send_button);
		assertEquals("Please select your answer.", ShadowToast.getTextOfLatestToast());
		answer(survey, 2);
		assertEquals("At the beginning of your pregnancy", text(survey, R.id.dropdownButton));
		App.click(survey, R.id.send_button);
		assertEquals("Please select the checkbox for voluntary disclosure.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(survey).getNextStartedActivity());

		((CheckBox) survey.findViewById(R.id.checkBox)).setChecked(true);
		server.stop(0);
		App.click(survey, R.id.send_button);
		assertNull(shadowOf(survey).getNextStartedActivity());
		assertEquals(2, count(new SqliteHandler(survey).getSurveyQuestions(1)));

		startService();
		App.click(survey, R.id.send_button);
		assertEquals("3", service.answers.get(0));
		Intent chart = shadowOf(survey).getNextStartedActivity();
		assertEquals(GraphicalActivity.class.getName(), chart.getComponent().getClassName());
		CategorySeries series = (CategorySeries) chart.getSerializableExtra(ChartFactory.SERIES);
		assertEquals(7, series.getItemCount());
		assertEquals("I have not been prescribed iron (0%)", series.getCategory(0));
		assertEquals("At the beginning of your pregnancy (100%)", series.getCategory(2));
		assertEquals(100.0, series.getValue(2), 0);
		assertEquals(1, count(new SqliteHandler(survey).getSurveyQuestions(1)));
	}

	@Test
	public void offlineAnswerStaysPendingUntilWeeklyInformationSendsIt() throws Exception {
		setOnline(false);
		ConnectivityManager network = (ConnectivityManager) App.context().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // a wifi-only device
		Survey survey = openSurvey(200);
		assertEquals("Have you packed your hospital bag?", text(survey, R.id.question_title));
		answer(survey, 0);
		((CheckBox) survey.findViewById(R.id.checkBox)).setChecked(true);
		App.click(survey, R.id.send_button);
		assertNull(shadowOf(survey).getNextStartedActivity());
		SqliteHandler database = new SqliteHandler(survey);
		assertEquals(0, count(database.getSurveyQuestions(3)));
		Survey answered = openSurvey(200);
		assertTrue(text(answered, R.id.sub_title).startsWith("Thank you."));
		assertEquals(View.GONE, answered.findViewById(R.id.id_quesAnsCheckboxLayout).getVisibility());
		Cursor pending = database.getPendingSurveyQuestions();
		assertTrue(pending.moveToFirst());
		assertEquals(14, pending.getInt(pending.getColumnIndex("given_ansid")));
		pending.close();
		assertTrue(service.answers.isEmpty());

		setOnline(true);
		server.stop(0);
		WeeklyScreensTest.openWeek(WeeklyInformation.class, 30);
		assertEquals(1, count(database.getPendingSurveyQuestions()));
		startService();
		WeeklyScreensTest.openWeek(WeeklyInformation.class, 30);
		assertEquals("14", service.answers.get(0));
		assertEquals(0, count(database.getPendingSurveyQuestions()));
	}
}
