/*
 * Tracks the current network type code and pushes changes to listeners. getInstance creates one
 * shared monitor; its constructor queues registration of a connectivity broadcast receiver on the
 * monitor's executor, and each broadcast queues refresh there. refresh reads the active
 * connection, and on API 31 and later a code of 5 goes to a one-shot telephony display-info probe
 * that publishes 10 or 5 instead. publishState stores the code under lock and notifies each weakly
 * held listener on that listener's own executor, but only for the first code or a changed one.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class NetworkTypeMonitor {
    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    /**
     * Does no work on the broadcast thread; each broadcast only queues a refresh on the monitor's
     * executor.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override  // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            NetworkTypeMonitor.this.executor.execute(() -> NetworkTypeMonitor.this.refresh(context));
        }
    }

    /**
     * Holds its listener weakly, so registering does not keep the listener alive; once it is
     * collected, the holder counts as cleared and is dropped on the next prune.
     */
    public final class ListenerHolder {
        public final Executor executor;
        public final WeakReference listener;

        public ListenerHolder(Listener listener, Executor executor) {
            this.listener = new WeakReference(listener);
            this.executor = executor;
        }

        /**
         * The type is read when the task runs, not when it is queued, so a listener may receive a
         * newer value than the one that triggered it.
         */
        public void notifyListener() {
            this.executor.execute(() -> {
                Listener target = (Listener)this.listener.get();
                if(target != null) {
                    target.onNetworkTypeChanged(NetworkTypeMonitor.this.getNetworkType());
                }
            });
        }

        public boolean isCleared() {
            return this.listener.get() == null;
        }
    }

    public abstract static class TelephonyHelper {
        public static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
            public final NetworkTypeMonitor monitor;

            public DisplayInfoCallback(NetworkTypeMonitor monitor) {
                this.monitor = monitor;
            }

            @Override  // android.telephony.TelephonyCallback$DisplayInfoListener
            public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
                int overrideNetworkType = displayInfo.getOverrideNetworkType();
                // Override types 3, 4 and 5 publish 10; any other override type publishes 5.
                boolean overridden = overrideNetworkType == 3 || overrideNetworkType == 4 ? true : overrideNetworkType == 5;
                NetworkTypeMonitor.updateState(this.monitor, (overridden ? 10 : 5));
            }
        }

        /**
         * Registers the callback on the monitor's executor and unregisters it straight away. A
         * null TelephonyManager makes checkNotNull throw NullPointerException, which, like any
         * other RuntimeException here, publishes 5.
         */
        public static void probeDisplayInfo(Context context, NetworkTypeMonitor monitor) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager)androidx.media3.common.util.Assertions.checkNotNull(((TelephonyManager)context.getSystemService("phone")));
                DisplayInfoCallback callback = new DisplayInfoCallback(monitor);
                telephonyManager.registerTelephonyCallback(NetworkTypeMonitor.getExecutor(monitor), callback);
                telephonyManager.unregisterTelephonyCallback(callback);
            }
            catch(RuntimeException e) {
                NetworkTypeMonitor.updateState(monitor, 5);
            }
        }
    }

    public final Executor executor;
    /**
     * Holds ListenerHolder entries; its iterators walk a snapshot, so publishState can notify
     * outside the lock while entries are added or removed.
     */
    public final CopyOnWriteArrayList listeners;
    public final Object lock;
    public int networkType;
    /**
     * Stays false until the first publishState, so even a first code of 0 is published, and
     * addListener does not notify before any code exists.
     */
    public boolean initialized;
    public static NetworkTypeMonitor instance;

    public NetworkTypeMonitor(Context context) {
        this.executor = ExecutorFactory.createExecutor();
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.networkType = 0;
        this.executor.execute(() -> this.registerConnectivityReceiver(context));
    }

    public static Executor getExecutor(NetworkTypeMonitor monitor) {
        return monitor.executor;
    }

    public static void refreshMonitor(NetworkTypeMonitor monitor, Context context) {
        monitor.refresh(context);
    }

    public static void updateState(NetworkTypeMonitor monitor, int networkType) {
        monitor.publishState(networkType);
    }

    /**
     * Prunes cleared holders first. The immediate notification is sent outside the lock, and only
     * once a code has been published; otherwise the listener waits for the first publishState.
     */
    public void addListener(Listener listener, Executor executor) {
        this.removeClearedListeners();
        ListenerHolder holder = new ListenerHolder(listener, executor);
        boolean notifyNow;
        synchronized(this.lock) {
            this.listeners.add(holder);
            notifyNow = this.initialized;
        }
        if(notifyNow) {
            holder.notifyListener();
        }
    }

    /**
     * Only the first call's context is used; later calls return the stored monitor whatever
     * context they pass.
     */
    public static final NetworkTypeMonitor getInstance(Context context) {
        synchronized(NetworkTypeMonitor.class) {
            NetworkTypeMonitor monitor = NetworkTypeMonitor.instance;
            if(monitor == null) {
                monitor = new NetworkTypeMonitor(context);
                NetworkTypeMonitor.instance = monitor;
            }
            return monitor;
        }
    }

    /** Maps the subtype of a mobile connection to a network type code. */
    public static int getMobileNetworkType(NetworkInfo networkInfo) {
        // Example: subtype 13 gives 5 and subtype 18 gives 2. Subtype 20 gives 9 from API 29 on
        // and 0 before that, and any unlisted subtype gives 6.
        switch(networkInfo.getSubtype()) {
            case 1:
            case 2:
                return 3;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 17:
                return 4;
            case 13:
                return 5;
            case 18:
                return 2;
            case 20:
                if(Build.VERSION.SDK_INT >= 29) {
                    return 9;
                }
                return 0;
            default:
                return 6;
        }
    }

    /** Maps the active connection to a network type code; 1 when nothing is connected. */
    public static int getCurrentNetworkType(Context context) {
        // A missing ConnectivityManager and a SecurityException while reading the active network
        // both yield 0.
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        if(connectivityManager == null) {
            return 0;
        }
        NetworkInfo activeNetworkInfo;
        try {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        catch(SecurityException e) {
            return 0;
        }
        if(activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return 1;
        }
        // Types 0, 4 and 5 defer to the subtype mapping; 1 gives 2, 6 gives 5, 9 gives 7, and any
        // other type gives 8.
        switch(activeNetworkInfo.getType()) {
            case 0:
            case 4:
            case 5:
                return NetworkTypeMonitor.getMobileNetworkType(activeNetworkInfo);
            case 1:
                return 2;
            case 6:
                return 5;
            case 9:
                return 7;
            default:
                return 8;
        }
    }

    public int getNetworkType() {
        synchronized(this.lock) {
            return this.networkType;
        }
    }

    public final void refresh(Context context) {
        int networkType = NetworkTypeMonitor.getCurrentNetworkType(context);
        // The probe publishes on its own, so this path returns without calling publishState.
        if(Build.VERSION.SDK_INT >= 0x1F && networkType == 5) {
            TelephonyHelper.probeDisplayInfo(context, this);
            return;
        }
        this.publishState(networkType);
    }

    public final void registerConnectivityReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new ConnectivityReceiver(), intentFilter);
    }

    public final void removeClearedListeners() {
        // Removing inside the loop does not disturb iteration, because a CopyOnWriteArrayList
        // iterator walks the array as it was when the iterator was created.
        Iterator iterator = this.listeners.iterator();
        while(iterator.hasNext()) {
            Object holder = iterator.next();
            if(((ListenerHolder)holder).isCleared()) {
                this.listeners.remove(holder);
            }
        }
    }

    public final void publishState(int networkType) {
        Iterator iterator;
        this.removeClearedListeners();
        synchronized(this.lock) {
            // Example: after publishing 2, a second 2 returns here without notifying, while a
            // change to 4 updates the state and notifies every holder.
            if(!this.initialized || this.networkType != networkType) {
                this.initialized = true;
                this.networkType = networkType;
                iterator = this.listeners.iterator();
            }
            else {
                return;
            }
        }
        while(iterator.hasNext()) {
            Object holder = iterator.next();
            ((ListenerHolder)holder).notifyListener();
        }
    }
}
