package com.torvelia.xray.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.torvelia.xray.util.LogHelper;

/**
 * The enabled state of this component follows a static listener count. It is enabled while at
 * least one listener is registered and disabled when none remain.
 */
public class NetworkConnectivityReceiver extends BroadcastReceiver {
    private static final String TAG = LogHelper.getTag(NetworkConnectivityReceiver.class);

    /**
     * Listener count: At the moment we only need to know about existence or absence of listeners.
     */
    private static int listenerCount = 0;

    public NetworkConnectivityReceiver() {
        super();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
            // no action is taken on connectivity changes
        }
    }

    /**
     * Adds a listener. Enables receiver when the first listener is added.
     *
     * @param context Context
     */
    public static synchronized void addListener(final Context context) {
        listenerCount++;
        LogHelper.d(TAG, "addListener, count = " + listenerCount);
        // Only the first listener touches the package manager. Later adds just raise the count.
        if (listenerCount == 1) {
            setReceiverEnabled(true, context);
        }
    }

    /**
     * Removes a listener. Disables receiver if there are no listeners left.
     *
     * @param context Context
     */
    public static synchronized void removeListener(final Context context) {
        listenerCount--;
        LogHelper.d(TAG, "removeListener, count = " + listenerCount);
        // The receiver is disabled only when the count lands exactly on zero, so every addListener
        // call must be paired with one removeListener call.
        if (listenerCount == 0) {
            setReceiverEnabled(false, context);
        }
    }

    /**
     * Enables or disables the receiver.
     *
     * @param enabled Whether receiver should be enabled or not.
     * @param context Context.
     */
    private static void setReceiverEnabled(boolean enabled, final Context context) {
        ComponentName component = new ComponentName(context, NetworkConnectivityReceiver.class);
        int enabledFlag
                = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        // DONT_KILL_APP keeps the running process alive when the state changes. The package
        // manager stores the setting, not this process.
        context.getPackageManager().setComponentEnabledSetting(component, enabledFlag, PackageManager.DONT_KILL_APP);
    }
}
