package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

/** Small app helpers: a debug log, a view lookup and the network check the ads wait for. */
public final class AppUtils {
    public static void log(String message, String tag) {
        Log.d(tag, message);
    }

    public static View findViewById(View root, int id) {
        return root.findViewById(id);
    }

    /** Whether a network is connected now. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
