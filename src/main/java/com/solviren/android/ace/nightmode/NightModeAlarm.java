package com.solviren.android.ace.nightmode;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Calendar;

/**
 * NightModeAlarm fires once at the given alarm time and notifies its listener when the alarm is
 * received.
 */
public class NightModeAlarm extends BroadcastReceiver{

    /**
     * Never reset, so every alarm built in this process gets a distinct action; the count is
     * shared across instances and is not synchronized.
     */
    private static int GENERATED_ACTION_COUNT = 0;
    private static final String BASE_ALARM_ACTION = "com.solviren.android.ace.util.NIGHT_MODE_ALARM";

    private String mAlarmAction;
    private PendingIntent mAlarmIntent;
    private Context mContext;
    private Calendar mAlarmTime;
    private NightModeAlarmListener mListener;

    /**
     * Request code is always 0, so uniqueness of the PendingIntent rests entirely on the action
     * string built by generateAction.
     */
    private static PendingIntent buildPendingIntent(Context context, String action) {
        return PendingIntent.getBroadcast(context, 0, new Intent(action), DeprecationUtil.pendingIntentFlagImmutable());
    }

    private void cancelAlarm() {
        AlarmManager alarmManager = getAlarmManager(mContext);
        alarmManager.cancel(mAlarmIntent);
    }

    /**
     * The generated action is unique based on the context's package and a counter. Each call to
     * this method increments this generated action number.
     *
     * @param context The context
     *
     * @return The generated action
     */
    private static String generateAction(Context context) {
        // For example a package "com.example" on the third call yields
        // "com.example/com.solviren.android.ace.util.NIGHT_MODE_ALARM/2".
        String generated = context.getPackageName() + "/"
                + BASE_ALARM_ACTION + "/"
                + GENERATED_ACTION_COUNT++;
        return generated;
    }

    protected static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The filter matches only this instance's generated action, so a broadcast meant for another
     * alarm never reaches this receiver.
     */
    private void registerAlarmReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(mAlarmAction);

        DeprecationUtil.registerNonSystemBroadcastReceiver(mContext, this, intentFilter);
    }

    private void unregisterAlarmReceiver() {
        // Throws if this receiver is not registered, so stopAlarm must follow a startAlarm on the
        // same instance.
        mContext.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The listener is not null-checked here or in the constructor; a null listener fails only
        // when the alarm arrives.
        mListener.handleAlarm();
    }

    /**
     * RTC does not wake the device, so a sleeping device receives the alarm only once it wakes.
     */
    protected void scheduleAlarm() {
        AlarmManager alarmManager = getAlarmManager(mContext);
        alarmManager.set(AlarmManager.RTC, mAlarmTime.getTimeInMillis(), getAlarmPendingIntent());
    }

    /**
     * Creates a new night mode alarm. The created alarm is generated from a unique action based on
     * the context and a simple counter.
     *
     * @param context The context
     * @param alarmTime The absolute time the alarm should go off.
     * @param listener Notified when the alarm is received
     */
    public NightModeAlarm(Context context, Calendar alarmTime, NightModeAlarmListener listener) {
        // The listener is not validated, unlike context and alarm time.
        ParamUtil.validateParamsNotNull(context, alarmTime);

        mContext = context;
        mAlarmAction = generateAction(context);
        mAlarmIntent = buildPendingIntent(context, mAlarmAction);
        mAlarmTime = alarmTime;
        mListener = listener;
    }

    /**
     * Schedules the {@link AlarmManager} to fire an alarm and registers to receive that alarm with
     * this receiver.
     */
    public void startAlarm() {
        // The receiver is registered before scheduling so a time already in the past, which may
        // fire at once, is not missed.
        registerAlarmReceiver();
        scheduleAlarm();
    }

    /**
     * Cancels the scheduled alarm with {@link AlarmManager} and unregisters to receive that alarm.
     */
    public void stopAlarm() {
        // Cancel first so no broadcast is sent after the receiver is gone.
        cancelAlarm();
        unregisterAlarmReceiver();
    }

    protected PendingIntent getAlarmPendingIntent() {
        return mAlarmIntent;
    }

    /**
     * The time this alarm is set to fire.
     *
     * @return The calendar of the alarm time
     */
    public Calendar getAlarmTime() {
        return mAlarmTime;
    }

    protected Context getContext() {
        return mContext;
    }

    interface NightModeAlarmListener {
        void handleAlarm();
    }
}
