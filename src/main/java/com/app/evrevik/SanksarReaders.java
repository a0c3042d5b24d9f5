/*
 * The synaxarium entries of today's Coptic date.
 * SKELETON: written by issue 7.
 */
package com.app.evrevik;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SanksarReaders {

    public List<String> sayer = new ArrayList<>();

    public SanksarReaders(Context context, boolean readData) {
    }
}
