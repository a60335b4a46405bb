// Stand-in for Google Mobile Ads' settings holder: its flag store gives each flag its default.
package mobileads;

import media.extractor.Flag;

public final class SettingsHolder {
    public static final SettingsHolder INSTANCE = new SettingsHolder();

    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        public Object read(Flag flag) {
            return flag.defaultValue;
        }
    }
}
