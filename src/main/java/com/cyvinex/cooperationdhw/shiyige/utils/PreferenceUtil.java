/*
 * Reads string settings from the private preferences file NAME.
 */
package com.cyvinex.cooperationdhw.shiyige.utils;

import android.content.Context;

import com.mob.tools.utils.DeviceHelper;

/**
 * The app's stored settings, in the shared preferences file "shiyige".
 */
public class PreferenceUtil {
    public static final String NAME = "shiyige";
    private static final PreferenceUtil INSTANCE = new PreferenceUtil();

    public enum Key {
        /** The signed-in user's id. */
        USERID
    }

    public static PreferenceUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The enum constant's name is the stored key, so USERID is read under "USERID", and renaming
     * the constant changes which entry is read.
     */
    public String getString(Key key, String defValue) {
        return DeviceHelper.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getString(key.name(), defValue);
    }
}
