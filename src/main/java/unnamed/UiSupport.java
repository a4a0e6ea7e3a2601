/*
 * Two-button confirmation dialog; either action may be null.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

public final class UiSupport {
    /**
     * Each button's lambda checks its own action for null before invoking it, so either action may
     * be left out. That button then just closes the dialog. show() builds and displays the dialog
     * in one call.
     */
    public static void showConfirmDialog(Context context, String title, String message, String positive, String negative, Function0 onPositive, Function0 onNegative) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> {
                    if (onPositive != null) {
                        onPositive.invoke();
                    }
                })
                .setNegativeButton(negative, (dialog, which) -> {
                    if (onNegative != null) {
                        onNegative.invoke();
                    }
                })
                .show();
    }
}
