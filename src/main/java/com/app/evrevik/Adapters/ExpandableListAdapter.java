/*
 * Shows the side-drawer menu of Slider: its groups, and under each the screens that a tap opens
 * with the extras that screen reads.
 */
package com.app.evrevik.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.app.evrevik.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Backs the drawer's ExpandableListView: group rows are the headers, and child rows are the titles
 * stored under each header in the map. It keeps the given list and map themselves rather than
 * copies, so what they hold when the list asks is what is shown.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final Activity activity;
    private final List<String> listDataHeader;
    /**
     * Every header in listDataHeader must have a list here, or getChildrenCount and getChild throw
     * a NullPointerException.
     */
    private final HashMap<String, List<String>> listDataChild;

    public ExpandableListAdapter(Context context, Activity activity, List<String> listDataHeader,
                                 HashMap<String, List<String>> listDataChild) {
        this.context = context;
        this.activity = activity;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final String child = (String) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(child);
        // The listener is set anew on every bind, because a recycled row view may still carry the
        // click target of the child it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built at tap time from the title, so the match is made against the
                // strings of the current locale.
                activity.startActivity(screenOf(child));
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /** The intent that opens the screen a menu title names, with the extras it reads. */
    private Intent screenOf(String child) {
        Intent intent = new Intent();
        // Titles are matched against localized resource strings, so a menu entry opens the
        // intended screen only if its text equals one of them exactly.
        if (child.equals(context.getString(R.string.agenda))) {
            intent.setClassName(activity, "com.app.evrevik.zweilawebsite");
            intent.putExtra("type", "agenda");
            intent.putExtra("preact", child);
            // The asset name is the current calendar year, so the agenda shown changes each year
            // and needs an Agenda htm asset for that year.
            intent.putExtra("url", "file:///android_asset/Agenda/" + Calendar.getInstance().get(Calendar.YEAR) + ".htm");
        } else if (child.equals(context.getString(R.string.radio_orso))) {
            intent.setClassName(activity, "com.app.evrevik.NewRadioActivity");
        } else {
            // Any title that is neither agenda nor the radio opens the Kholagy screen.
            intent.setClassName(activity, "com.app.evrevik.MainActivity_kholagy");
            if (child.equals(context.getString(R.string.basily))) {
                intent.putExtra("type", "basely");
            } else if (child.equals(context.getString(R.string.gergory))) {
                intent.putExtra("type", "gergory");
            } else {
                // Fallback type: a title that matches none of the checks above, basily or gergory
                // included only by exact match, opens as hamal.
                intent.putExtra("type", "hamal");
            }
        }
        return intent;
    }
}
