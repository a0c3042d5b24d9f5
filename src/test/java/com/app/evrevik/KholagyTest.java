/*
 * Drives MainActivity_kholagy under Robolectric with the day fixed through
 * katamarsReaders.fixedDate, opening it by its type extra and checking the section spinner, the
 * texts of the visible columns, the language check boxes, the swipe between sections, the
 * basely-to-gergory switch and a feast-day hamal index. Content appears only after the looper
 * runs, so each check waits through waitFor until the spinner or the expected row shows; section()
 * picks a spinner position and rows() reads back what the list would display.
 */
package com.app.evrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class KholagyTest {

    /** Sets the device day (10:00) that katamarsReaders reads. */
    static void today(int year, int month, int day) {
        // 10:00 stays before the 17:00 switch, so the day's own name is used.
        Calendar date = Calendar.getInstance();
        date.set(year, month - 1, day, 10, 0, 0);
        katamarsReaders.fixedDate = date;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of running queued main-thread work and sleeping 20 ms, about ten
        // seconds; the final idle and assert make a timeout fail the test instead of hanging.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    static MainActivity_kholagy open(Intent intent) {
        return Robolectric.buildActivity(MainActivity_kholagy.class, intent).setup().get();
    }

    static MainActivity_kholagy open(String type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity_kholagy.class).putExtra("type", type));
    }

    /** Waits until the spinner is filled and the section at position shows, then lists its visible texts. */
    static List<String> section(MainActivity_kholagy activity, int position, String firstText) throws InterruptedException {
        Spinner spinner = activity.findViewById(R.id.spinner11);
        waitFor(() -> spinner.getAdapter() != null);
        // Spinner reports no new selection for the position already selected, so setSelection runs
        // only on a change and the wait below just finds the shown section.
        if (spinner.getSelectedItemPosition() != position) {
            spinner.setSelection(position);
        }
        waitFor(() -> rows(activity).contains(firstText));
        return rows(activity);
    }

    static List<String> rows(MainActivity_kholagy activity) {
        ListView list = activity.findViewById(R.id.liss1);
        List<String> texts = new ArrayList<>();
        if (list.getAdapter() == null) {
            return texts;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with no recycled view and only VISIBLE TextViews count, so a
            // hidden language column drops out; a child that is not a TextView fails the cast.
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView text = (TextView) row.getChildAt(j);
                if (text.getVisibility() == View.VISIBLE) {
                    texts.add(text.getText().toString());
                }
            }
        }
        return texts;
    }

    @Before
    public void ordinaryDay() {
        // 13 October 2026 is 3 Baba, a day with no liturgical name, so screens show ordinary
        // content unless a test sets another day.
        today(2026, 10, 13);
    }

    @After
    public void deviceClock() {
        katamarsReaders.fixedDate = null;
    }

    @Test
    public void baselyListsTheIndexAndShowsTheFirstSection() throws Exception {
        MainActivity_kholagy activity = open("basely");
        List<String> rows = section(activity, 0, "Heading of opening prayer");
        Spinner spinner = activity.findViewById(R.id.spinner11);
        assertEquals("Opening prayer", spinner.getAdapter().getItem(0));
        assertEquals("Anaphora", spinner.getAdapter().getItem(2));
        // The first section shows the English and Coptic columns, while the Sary row stays hidden
        // until the salwat box is checked.
        assertTrue(rows.contains("English sample of opening prayer"));
        assertTrue(rows.contains("ⲁⲃⲅ ⲇⲉⲍ opening prayer"));
        assertFalse(rows.contains("Sary English of opening prayer"));

        CollapsingToolbarLayout bar = activity.findViewById(R.id.toolbar_layout);
        assertEquals("Kholagy", bar.getTitle());
        View toolbar = bar.getChildAt(0);
        assertTrue(toolbar instanceof Toolbar && toolbar.getWidth() > 0 && toolbar.getHeight() > 0);
    }

    @Test
    public void languageBoxesHideColumnsAndSaryShowsItsRowsButOneLanguageStays() throws Exception {
        MainActivity_kholagy activity = open("basely");
        section(activity, 0, "Heading of opening prayer");
        CheckBox english = activity.findViewById(R.id.radio_english_kh);
        english.setChecked(false);
        assertFalse(rows(activity).contains("English sample of opening prayer"));
        ((CheckBox) activity.findViewById(R.id.radio_salwat)).setChecked(true);
        assertTrue(rows(activity).contains("ⲏⲑⲓ ⲕⲗⲙ opening prayer"));
        english.setChecked(true);
        ((CheckBox) activity.findViewById(R.id.radio_salwat)).setChecked(false);

        int[] others = {R.id.radio_arabic_kh, R.id.radio_coptic_kh, R.id.radio_ara_cop_kh};
        for (int id : others) {
            ((CheckBox) activity.findViewById(id)).setChecked(false);
        }
        // With the other three boxes cleared, English is the last language, so unchecking it is
        // refused: the box stays checked, a choose_lang toast shows, and only English rows remain.
        english.setChecked(false);
        assertTrue(english.isChecked());
        assertEquals(activity.getString(R.string.choose_lang), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Heading of opening prayer", "English sample of opening prayer",
                "Closing English of opening prayer"), rows(activity));
        for (int id : others) {
            ((CheckBox) activity.findViewById(id)).setChecked(true);
        }
    }

    @Test
    public void aFlingStepsToTheNextSection() throws Exception {
        MainActivity_kholagy activity = open("basely");
        section(activity, 0, "Heading of opening prayer");
        long t = SystemClock.uptimeMillis();
        // A move from x = 100 to 500 at one height within 50 ms is a rightward swipe, which
        // advances the spinner from section 0 to 1.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, 400, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 400, 400, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500, 400, 0));
        assertEquals(1, ((Spinner) activity.findViewById(R.id.spinner11)).getSelectedItemPosition());
        waitFor(() -> rows(activity).contains("Heading of thanksgiving"));
    }

    @Test
    public void theGergoryButtonReopensTheSameAnaphoraAsGergory() throws Exception {
        MainActivity_kholagy activity = open("basely");
        View convert = activity.findViewById(R.id.btn_gergory_basily);
        section(activity, 3, "Heading of basely reconciliation");
        // Disabled on section 3, the convert button is enabled on the anaphora at position 2.
        assertFalse(convert.isEnabled());
        section(activity, 2, "Heading of basely anaphora");
        assertTrue(convert.isEnabled());

        convert.performClick();
        // The click starts a new MainActivity_kholagy with type gergory and finishes this one;
        // reopening from that intent lands on the gergory anaphora, and no conversion is left
        // pending in app.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("gergory", next.getStringExtra("type"));
        assertTrue(activity.isFinishing());
        MainActivity_kholagy gergory = open(next);
        section(gergory, 2, "Heading of gergory anaphora");
        assertEquals(null, app.getKholagyConvert());
    }

    @Test
    public void hamalOnAFeastLoadsThatDaysIndexAndItsPraxis() throws Exception {
        // 19 January 2027 is 11 Tobi, the Gotas feast, so the hamal index is that day's, its first
        // entry marked hamal_basic_ghetas, and the convert button is gone.
        today(2027, 1, 19);
        MainActivity_kholagy activity = open("hamal");
        Spinner spinner = activity.findViewById(R.id.spinner11);
        waitFor(() -> spinner.getAdapter() != null);
        assertEquals("Opening prayer (hamal_basic_ghetas)", spinner.getAdapter().getItem(0));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_gergory_basily).getVisibility());
        // The praxis position depends on the day's index, so it is found by scanning the items;
        // its section holds only the praxis of the 11/5 line.
        int praxis = 0;
        while (!"Praxis".equals(spinner.getAdapter().getItem(praxis))) {
            praxis++;
        }
        assertEquals(List.of("Praxis 11/5"), section(activity, praxis, "Praxis 11/5"));
    }
}
