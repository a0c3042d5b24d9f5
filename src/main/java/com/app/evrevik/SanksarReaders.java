/*
 * The synaxarium entries of today's Coptic date, from katamaras/sanksar.txt: one line per Coptic
 * day, "day/month|entry;entry".
 */
package com.app.evrevik;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SanksarReaders {

    public List<String> sayer = new ArrayList<>();

    public SanksarReaders(Context context, boolean readData) {
        if (readData) {
            katamarsReaders day = new katamarsReaders(context, false);
            for (String entries : katamarsReaders.dayLine(context, "katamaras/sanksar.txt", day.copticDay + "/" + (day.copticMonth + 1))) {
                sayer.addAll(Arrays.asList(entries.split(";")));
            }
        }
    }
}
