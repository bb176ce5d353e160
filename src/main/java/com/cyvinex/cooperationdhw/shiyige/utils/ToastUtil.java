/*
 * Shows short toasts; the one-argument form uses the Context from DeviceHelper.getApplication(),
 * so callers need no context of their own.
 */
package com.cyvinex.cooperationdhw.shiyige.utils;

import android.content.Context;
import android.widget.Toast;

import com.mob.tools.utils.DeviceHelper;

public class ToastUtil {

    public static void show(String text) {
        show(DeviceHelper.getApplication(), text);
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
