// Stand-in for the JPush SDK's JCollectionAuth (not served by any registry here): records the
// collection consent and auto-wakeup choices in the push stand-in's SharedPreferences.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static final String PREFS = "jpush_standin";

    public static void setAuth(Context context, boolean auth) {
        save(context, "auth", auth);
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        save(context, "auto_wakeup", enable);
    }

    private static void save(Context context, String key, boolean value) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
