// Stands in for activity 1.8's default dark-mode detector of SystemBarStyle.auto.
package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class q0_2 implements Function1<Resources, Boolean> {
    public static final q0_2 w = new q0_2();

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
