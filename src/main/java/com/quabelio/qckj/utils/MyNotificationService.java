/*
 * Runs as a foreground service that refuses binding and keeps one ongoing custom notification
 * showing two text values. Other parts of the app update those values by broadcast. onCreate
 * creates the channel, posts the notification with "0" values and then registers a receiver. Each
 * ACTION_UPDATE_NOTIFICATION broadcast carrying balance and earnings extras rebuilds the
 * notification and posts it again under id 1. onDestroy drops the foreground state together with
 * the notification and unregisters the receiver from onCreate.
 */
package com.quabelio.qckj.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quabelio.qckj.MainActivity;
import com.qcddz.ydhbp.R;

public class MyNotificationService extends Service {

    private static final String CHANNEL_ID = "my_channel_id";
    /**
     * Senders must use this exact action string, because the receiver ignores any other action.
     */
    public static final String ACTION_UPDATE_NOTIFICATION = "com.example.UPDATE_NOTIFICATION";

    private BroadcastReceiver updateReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化通知栏
        createNotification(this);
        // 注册广播接收器
        registerUpdateReceiver();
    }

    // 注册广播接收器
    private void registerUpdateReceiver() {
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ACTION_UPDATE_NOTIFICATION.equals(intent.getAction())) {
                    // 获取最新的数据
                    String balance = intent.getStringExtra("balance");
                    // A missing extra yields null, and that null is passed to the notification
                    // layout unchanged.
                    String earnings = intent.getStringExtra("earnings");
                    // 更新通知栏
                    updateNotification(balance, earnings);
                }
            }
        };

        IntentFilter filter = new IntentFilter(ACTION_UPDATE_NOTIFICATION);
        // From API 33 the receiver is registered as not exported, so only this app or the system
        // can deliver the update; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateReceiver, filter);
        }
    }

    // 创建通知栏
    private void createNotification(Context context) {
        // Channels exist only from API 26. Below that the builder's channel id has no effect and
        // the priority set on the builder applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "My Channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Channel for my notifications");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        // 更新通知栏
        updateNotification("0","0");
    }

    // 更新通知栏
    private void updateNotification(String balance, String earnings) {
        RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.custom_notification_layout);
        notificationLayout.setTextViewText(R.id.notification_title, balance);
        notificationLayout.setTextViewText(R.id.notification_message, earnings);
        //点击事件
        Intent click = new Intent(this, MainActivity.class);
        click.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every update reuse and refresh one
        // PendingIntent. An explicit mutability flag is required when targeting API 31 or higher.
        PendingIntent clickPendingIntent = PendingIntent.getActivity(this, 0, click, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Only the to_earn_money view opens MainActivity, because the builder sets no content
        // intent for the whole notification.
        notificationLayout.setOnClickPendingIntent(R.id.to_earn_money, clickPendingIntent);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(com.quabelio.qckj.R.mipmap.logo)
                .setCustomContentView(notificationLayout)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // notify and startForeground share id 1, so each update replaces the single notification
        // instead of adding another, and later startForeground calls refresh it.
        notificationManager.notify(1, builder.build());
        startForeground(1, builder.build());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消前台任务，移除通知栏
        stopForeground(true);
        // 取消广播接收器的注册
        unregisterReceiver(updateReceiver);
    }
}
