/*
 * Small working replacement of AndroidAutoSize's AutoSizeConfig under the names the code uses: the
 * settings AutoSize reads when it adapts an activity.
 */
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean excludeFontScale;
    private onAdaptListener listener;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Fragments are not adapted apart from their activity here, so this changes nothing. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }

    boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    onAdaptListener getOnAdaptListener() {
        return listener;
    }
}
