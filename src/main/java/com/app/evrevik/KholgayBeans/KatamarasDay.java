/*
 * The readings of one day in the Excel form of the katamaras: the font of its Coptic text and each
 * reading of the liturgy, the prophecies as a list.
 */
package com.app.evrevik.KholgayBeans;

import java.util.ArrayList;

/**
 * Each single reading is null until its setter runs, so readers must check before use.
 */
public class KatamarasDay {

    private String fontID;
    private KatamarasNewItem ebraksis;
    private KatamarasNewItem boles;
    private KatamarasNewItem kodasBibleInto;
    private KatamarasNewItem kodasMzmor;
    private KatamarasNewItem kodasBible;
    private KatamarasNewItem kathelekon;
    /**
     * Starts empty and has no setter: prophecies are added through getNbwat, in the order they
     * should be read.
     */
    private ArrayList<KatamarasNewItem> nbwat = new ArrayList<>();

    public String getFontID() {
        return fontID;
    }

    public void setFontID(String fontID) {
        this.fontID = fontID;
    }

    public KatamarasNewItem getEbraksis() {
        return ebraksis;
    }

    public void setEbraksis(KatamarasNewItem ebraksis) {
        this.ebraksis = ebraksis;
    }

    public KatamarasNewItem getBoles() {
        return boles;
    }

    public void setBoles(KatamarasNewItem boles) {
        this.boles = boles;
    }

    public KatamarasNewItem getKodasBibleInto() {
        return kodasBibleInto;
    }

    public void setKodasBibleInto(KatamarasNewItem kodasBibleInto) {
        this.kodasBibleInto = kodasBibleInto;
    }

    public KatamarasNewItem getKodasMzmor() {
        return kodasMzmor;
    }

    public void setKodasMzmor(KatamarasNewItem kodasMzmor) {
        this.kodasMzmor = kodasMzmor;
    }

    public KatamarasNewItem getKodasBible() {
        return kodasBible;
    }

    public void setKodasBible(KatamarasNewItem kodasBible) {
        this.kodasBible = kodasBible;
    }

    public KatamarasNewItem getKathelekon() {
        return kathelekon;
    }

    public void setKathelekon(KatamarasNewItem kathelekon) {
        this.kathelekon = kathelekon;
    }

    public ArrayList<KatamarasNewItem> getNbwat() {
        return nbwat;
    }
}
