/*
 * Keeps small app values in SharedPreferences. Each kind of value has its own preference file
 * under a single MyObject key, except the GPS coordinates, which go to the default preferences.
 * Strings are saved through Gson.toJson, which wraps them in double quotes, and each string getter
 * removes every double quote on the way back, so saving yes and reading it returns yes. The login
 * response is stored as a JSON object and rebuilt with Gson. Writes use commit, which blocks until
 * the data is written.
 */
package com.selravia.myphonemate.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selravia.myphonemate.model.LoginResponse;
import com.google.gson.Gson;

public class SharedPrefrences {

    /**
     * These keys are used in the default preferences, and the doubles under them are stored as raw
     * long bits.
     */
    public static final String PREFS_KEY_LAT = "latitude";
    public static final String PREFS_KEY_LNG = "longitude";

    /**
     * Stores the login response as JSON.
     *
     * @return always true.
     */
    public static boolean saveLoginData(Activity activity, LoginResponse match) {
        // MODE_PRIVATE limits the login_data file to this app.
        SharedPreferences mPrefs = activity.getSharedPreferences("login_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(match);
        prefsEditor.putString("MyObject", json);
        prefsEditor.commit();
        return true;
    }

    /**
     * When nothing has been saved, getString returns an empty string and Gson returns null for it,
     * so callers must handle a null response.
     */
    public static LoginResponse getLoginData(Activity activity) {
        SharedPreferences mPrefs = activity.getSharedPreferences("login_data", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString("MyObject", "");
        LoginResponse obj = gson.fromJson(json, LoginResponse.class);
        return obj;
    }

    public static boolean removeLoginData(Activity activity) {
        SharedPreferences mPrefs = activity.getSharedPreferences("login_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        // clear() removes every entry in login_data, not just MyObject.
        prefsEditor.clear();
        prefsEditor.commit();
        return true;
    }

    public static boolean saveBrochureData(Activity activity, String match) {
        SharedPreferences mPrefs = activity.getSharedPreferences("bro_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(match);
        prefsEditor.putString("MyObject", json);
        prefsEditor.commit();
        return true;
    }

    public static String getBrochureData(Context activity) {
        SharedPreferences mPrefs = activity.getSharedPreferences("bro_data", Context.MODE_PRIVATE);
        String value = mPrefs.getString("MyObject", "");
        // When nothing has been saved, this returns an empty string.
        value = value.replace("\"", "");
        return value;
    }

    public static boolean saveInvoiceData(Activity activity, String match) {
        SharedPreferences mPrefs = activity.getSharedPreferences("invoice_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(match);
        prefsEditor.putString("MyObject", json);
        prefsEditor.commit();
        return true;
    }

    public static String getInvoiceData(Context activity) {
        SharedPreferences mPrefs = activity.getSharedPreferences("invoice_data", Context.MODE_PRIVATE);
        String value = mPrefs.getString("MyObject", "");
        value = value.replace("\"", "");
        return value;
    }


    public static void setGPSLocation(double lat, double lng, Context ctx) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // SharedPreferences has no double type, so the exact bits are stored as a long and come
        // back unchanged through longBitsToDouble.
        prefs.edit().putLong(PREFS_KEY_LAT, Double.doubleToLongBits(lat)).commit();
        prefs.edit().putLong(PREFS_KEY_LNG, Double.doubleToLongBits(lng)).commit();

    }


    public static double getGPSLat(Activity activity) {
        double lat = 0.0;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // When no latitude is stored, the default bits 1L decode to 4.9E-324, the smallest
        // positive double, not 0.
        lat = Double.longBitsToDouble(prefs.getLong(PREFS_KEY_LAT, 1L));
        return lat;
    }


    public static double getGPSLong(Activity activity) {
        double lng = 0.0;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Uses the same encoding and default as the latitude.
        lng = Double.longBitsToDouble(prefs.getLong(PREFS_KEY_LNG, 1L));
        return lng;
    }


    public static boolean saveGCMData(Activity activity, String match) {
        SharedPreferences mPrefs = activity.getSharedPreferences("gcm_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(match);
        prefsEditor.putString("MyObject", json);
        prefsEditor.commit();
        return true;
    }

    public static String getGCMData(Activity activity) {
        SharedPreferences mPrefs = activity.getSharedPreferences("gcm_data", Context.MODE_PRIVATE);
        String value = mPrefs.getString("MyObject", "");
        value = value.replace("\"", "");
        return value;
    }

    public static boolean saveHidePriceData(Activity activity, String match) {
        SharedPreferences mPrefs = activity.getSharedPreferences("price_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(match);
        prefsEditor.putString("MyObject", json);
        prefsEditor.commit();
        return true;
    }

    public static String getHidePriceData(Context activity) {
        SharedPreferences mPrefs = activity.getSharedPreferences("price_data", Context.MODE_PRIVATE);
        // Defaults to no when nothing has been saved, which isPricesHide reads as prices shown.
        String value = mPrefs.getString("MyObject", "no");
        value = value.replace("\"", "");
        return value;
    }

    public static boolean saveIsFirstTime(Activity activity, String match) {
        SharedPreferences mPrefs = activity.getSharedPreferences("is_first_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(match);
        prefsEditor.putString("MyObject", json);
        prefsEditor.commit();
        return true;
    }

    public static String getIsFirstTime(Context activity) {
        SharedPreferences mPrefs = activity.getSharedPreferences("is_first_data", Context.MODE_PRIVATE);
        // Also defaults to no when nothing has been saved.
        String value = mPrefs.getString("MyObject", "no");
        value = value.replace("\"", "");
        return value;
    }

}
