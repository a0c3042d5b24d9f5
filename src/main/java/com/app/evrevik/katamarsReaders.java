/*
 * Today's Coptic date, its liturgical day name and the day's readings.
 * SKELETON: fields only; the calendar and the readings are written by issue 7.
 */
package com.app.evrevik;

import android.content.Context;

import com.app.evrevik.KholgayBeans.KatamarasDay;

import java.util.ArrayList;
import java.util.List;

public class katamarsReaders {

    public int copticDay = 1;
    public int copticMonth;
    public String eidName = "";
    public String splashEid = "";
    public boolean after5;
    public boolean isNewKatamarasFromExcel;
    public boolean isReadSoomKeber;
    public KatamarasDay katamarasDay;
    public List<String> abraksisData = new ArrayList<>();
    public List<String> ashyaData = new ArrayList<>();
    public List<String> bakrData = new ArrayList<>();
    public List<String> bolesData = new ArrayList<>();
    public List<String> engelKodaswithoutMzmor = new ArrayList<>();
    public List<String> kaselikonData = new ArrayList<>();
    public List<String> mzmorKodas = new ArrayList<>();
    public List<String> nabwoatData = new ArrayList<>();

    public katamarsReaders(Context context, boolean readData) {
    }
}
