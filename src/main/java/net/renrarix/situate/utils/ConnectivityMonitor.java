/*
 * Checks for an active network and, when there is none, shows a dialog that offers settings, retry
 * or cancel, reporting the outcome through OnConnectedListener. A caller calls ensureConnection or
 * splashEnsureConnection. If a network is connected or connecting, onConnected fires at once;
 * otherwise a dialog is built on the stored context. The settings button opens Wi-Fi settings when
 * Wi-Fi is off and data roaming settings otherwise. Retry runs ensureConnection again, and the
 * negative button calls onCancel.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import java.lang.ref.WeakReference;

import net.renrarix.situate.R;
import net.renrarix.situate.SplashActivity;

public class ConnectivityMonitor {

    private Context mContext;
    private ConnectivityManager mConnectivityManager;
    private OnConnectedListener mOnConnectedListener;
    /**
     * Label for the dialog's negative button. It starts as the cancel string resource and each
     * builder reads it when the dialog is built, so setNegativePhrase must be called before that
     * to take effect.
     */
    private String mNegativePhrase;
    /**
     * Held weakly so the monitor does not keep the splash activity alive; the splash dialog path
     * checks it before showing anything.
     */
    private final WeakReference<SplashActivity> splashActivityWeakRef;
    public ConnectivityMonitor(SplashActivity splashActivity, Context context, OnConnectedListener listener) {
        mContext = context;
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        mOnConnectedListener = listener;
        mNegativePhrase = mContext.getString(R.string.connectivity_monitor_dialog_cancel);
        splashActivityWeakRef = new WeakReference<>(splashActivity);
    }

    public void setNegativePhrase(String phrase) {
        mNegativePhrase = phrase;
    }

    public interface OnConnectedListener {
        void onConnected();
        void onCancel();
    }

    /**
     * Needs no instance. Unlike isConnected, it requires a fully connected network, so a network
     * that is still connecting gives false here.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public void ensureConnection() {
        if (!isConnected()) {
            displayConnectionDialog();
        } else {
            mOnConnectedListener.onConnected();
        }
    }

    /**
     * Same as ensureConnection, but when offline the dialog appears only while the splash activity
     * is still reachable and not finishing; otherwise the listener hears nothing.
     */
    public void splashEnsureConnection() {
        if (!isConnected()) {
            splashDisplayConnectionDialog();
        } else {
            mOnConnectedListener.onConnected();
        }
    }

    /**
     * A connecting network counts as available, so onConnected can fire before the link is fully
     * up; a null active network means no connection.
     */
    private boolean isConnected() {
        NetworkInfo activeNetwork = mConnectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    private void splashDisplayConnectionDialog() {
        SplashActivity splashActivity = splashActivityWeakRef.get();
        if(splashActivity != null && !splashActivity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.connectivity_monitor_dialog_title);
            builder.setMessage(R.string.connectivity_monitor_dialog_message_no_connection);
            builder.setPositiveButton(mContext.getResources().getString(R.string.connectivity_monitor_dialog_go_to_settings), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    goToSettings();
                }
            });
            builder.setNeutralButton(mContext.getString(R.string.connectivity_monitor_dialog_retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Retry calls ensureConnection rather than the splash variant, so a second
                    // failure builds the dialog without checking the activity again.
                    ensureConnection();
                }
            });
            builder.setNegativeButton(mNegativePhrase, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mOnConnectedListener.onCancel();
                }
            });
            // Back presses and outside taps cannot dismiss the dialog; the user must pick a
            // button, and only the negative one reaches onCancel.
            builder.setCancelable(false);
            builder.show();
        }
    }

    private void displayConnectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.connectivity_monitor_dialog_title);
        builder.setMessage(R.string.connectivity_monitor_dialog_message_no_connection);
        builder.setPositiveButton(mContext.getResources().getString(R.string.connectivity_monitor_dialog_go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToSettings();
            }
        });
        builder.setNeutralButton(mContext.getString(R.string.connectivity_monitor_dialog_retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ensureConnection();
            }
        });
        builder.setNegativeButton(mNegativePhrase, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mOnConnectedListener.onCancel();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * The intent is started from mContext with no flags added.
     */
    private void goToSettings() {
        Intent i = new Intent(determineBestSettingIntent());
        mContext.startActivity(i);
    }

    /**
     * With Wi-Fi disabled this points to Wi-Fi settings so it can be turned on; with Wi-Fi already
     * enabled it points to data roaming settings.
     */
    private String determineBestSettingIntent() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) return Settings.ACTION_WIFI_SETTINGS;
        else return Settings.ACTION_DATA_ROAMING_SETTINGS;
    }

    /**
     * Static counterpart of determineBestSettingIntent that makes the same choice, for callers
     * without a monitor instance.
     */
    public static String determineBestNetworkIntent(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) return Settings.ACTION_WIFI_SETTINGS;
        else return Settings.ACTION_DATA_ROAMING_SETTINGS;
    }
}
