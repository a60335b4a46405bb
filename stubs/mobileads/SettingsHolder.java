// Stand-in for Google Mobile Ads' settings holder: its flag store gives each flag its default.
package mobileads;

import common.InitFlags;

public final class SettingsHolder {
    public static final SettingsHolder INSTANCE = new SettingsHolder();

    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        public Object read(InitFlags flag) {
            return flag.get();
        }
    }
}
