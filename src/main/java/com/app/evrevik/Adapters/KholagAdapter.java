/*
 * The rows of a Kholagy section. A title or comment row shows its text as a heading (as plain
 * text for the day's readings lists, centred for the synaxarium); a text row shows the Arabic,
 * Arabic-Coptic, Coptic and English columns whose flag is on and whose text was found; a
 * structured reading shows its title, reference and texts, the first prophecy under a heading.
 * fontID names the typeface asset (fonts/<fontID>.ttf) of the Coptic texts.
 */
package com.app.evrevik.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.evrevik.KholgayBeans.KatamarasNewItem;
import com.app.evrevik.KholgayBeans.khloagyContentItem;
import com.app.evrevik.R;

import java.util.ArrayList;

/**
 * Builds one kholagy_row per item, choosing among three layouts: a structured reading, a heading
 * row, or the language columns. Every field of a recycled row is set again on each bind, so
 * nothing from an earlier item is left on screen.
 */
public class KholagAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<khloagyContentItem> items;
    /**
     * Display flags fixed for the adapter's life; the four language flags only allow a column, and
     * the item's found flag and text must also allow it.
     */
    private final boolean arabic, coptic, arabicCoptic, english, specialData, isSanaksar;
    /**
     * Null when no fontID was given or the asset could not be loaded; the Coptic columns then keep
     * the layout's typeface.
     */
    private Typeface copticFace;

    public KholagAdapter(Context context, String fontID, ArrayList<khloagyContentItem> items, boolean arabic,
                         boolean coptic, boolean arabicCoptic, boolean english, boolean specialData,
                         boolean isSanaksar, boolean katamarasExcel) {
        this.context = context;
        this.items = items;
        this.arabic = arabic;
        this.coptic = coptic;
        this.arabicCoptic = arabicCoptic;
        this.english = english;
        this.specialData = specialData;
        this.isSanaksar = isSanaksar;
        if (!TextUtils.isEmpty(fontID)) {
            try {
                copticFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontID + ".ttf");
            } catch (RuntimeException e) {
                copticFace = null;
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.kholagy_row, parent, false);
        khloagyContentItem item = items.get(position);
        TextView title = row.findViewById(R.id.tv_kh_title);
        // Gravity and style are set on every bind because a recycled row keeps what the previous
        // item set.
        title.setGravity(isSanaksar ? Gravity.CENTER : Gravity.START);
        title.setTypeface(null, specialData ? Typeface.NORMAL : Typeface.BOLD);
        KatamarasNewItem reading = item.getKatamarasNewItem();
        // A structured reading is checked first, so it wins even if the same item is also flagged
        // as a title or comment.
        if (reading != null) {
            // Only the first prophecy gets the heading: an item flagged nbwat with firstNbwah true
            // shows the nbwat label line above its title, and the later ones show the title alone.
            String heading = item.isNbwat() && item.isFirstNbwah()
                    ? context.getString(R.string.nbwat) + "\n" + reading.getTitle() : reading.getTitle();
            // A null reference leaves just the heading; otherwise the reference goes on the line
            // below it.
            show(title, true, reading.getReference() == null ? heading : heading + "\n" + reading.getReference());
            show(row.findViewById(R.id.tv_kh_arabic), true, reading.getArabic());
            // Readings carry no Arabic-Coptic text, so that column is always hidden for them.
            show(row.findViewById(R.id.tv_kh_arabic_coptic), false, null);
            show(row.findViewById(R.id.tv_kh_coptic), true, reading.getCoptic());
            show(row.findViewById(R.id.tv_kh_english), true, reading.getEnglish());
        } else if (item.isTitleOrComment()) {
            show(title, true, item.getTitleOrCommentText());
            show(row.findViewById(R.id.tv_kh_arabic), false, null);
            show(row.findViewById(R.id.tv_kh_arabic_coptic), false, null);
            show(row.findViewById(R.id.tv_kh_coptic), false, null);
            show(row.findViewById(R.id.tv_kh_english), false, null);
        } else {
            show(title, false, null);
            // For example, with arabic on but isArabicFound false the column is hidden even if
            // text is set.
            show(row.findViewById(R.id.tv_kh_arabic), arabic && item.isArabicFound(), item.getArabicText());
            show(row.findViewById(R.id.tv_kh_arabic_coptic), arabicCoptic && item.isArabicCopticFound(), item.getArabicCopticText());
            show(row.findViewById(R.id.tv_kh_coptic), coptic && item.isCopticFound(), item.getCopticText());
            show(row.findViewById(R.id.tv_kh_english), english && item.isEnglishFound(), item.getEnglishText());
        }
        // Applied after the texts on every bind, including heading and reading rows.
        if (copticFace != null) {
            ((TextView) row.findViewById(R.id.tv_kh_coptic)).setTypeface(copticFace);
            ((TextView) row.findViewById(R.id.tv_kh_arabic_coptic)).setTypeface(copticFace);
        }
        return row;
    }

    private static void show(TextView view, boolean shown, String text) {
        // A null text hides the view even when the flag allows it, and hidden views are emptied so
        // no old text lingers.
        shown = shown && text != null;
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        view.setText(shown ? text : "");
    }
}
