/*
 * Pins katamarsReaders to chosen dates through its static fixedDate and checks the Coptic date,
 * the day name, the splash name, the evening switch to the next day's name and the readings from
 * the test assets, with the Lent workbook on a Great Lent day. Every test goes through on(), and
 * the @After hook clears fixedDate again.
 */
package com.app.evrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KatamarsReadersTest {

    /**
     * Calendar months are zero-based, hence month - 1; the hour matters because from 17:00 an eve
     * takes the next day's name.
     */
    static katamarsReaders on(int year, int month, int day, int hour, boolean readData) {
        Calendar date = Calendar.getInstance();
        date.set(year, month - 1, day, hour, 0, 0);
        katamarsReaders.fixedDate = date;
        return new katamarsReaders(RuntimeEnvironment.getApplication(), readData);
    }

    @After
    public void deviceClock() {
        katamarsReaders.fixedDate = null;
    }

    @Test
    public void knownDatesGiveTheirCopticDateAndDayName() {
        // copticMonth counts from zero, so 1 Tout gives 0 while copticDay stays 1-based.
        katamarsReaders nayrooz = on(2026, 9, 11, 10, false);
        assertEquals(1, nayrooz.copticDay);
        assertEquals(0, nayrooz.copticMonth);
        assertTrue(nayrooz.eidName.startsWith("nayrooz"));

        katamarsReaders easter = on(2026, 4, 12, 10, false);
        assertEquals("kyama", easter.eidName);
        assertEquals("kyama", easter.splashEid);
        assertEquals("sabt_farah", on(2026, 4, 11, 10, false).eidName);
        assertEquals("alam", on(2026, 4, 8, 10, false).splashEid);
        katamarsReaders gotas = on(2027, 1, 19, 10, false);
        assertEquals(11, gotas.copticDay);
        assertEquals(4, gotas.copticMonth);
        assertEquals("gotas", gotas.splashEid);

        // Nativity falls on 7 January in both 2024 and 2027; 6 January 2024 is the Saturday before
        // a Sunday feast, so it is the last paramoun day.
        katamarsReaders nativity = on(2024, 1, 7, 10, false);
        assertEquals("eid_melad", nativity.eidName);
        assertEquals("melad", nativity.splashEid);
        assertEquals("eid_melad", on(2027, 1, 7, 10, false).eidName);
        assertTrue(on(2024, 1, 6, 10, false).eidName.startsWith("barmoon_melad"));

        // A Tuesday, neither Saturday, Sunday nor a fast weekday, with no feast, so dayName
        // returns the empty name.
        katamarsReaders ordinary = on(2026, 10, 13, 10, false);
        assertEquals(3, ordinary.copticDay);
        assertEquals(1, ordinary.copticMonth);
        assertEquals("", ordinary.eidName);
        assertEquals("", ordinary.splashEid);
    }

    @Test
    public void afterFiveTheEveTakesTomorrowsName() {
        // 10 April 2026 is the Friday before Easter: at 10:00 it keeps its own name, at 18:00 the
        // Joyous Saturday eve gives sabt_farah_Fri.
        katamarsReaders morning = on(2026, 4, 10, 10, false);
        assertFalse(morning.after5);
        katamarsReaders evening = on(2026, 4, 10, 18, false);
        assertEquals("sabt_farah_Fri", evening.eidName);
        assertTrue(evening.after5);
        assertTrue(on(2027, 1, 5, 18, false).eidName.startsWith("barmoon_melad"));
    }

    @Test
    public void readingsAndSynaxariumComeFromTheDaysLine() {
        katamarsReaders day = on(2026, 10, 13, 10, true);
        assertEquals(List.of("Praxis 3/2"), day.abraksisData);
        assertEquals(List.of("Prophecy 3/2"), day.nabwoatData);
        assertFalse(day.isReadSoomKeber);
        assertNull(day.katamarasDay);
        assertTrue(on(2026, 10, 13, 10, false).abraksisData.isEmpty());

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(List.of("Saint A 3/2", "Saint B 3/2"), new SanksarReaders(context, true).sayer);
    }

    @Test
    public void aLentDayReadsItsStructuredReadings() {
        // Easter 2026 is 12 April, 55 days later, so fromEaster is -55: Lent week (0 / 7) + 1 = 1,
        // a Monday with no suffix, and the workbook rows of day -55 + 56 = 1 are read.
        katamarsReaders lent = on(2026, 2, 16, 10, true);
        assertTrue(lent.isReadSoomKeber);
        assertTrue(lent.isNewKatamarasFromExcel);
        assertEquals("soom_kber_week1", lent.eidName);
        assertEquals("Praxis of Lent day 1", lent.katamarasDay.getEbraksis().getTitle());
        assertEquals(2, lent.katamarasDay.getNbwat().size());
    }
}
