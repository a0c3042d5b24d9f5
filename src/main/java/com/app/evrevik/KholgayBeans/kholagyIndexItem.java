/*
 * One section of a Kholagy index workbook: its id (column 0) and title (column 1).
 */
package com.app.evrevik.KholgayBeans;

public class kholagyIndexItem {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
