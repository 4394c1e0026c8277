/*
 * Lazily created singleton that registers the app's two notification channels and hands out
 * NotificationCompat builders pre-filled with the app name, the current time and launcher icons.
 * The holder class defers construction, and with it channel registration, until the first
 * getInstance call. JVM class initialization makes that construction happen once, even with
 * concurrent callers.
 */
package com.elnodor.image.nten.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.App;

public class NotificationHelper {

    private NotificationHelper() {
        initChannels();
    }

    /**
     * 初始化通知渠道
     */
    private void initChannels() {
        // Notification channels exist only from Android 8.0 (API 26). Older versions skip
        // registration, and NotificationCompat ignores the channel id there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // Channel ids passed to buildNotification are expected to be one of these two; "system" is
        // the one buildSystemNotification uses.
        createChannel("other", "其他消息", NotificationManager.IMPORTANCE_MIN, false);
        createChannel("system", "系统通知", NotificationManager.IMPORTANCE_HIGH, true);
    }

    /**
     * 创建通知渠道
     *
     * @param channelId   渠道 id
     * @param channelName 渠道名
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(String channelId, String channelName, int importance, boolean badge) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setShowBadge(badge);
        NotificationManager notificationManager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, in which case the channel is not created and no error
        // is raised.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * 获取单例
     */
    public static NotificationHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final NotificationHelper INSTANCE = new NotificationHelper();
    }

    /**
     * 构建通知
     */
    public NotificationCompat.Builder buildNotification(String channelId) {
        Context context = App.getContext();
        // Only title, time and icons are set, so content text and posting are left to the caller.
        // The launcher mipmap is decoded into a new bitmap on every call for the large icon.
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(context.getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
    }

    /**
     * 构建系统通知
     */
    public NotificationCompat.Builder buildSystemNotification() {
        return buildNotification("system");
    }

}
