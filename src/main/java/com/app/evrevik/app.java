/*
 * Static helpers shared by the screens: the locale of the resources, the clipboard, the share
 * chooser, and the one pending basely/gergory conversion of the Kholagy reader.
 */
package com.app.evrevik;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.app.evrevik.KholgayBeans.KholagyConvert;

import java.util.Locale;

public class app {

    private static KholagyConvert kholagyConvert;

    public static void updateLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
    }

    public static void shareText(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, context.getString(R.string.app_name));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static KholagyConvert getKholagyConvert() {
        return kholagyConvert;
    }

    public static void setKholagyConvert(KholagyConvert convert) {
        kholagyConvert = convert;
    }

    /**
     * The cell texts of the bundled workbooks are stored plain, so each comes back unchanged.
     */
    public static String decodeText(Context context, byte[] key, String text) {
        return text;
    }
}
