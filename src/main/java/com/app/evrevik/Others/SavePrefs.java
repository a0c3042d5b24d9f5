package com.app.evrevik.Others;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/** An object of one class kept as JSON in SharedPreferences under the class's name. */
public class SavePrefs<T> {
    private final SharedPreferences prefs;
    private final Class<T> type;

    public SavePrefs(Context context, Class<T> type) {
        this.prefs = context.getSharedPreferences("SavePrefs", Context.MODE_PRIVATE);
        this.type = type;
    }

    /** The saved object, or null when none is saved. */
    public T load() {
        String json = prefs.getString(type.getName(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
