// Stand-in for Google Mobile Ads' initialization manager (MobileAds.initialize as MyApplication writes it out): initialization completes at once.
package mobileads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final List<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public RemoteManager remoteManager;
    public final Object requestConfiguration = new Object();

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus();
    }

    public void ensureSettingManager(Context context) throws RemoteException {
        if (remoteManager == null) {
            remoteManager = new RemoteManager();
        }
    }

    /**
     * Completes at once by running the stored listener on the calling thread, with no SDK work.
     */
    public void startInitialization(Context context) {
        remoteManager.initListener.run();
    }

    public static final class RemoteManager {
        Runnable initListener;

        public void setInitListener(OnInitCompleteListener listener) throws RemoteException {
            this.initListener = listener;
        }

        /**
         * Ignores the adapter creator.
         */
        public void setAdapterCreator(common.AdapterCreator adapterCreator) throws RemoteException {
        }
    }
}
