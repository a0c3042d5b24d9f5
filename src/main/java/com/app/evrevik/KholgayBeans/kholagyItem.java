/*
 * The sections an index workbook lists, in its row order.
 */
package com.app.evrevik.KholgayBeans;

import java.util.ArrayList;

public class kholagyItem {

    private ArrayList<kholagyIndexItem> kholagyIndexs = new ArrayList<>();

    public ArrayList<kholagyIndexItem> getKholagyIndexs() {
        return kholagyIndexs;
    }

    public void setKholagyIndexs(ArrayList<kholagyIndexItem> kholagyIndexs) {
        this.kholagyIndexs = kholagyIndexs;
    }
}
