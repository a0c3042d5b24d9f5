/*
 * Lists the radio programme schedule as plain text rows, one per entry of the string array, in the
 * array's order.
 */
package com.app.evrevik.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.app.evrevik.R;

/** The radio's programme schedule, one line per programme from R.array.radio_schedule. */
public class ScheduleFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view must itself be a ListView, or this cast throws.
        ListView list = (ListView) inflater.inflate(R.layout.fragment_schedule, container, false);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.radio_schedule)));
        return list;
    }
}
