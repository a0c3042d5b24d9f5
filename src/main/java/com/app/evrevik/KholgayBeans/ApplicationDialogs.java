/*
 * The loading dialog shown while a screen reads its data off the main thread.
 */
package com.app.evrevik.KholgayBeans;

import android.app.ProgressDialog;
import android.content.Context;

public class ApplicationDialogs {

    public static ProgressDialog showLoadingDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void dismissLoadingDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
