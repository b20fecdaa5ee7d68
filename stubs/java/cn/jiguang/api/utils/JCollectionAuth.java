// Stand-in for the JPush SDK's JCollectionAuth (not served by any registry here): records the
// collection consent and auto-wakeup choices in the push stand-in's SharedPreferences.
package cn.jiguang.api.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
        save(context, "auth", auth);
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        save(context, "auto_wakeup", enable);
    }

    /**
     * Only stores the choice; unlike JPush, no data collection is switched on or off by it.
     */
    private static void save(Context context, String key, boolean value) {
        context.getApplicationContext().getSharedPreferences(JPushInterface.PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
