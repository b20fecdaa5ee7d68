/*
 * The application object holds process-wide static state: the app instance, an ACache store and
 * the logged-in user. At startup it initializes libraries and the base URL manager, and starts a
 * background service once the user has consented. It also records the most recently created or
 * resumed activity through a weak reference that other code reads back with getCurrentActivity.
 */
package com.dorsara.wisemana.config;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.User;
import com.dorsara.wisemana.service.UserService;
import com.dorsara.wisemana.utils.ACache;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.UploadFile;

import java.lang.ref.WeakReference;

public class MyApplication extends Application {
    private static MyApplication instance;
    public static ACache acache;
    private static User user;

    public static MyApplication getInstance(){
        return instance;
    }

    public static User getUser_2() {
        return user;
    }

    public static String getToken() {
        // Returns an empty string rather than null when no user is set.
        return user!=null?user.getApptoken():"";
    }

    public static void setUser(User user) {
        MyApplication.user = user;
    }


    //    当前activity的上下文
    private WeakReference<Activity> sCurrentActivityWeakRef;

    //    获取当前activity
    public Activity getCurrentActivity() {
        // Null before any activity is recorded, or after the recorded activity has been garbage
        // collected.
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    //    设置当前activity
    public void setCurrentActivity(Activity activity) {
        // The weak reference keeps a destroyed activity from being held in memory by the
        // application.
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }

    public MyApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ScreenAdapterTools.init(this);
        // instance and acache are set before BaseUrlManager.init, which reads acache to restore
        // the cached URL.
        instance = this;
        acache = ACache.get(this);
        BaseUrlManager.init(this);

        ZXingLibrary.initDisplayOpinion(this);

        DialogConfig.setDialogStyle(2);

        PageInfo.initEmptyView(R.layout.layout_empty);

        UploadFile.init(this);

        // 统一使用浅色模式。
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // 用户已同意时，启动后台服务。
        if (UserService.hasConsent(this)) {
            // From Android O on, a service started with startForegroundService must call
            // startForeground soon after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, UserService.class));
            } else {
                startService(new Intent(this, UserService.class));
            }
        }

        //记录当前activity
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both creation and resume record the activity, so returning to an earlier screen
                // makes it current again; the other callbacks do nothing.
                MyApplication.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                MyApplication.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
