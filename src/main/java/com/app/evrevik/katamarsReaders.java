/*
 * Today's Coptic date, its liturgical day name and the day's readings. The date comes from the
 * device date through the Julian day number; the moveable days count from Coptic Easter (Julian
 * computus). From 17:00 the eve of a paramoun day or of Joyous Saturday already takes that day's
 * name, and after5 tells so. The reading lists come from katamaras/readings.txt, one line per
 * Coptic day ("day/month|praxis|evening|morning|pauline|gospel|catholic|psalm|prophecies", the
 * entries of a list split by ';'); in Great Lent the structured readings come from
 * katamaras/soom_kber.xls.
 */
package com.app.evrevik;

import android.content.Context;

import com.app.evrevik.KholgayBeans.KatamarasDay;
import com.app.evrevik.KholgayBeans.KatamarasNewItem;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class katamarsReaders {

    /** Julian day number of 1 Tout of the Coptic year 1. */
    private static final int EPOCH = 1825030;
    private static final String[] YOUNAH = {"Mon", "Tue", "Wed", "Thu"};
    /** The moment taken as now: the device clock unless set. */
    static Calendar fixedDate;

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
        Calendar now = fixedDate != null ? (Calendar) fixedDate.clone() : Calendar.getInstance();
        int jdn = gregorianJdn(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        int[] coptic = coptic(jdn);
        copticMonth = coptic[1] - 1;
        copticDay = coptic[2];
        eidName = dayName(jdn);
        int fromEaster = jdn - easter(coptic[0]);
        if (eidName.equals("kyama") || eidName.equals("a7d_shaaneen")) {
            splashEid = eidName;
        } else if (fromEaster >= -6 && fromEaster <= -2) {
            splashEid = "alam";
        } else if (eidName.equals("eid_gotas")) {
            splashEid = "gotas";
        } else if (eidName.equals("eid_melad")) {
            splashEid = "melad";
        }
        isReadSoomKeber = fromEaster >= -55 && fromEaster <= -8;
        if (now.get(Calendar.HOUR_OF_DAY) >= 17) {
            String tomorrow = dayName(jdn + 1);
            if (tomorrow.startsWith("barmoon_")) {
                eidName = tomorrow;
                after5 = true;
            } else if (tomorrow.equals("sabt_farah")) {
                eidName = "sabt_farah_Fri";
                after5 = true;
            }
        }
        if (readData) {
            String[] lists = dayLine(context, "katamaras/readings.txt", copticDay + "/" + (copticMonth + 1));
            List<List<String>> targets = Arrays.asList(abraksisData, ashyaData, bakrData, bolesData,
                    engelKodaswithoutMzmor, kaselikonData, mzmorKodas, nabwoatData);
            for (int i = 0; i < targets.size() && i < lists.length; i++) {
                targets.get(i).addAll(Arrays.asList(lists[i].split(";")));
            }
            if (isReadSoomKeber) {
                readSoomKeber(context, String.valueOf(fromEaster + 56));
            }
        }
    }

    /** The fields after the "day/month" key of that day's line in a bundled text asset. */
    static String[] dayLine(Context context, String asset, String key) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith(key + "|")) {
                    return line.substring(key.length() + 1).split("\\|");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String[0];
    }

    /**
     * Row 0 holds the font id in column 1; each other row is one reading of a Lent day: day
     * number (1 on the first Monday), kind, title, reference, Arabic, Coptic, English.
     */
    private void readSoomKeber(Context context, String day) {
        try (InputStream in = context.getAssets().open("katamaras/soom_kber.xls");
             HSSFWorkbook book = new HSSFWorkbook(in)) {
            KatamarasDay readings = new KatamarasDay();
            for (Row row : book.getSheetAt(0)) {
                String[] cells = new String[7];
                for (int i = 0; i < 7; i++) {
                    cells[i] = row.getCell(i) == null ? null : row.getCell(i).toString();
                }
                if (row.getRowNum() == 0) {
                    readings.setFontID(cells[1]);
                } else if (day.equals(cells[0])) {
                    KatamarasNewItem item = new KatamarasNewItem();
                    item.setTitle(cells[2]);
                    item.setReference(cells[3]);
                    item.setArabic(cells[4]);
                    item.setCoptic(cells[5]);
                    item.setEnglish(cells[6]);
                    switch (cells[1]) {
                        case "ebraksis": readings.setEbraksis(item); break;
                        case "boles": readings.setBoles(item); break;
                        case "into": readings.setKodasBibleInto(item); break;
                        case "mzmor": readings.setKodasMzmor(item); break;
                        case "bible": readings.setKodasBible(item); break;
                        case "kathelekon": readings.setKathelekon(item); break;
                        default: readings.getNbwat().add(item);
                    }
                    isNewKatamarasFromExcel = true;
                }
            }
            if (isNewKatamarasFromExcel) {
                katamarasDay = readings;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The liturgical name of a day, or "" when it has none. */
    private static String dayName(int jdn) {
        int[] c = coptic(jdn);
        int m = c[1], d = c[2], o = jdn - easter(c[0]);
        int weekday = (jdn + 1) % 7;
        boolean sun = weekday == 0, sat = weekday == 6, fast = weekday == 3 || weekday == 5;
        if (o == 0) return "kyama";
        if (o == -1) return "sabt_farah";
        if (o == -3) return "7ames_el_ahd";
        if (o >= -6 && o <= -2) return "pascha";
        if (o == -7) return "a7d_shaaneen";
        if (o == -8) return "Sabt_azzr";
        if (o == -9) return "gomaa_ketam";
        if (m == 7 && d == 29) return sun ? "eid_beshara_sun" : "eid_beshara";
        if (o >= -55 && o <= -10) return "soom_kber_week" + Math.min(6, (o + 55) / 7 + 1) + (sat || sun ? "_sat_sun" : "");
        if (o == -56) return "Kabir_Sun_refaa";
        if (o >= -69 && o <= -66) return "soom_Younah_" + YOUNAH[o + 69];
        if (m == 9 && d == 24 && o > 0 && o < 49) return o < 39 ? "masr_before_soud" : "masr_before_helol";
        if (o >= 1 && o <= 38) return "before_soud";
        if (o == 39) return "soud";
        if (o >= 40 && o <= 48) return "before_helol";
        if (o == 49) return "helol";
        if (m == 9 && d == 24) return sun ? "jesus_inside_egypt_sun" : "jesus_inside_egypt";
        if (m == 11 && d == 5) return sun ? "eid_rosol_sun" : "eid_rosol_days";
        if (o >= 50 && (m < 11 || (m == 11 && d < 5))) return sat ? "rosol_sat" : sun ? "rosol_sun" : "rosol_soom";
        if (m == 11) return sat || sun ? "rosol_sat_sun" : fast ? "rosol_others" : "rosol_days";
        if (m == 1 && d == 1) return sun ? "nayrooz_sun" : "nayrooz";
        if (m == 1 && d < 17) return sun ? "nayrooz_sun_after" : "nayrooz_after";
        if (m == 1 && d == 17) return "elSaleb";
        if (m == 1 && d <= 19) return "elSaleb_after";
        int nativity = julianJdn(c[0] + 283, 12, 25);
        String paramoun = paramoun(jdn, nativity, "barmoon_melad");
        if (paramoun == null) paramoun = paramoun(jdn, fixed(c[0], 5, 11), "barmoon_gotas");
        if (paramoun != null) return paramoun;
        if (jdn == nativity) return "eid_melad";
        if (jdn == nativity + 1) return "eid_melad_after";
        if (m == 5 && d == 6) return "eid_7etan";
        if (m == 5 && d == 11) return "eid_gotas";
        if (m == 5 && d == 12) return "eid_gotas_second_day";
        if (m == 5 && d == 13) return "ors_kana_elgalel";
        if (m == 6 && d == 8) return "jesus_hakal";
        if (m == 12 && d == 13) return "eid_tagali";
        if (m == 12 && d <= 15) return sat ? "soom_stmary_sat" : sun ? "soom_stmary_sun" : "soom_stmary";
        if (d == 29 && m != 5 && m != 6) return sun ? (m <= 6 ? "29_sun_1" : "29_sun_2") : "29";
        if (m == 3 && d >= 16) return sat ? "hator_soom_melad_sat" : sun ? "hator_soom_melad_sun" : "hator_soom_melad_others";
        if (m == 4) return (sat ? "kiak_sat_" : sun ? "kiak_sun_" : "kiak_ayam_") + Math.min(4, (d - 1) / 7 + 1);
        if (m == 5 && d < 11 && (sat || sun)) return "sanwy_sat_sun";
        if (m == 5 && d < 11 && fast) return "sanwy_days2_fetar";
        if (sun) return m <= 6 ? "sanwy_sun_1" : "sanwy_sun_2";
        if (sat) return "sanwy_sat";
        return fast ? "sanwy_others" : "";
    }

    /**
     * The paramoun days before a feast: the eve, or from Friday when the feast falls on a Sunday
     * or Monday. The last of them is the "lastday".
     */
    private static String paramoun(int jdn, int feast, String name) {
        int feastDay = (feast + 1) % 7;
        int first = feast - (feastDay == 1 ? 3 : feastDay == 0 ? 2 : 1);
        if (jdn < first || jdn >= feast) return null;
        int weekday = (jdn + 1) % 7;
        if (jdn == feast - 1) return name + (weekday == 0 ? "_lastday_sun" : "_lastday");
        return name + (weekday == 6 ? "_sat" : weekday == 0 ? "_sun" : "");
    }

    /** {year, month 1 to 13, day} of the Coptic date of a Julian day number. */
    private static int[] coptic(int jdn) {
        int year = (4 * (jdn - EPOCH) + 1463) / 1461;
        int dayOfYear = jdn - fixed(year, 1, 1);
        return new int[]{year, dayOfYear / 30 + 1, dayOfYear % 30 + 1};
    }

    private static int fixed(int year, int month, int day) {
        return EPOCH - 1 + 365 * (year - 1) + year / 4 + 30 * (month - 1) + day;
    }

    /** Easter of the Gregorian year in which the moveable days of a Coptic year fall. */
    private static int easter(int copticYear) {
        int year = copticYear + 284;
        int d = (19 * (year % 19) + 15) % 30;
        int e = (2 * (year % 4) + 4 * (year % 7) - d + 34) % 7;
        return julianJdn(year, (d + e + 114) / 31, (d + e + 114) % 31 + 1);
    }

    /** Julian day number of a date of the Julian calendar. */
    private static int julianJdn(int year, int month, int day) {
        int a = (14 - month) / 12, y = year + 4800 - a, m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - 32083;
    }

    private static int gregorianJdn(int year, int month, int day) {
        int a = (14 - month) / 12, y = year + 4800 - a, m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }
}
