/*
 * One loaded section: its number, title, the font id of its Coptic text and its rows.
 */
package com.app.evrevik.KholgayBeans;

import java.util.ArrayList;

/**
 * The section's number and title are plain strings as loaded; content stays null until setContent
 * is called, and an adapter built from a null list would fail on its size.
 */
public class KholagyContentLa7n {

    private String number;
    private String title;
    private String fontID;
    private ArrayList<khloagyContentItem> content;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFontID() {
        return fontID;
    }

    public void setFontID(String fontID) {
        this.fontID = fontID;
    }

    public ArrayList<khloagyContentItem> getContent() {
        return content;
    }

    public void setContent(ArrayList<khloagyContentItem> content) {
        this.content = content;
    }
}
