/*
 * Offers a text box and a send button that hands the typed suggestion to a mail app. The address,
 * subject and body are read when the button is tapped, not when the view is built.
 */
package com.app.evrevik.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.evrevik.R;

/** A suggestion for the radio, typed here and sent by mail to R.string.radio_suggest_email. */
public class SuggestFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggest, container, false);
        EditText text = view.findViewById(R.id.et_suggest);
        view.findViewById(R.id.btn_send_suggest).setOnClickListener(v -> {
            // ACTION_SENDTO with a mailto: URI is answered by mail apps only, and the address
            // comes from the resource string.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.radio_suggest_email)));
            mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.tab_suggest));
            // Read at tap time, so the mail carries whatever is in the box when send is pressed;
            // an empty box sends an empty body.
            mail.putExtra(Intent.EXTRA_TEXT, text.getText().toString());
            // Wrapping in a chooser lets the user pick the mail app each time instead of relying
            // on a saved default.
            startActivity(Intent.createChooser(mail, getString(R.string.tab_suggest)));
        });
        return view;
    }
}
