/*
 * Static helpers for the app's screens: switching activities, checking form fields, a ping-based
 * connectivity test, a four-digit code, setting the UI language, and turning server dates and
 * status codes into display text. No state is kept here. setLanguage changes the process-wide
 * default Locale, and the date helpers then use that locale for day and month names.
 */
package com.selravia.myphonemate.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selravia.myphonemate.R;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActivityUtils {

	/**
	 * Finishing after starting takes the old activity off the back stack, so Back does not return
	 * to it.
	 */
	public static void ChangeActivity(Activity oldActivity, Class newClass) {
		Intent intent = new Intent(oldActivity, newClass);
		oldActivity.startActivity(intent);
		oldActivity.finish();
	}

	public static void ChangeActivityWIthoutFinish(Activity oldActivity, Class newClass) {
		Intent intent = new Intent(oldActivity, newClass);
		oldActivity.startActivity(intent);
	}

	/**
	 * Checks the fields in array order and stops at the first one that fails, setting its error
	 * text and focus and returning false. Fields with the ids ed_email and ed_phone_no get a
	 * format check after the non-empty test.
	 */
	public static boolean validate(EditText[] fields) {
		for (int i = 0; i < fields.length; i++) {
			EditText currentField = fields[i];
			if (currentField.getText().toString().length() <= 0) {
				currentField.setError("Please enter value");
				currentField.requestFocus();
				return false;
			} else {
				if (currentField.getId() == R.id.ed_email) {
					String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
					if (!currentField.getText().toString().trim().matches(emailPattern)) {
						currentField.setError("Please enter valid email address");
						currentField.requestFocus();
						return false;
					}
				}
				if (currentField.getId() == R.id.ed_phone_no) {
					// Only the trimmed length is tested, and it must be exactly 10.
					String phone = currentField.getText().toString().trim();
					if (phone.length() > 10) {
						currentField.setError("Phone number must be 10 digit long");
						currentField.requestFocus();
						return false;
					} else if (phone.length() < 10) {
						currentField.setError("Phone number must be 10 digit long");
						currentField.requestFocus();
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Runs one ping and blocks the calling thread until it exits, at most two seconds, as callers run
	 * on the main thread. Exit code 0 means a reply came back; any exception yields false.
	 */
	public static boolean isConnected() {
		// Only the text before the first colon is pinged, so a property value of host:8080 pings
		// host.
		String command = "ping -c 1 -W 2 " + System.getProperty("myphonemate.host", "google.com").split(":")[0];
		Log.e("test", "is internet is available....");
		try {
			Log.e("test", "is internet is available....1");
			return (Runtime.getRuntime().exec(command).waitFor() == 0);
		} catch (InterruptedException e) {
			Log.e("test", "is internet is available....2");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("test", "is internet is available....3");
			e.printStackTrace();
		}
		// Reached when the wait is interrupted or ping cannot be started.
		return false;
	}

	public static String generateOTP(int length) {
		// +1000 gives at least 4 digits; the result is cut to 4 below
		int otp = new SecureRandom().nextInt(9999) + 1000;
		String otp_stri = otp + "";
		return otp_stri.substring(0, 4);
	}

	public static void setLanguage(Activity activity) {
		String lan_code = "";
		Log.e("test", "testing....lan_code..." + lan_code);

		String languageToLoad = "";
		if (lan_code.equalsIgnoreCase("en")) {
			languageToLoad = "en";
		} else if (lan_code.equalsIgnoreCase("gu")) {
			languageToLoad = "gu";
		} else if (lan_code.equalsIgnoreCase("hi")) {
			languageToLoad = "hi";
		}
		Locale locale = new Locale(languageToLoad);
		// setDefault affects the whole process, and updateConfiguration then makes this activity's
		// resources resolve for the new locale.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
	}

	/**
	 * Accepts en, gu or hi, ignoring case; any other code leaves languageToLoad empty, so new
	 * Locale("") gives the root locale.
	 */
	public static void setLanguage(Context activity, String lan_code) {
		Log.e("test", "testing....lan_code..." + lan_code);

		String languageToLoad = "";
		if (lan_code.equalsIgnoreCase("en")) {
			languageToLoad = "en";
		} else if (lan_code.equalsIgnoreCase("gu")) {
			languageToLoad = "gu";
		} else if (lan_code.equalsIgnoreCase("hi")) {
			languageToLoad = "hi";
		}
		Log.e("test", "testing....lan_code...languageToLoad.." + languageToLoad);
		Locale locale = new Locale(languageToLoad);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
	}

	/**
	 * Maps a language name written in its own script to a code for setLanguage; an unmatched name
	 * returns an empty string.
	 */
	public static String getLanguageCode(String selected) {
		String lan = "";
		switch (selected) {

			case "English":
				lan = "en";
				break;
			case "ગુજરાતી":
				lan = "gu";
				break;
			case "हिंदी":
				lan = "hi";
				break;
		}
		return lan;
	}

	public static boolean checkIsLogin() {
		return false;

	}

	/**
	 * Turns yyyy-MM-dd HH:mm:ss into the shape EEE, MMM dd yyyy; if the text cannot be parsed, the
	 * exception is printed and an empty string is returned.
	 */
	public static String getOrderDate(String sourcedatevalue) {
		String targetdatevalue = "";
		SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date sourceDate = sourceFormat.parse(sourcedatevalue);
			String dayOfTheWeek = (String) DateFormat.format("EEE", sourceDate);
			String day = (String) DateFormat.format("dd", sourceDate);
			String monthString = (String) DateFormat.format("MMM", sourceDate);
			String year = (String) DateFormat.format("yyyy", sourceDate);
			targetdatevalue = dayOfTheWeek + ", " + monthString + " " + day + " " + year;

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return targetdatevalue;
	}

	/**
	 * Codes "0" to "4" map to labels, for example "2" to Dispatched; any other code returns an
	 * empty string.
	 */
	public static String getOrderStatus(String statusCode) {
		String status = "";
		switch (statusCode) {
			case "0":
				status = "Pending";
				break;
			case "1":
				status = "Completed";
				break;
			case "2":
				status = "Dispatched";
				break;
			case "3":
				status = "Failed";
				break;
			case "4":
				status = "Cancelled";
				break;
		}
		return status;
	}

	/**
	 * Turns yyyy-MM-dd into dd, MMM yyyy; a parse failure returns an empty string.
	 */
	public static String getMemberShipDate(String sourcedatevalue) {
		String targetdatevalue = "";
		SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date sourceDate = sourceFormat.parse(sourcedatevalue);
			String dayOfTheWeek = (String) DateFormat.format("EEE", sourceDate);
			String day = (String) DateFormat.format("dd", sourceDate);
			String monthString = (String) DateFormat.format("MMM", sourceDate);
			String year = (String) DateFormat.format("yyyy", sourceDate);
			targetdatevalue = day + ", " + monthString + " " + year;

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return targetdatevalue;
	}

	/**
	 * True only for a stored yes, in any case; when nothing is stored the getter returns no, so
	 * prices stay shown.
	 */
	public static boolean isPricesHide(Activity activity) {
		boolean isHide;
		if (SharedPrefrences.getHidePriceData(activity).equalsIgnoreCase("yes")) {
			isHide = true;
		} else {
			isHide = false;
		}
		return isHide;
	}

	/**
	 * Only the view's window token is used, to find the window whose keyboard is closed.
	 */
	public static void hideSoftKeyboard(Activity activity, View v) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
