/*
 * Keeps the app process running as a foreground service with an ongoing high-importance
 * notification, and stores a consent flag in the application cache. The consent helpers read and
 * write that flag, but start launches the service on its own and does not check consent.
 */
package com.dorsara.wisemana.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.config.MyApplication;

/**
 * 用于保活进程
 */
public class UserService extends Service {
    public static final String CONSENT_KEY = "user_service_consent";

    /**
     * Returns true only when the cache exists and holds exactly "1"; a missing key or "0" gives
     * false.
     */
    public static boolean hasConsent(Context context) {
        if (MyApplication.acache == null) {
            return false;
        }
        String value = MyApplication.acache.getAsString(CONSENT_KEY);
        return TextUtils.equals("1", value);
    }

    /**
     * Does nothing when the application cache has not been created, so consent given at that point
     * is not stored.
     */
    public static void saveConsent(boolean agreed) {
        if (MyApplication.acache == null) {
            return;
        }
        if (agreed) {
            MyApplication.acache.put(CONSENT_KEY, "1");
        } else {
            MyApplication.acache.put(CONSENT_KEY, "0");
        }
    }

    /**
     * A null context is ignored; from API 26 the foreground start is used, and onCreate then calls
     * startForeground.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent service = new Intent(context, UserService.class);
        //Android后启动服务的方式，不能再像之前那样直接调用context.startService()了。具体的解决方案是使用startForegroundService()方法去启动一个前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initNotification();
        Log.e("MyService", "onCreate executed");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The channel id is the app package name and the notification id is 2, separate from the 9123
     * used by the location service.
     */
    private void initNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if(Build.VERSION.SDK_INT >= 26){
            NotificationChannel channel = new NotificationChannel("com.dorsara.wisemana", "E安行", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.dorsara.wisemana")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("E安行")
                .setContentText("请勿关闭应用以及清除此条通知,不然收不到通知")
                .setAutoCancel(false)//设置通知被点击一次是否自动取消
                .setOngoing(true);//设置通知为一个正在进行的耗时操作
        Notification notification = builder.build();
        startForeground(2, notification);
    }
}
