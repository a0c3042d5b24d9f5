/*
 * The side-drawer menu that every screen shares: its groups and, under each, the titles of the
 * screens it opens.
 */
package com.app.evrevik;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Slider {

    /**
     * Group titles in drawer order; each is also a key of listDataChild, and both are static, so
     * every screen reads the same lists.
     */
    public static List<String> listDataHeader = new ArrayList<>();
    public static HashMap<String, List<String>> listDataChild = new HashMap<>();

    public static void prepareListData(Context context) {
        // Fresh collections on each call keep repeated calls from adding the groups twice; a
        // caller holding the old references still sees the old lists.
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        String kholagy = context.getString(R.string.t_kholagy);
        String agenda = context.getString(R.string.agenda);
        String radio = context.getString(R.string.radio_orso);
        listDataHeader.add(kholagy);
        listDataHeader.add(agenda);
        listDataHeader.add(radio);
        // Only the Kholagy group has three entries; agenda and radio each list their own title as
        // their single entry.
        listDataChild.put(kholagy, Arrays.asList(context.getString(R.string.basily),
                context.getString(R.string.gergory), context.getString(R.string.hamal)));
        listDataChild.put(agenda, Arrays.asList(agenda));
        listDataChild.put(radio, Arrays.asList(radio));
    }
}
