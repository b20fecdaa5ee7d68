// Stand-in for the JPush Android SDK's JPushInterface (not served by any registry here): init creates
// this device's registration id once and keeps it in SharedPreferences; no cloud connection.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static final String PREFS = "jpush_standin";
    public static final String KEY_REGISTRATION_ID = "registration_id";

    /** The stand-in writes no log, so there is nothing to make verbose. */
    public static void setDebugMode(boolean debug) {
    }

    public static void requestRequiredPermission(Context context) {
    }

    public static synchronized void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (sp.getString(KEY_REGISTRATION_ID, "").isEmpty()) {
            // JPush gets this id from its server some time after init, so it can be empty at
            // first; here it exists at once.
            sp.edit().putString(KEY_REGISTRATION_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
