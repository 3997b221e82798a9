/*
 * Stores per-promotion boolean overrides in a private SharedPreferences file whose name is the
 * package name followed by a suffix. Each promotion has one key, formed from its config key plus a
 * second suffix. A present key means an override exists; a missing key means none, which
 * getLocalOverrideValue reports as null. Writes go through apply. Each preference change
 * notification calls every registered LocalOverridesChangedListener without saying which promotion
 * changed.
 */
package com.solviren.android.ace.promotion.localoverrides;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.android.ace.promotion.PromotionService.Promotion;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public class LocalFeatureOverridesHolder {

    private static final String FEATURE_LOCAL_OVERRIDES_SHARED_PREFERENCES_FILE_NAME_SUFFIX = "local_feature_overrides";
    private static final String STORAGE_KEY_SUFFIX = "local_override";

    /**
     * CopyOnWriteArraySet lets listeners register or unregister during a notification loop without
     * ConcurrentModificationException, and it ignores duplicate registrations.
     */
    private final Collection<LocalOverridesChangedListener> mListeners;
    private final SharedPreferences mSharedPreferences;
    private final SharedPreferences.OnSharedPreferenceChangeListener mPreferenceChangeListener;

    public LocalFeatureOverridesHolder(Context context) {
        mListeners = new CopyOnWriteArraySet<>();
        ParamUtil.validateParamsNotNull(context);

        // The package name and suffix are joined with no separator.
        mSharedPreferences = context.getSharedPreferences(context.getPackageName() + FEATURE_LOCAL_OVERRIDES_SHARED_PREFERENCES_FILE_NAME_SUFFIX, Context.MODE_PRIVATE);
        // SharedPreferences holds change listeners weakly, so this lambda is kept in a field and
        // stays reachable as long as this holder; notifications stop once the holder is collected.
        mPreferenceChangeListener = (sharedPreferences, key) -> notifyListenersOfChange();
        mSharedPreferences.registerOnSharedPreferenceChangeListener(mPreferenceChangeListener);
    }

    public void clearAllLocalOverrides() {
        // Removes every key in the file, so every promotion returns to having no override.
        mSharedPreferences.edit().clear().apply();
    }

    public void clearLocalOverride(Promotion promotion) {
        ParamUtil.validateParamsNotNull(promotion);
        mSharedPreferences.edit().remove(getKey(promotion)).apply();
    }

    public Boolean getLocalOverrideValue(Promotion promotion) {
        ParamUtil.validateParamsNotNull(promotion);

        // The contains check is needed because getBoolean's default of false cannot tell a missing
        // key from a stored false.
        if (mSharedPreferences.contains(getKey(promotion))) {
            return mSharedPreferences.getBoolean(getKey(promotion), false);
        } else {
            return null;
        }
    }

    public void registerListener(LocalOverridesChangedListener listener) {
        ParamUtil.validateParamsNotNull(listener);
        mListeners.add(listener);
    }

    public void setLocalOverride(Promotion promotion, boolean active) {
        ParamUtil.validateParamsNotNull(promotion);
        mSharedPreferences.edit().putBoolean(getKey(promotion), active).apply();
    }

    public void unregisterListener(LocalOverridesChangedListener listener) {
        ParamUtil.validateParamsNotNull(listener);
        mListeners.remove(listener);
    }

    private String getKey(Promotion promotion) {
        // A config key of abc gives the storage key abclocal_override.
        return promotion.configKey() + STORAGE_KEY_SUFFIX;
    }

    private void notifyListenersOfChange() {
        for (LocalOverridesChangedListener listener : mListeners) {
            listener.onLocalOverridesChanged();
        }
    }

    public interface LocalOverridesChangedListener {
        void onLocalOverridesChanged();
    }
}
