/*
 * One row of a Kholagy section: a title or comment (titleOrComment with its text), or the texts
 * of one passage in Arabic, Coptic, Arabic-Coptic and English, each with a found flag. Sary rows
 * are the variants shown only when the sary box is checked; nbwat rows and katamarasNewItem rows
 * carry one structured reading of the day.
 */
package com.app.evrevik.KholgayBeans;

/**
 * KholagAdapter tests the fields in a fixed order: a non-null katamarasNewItem makes the row a
 * structured reading; failing that, titleOrComment makes it a heading showing titleOrCommentText;
 * otherwise each language column shows only when its found flag is true and its text is not null.
 */
public class khloagyContentItem {

    private boolean titleOrComment;
    private String titleOrCommentText;
    private boolean sary;
    private boolean arabicFound, copticFound, arabicCopticFound, englishFound;
    private String arabicText, copticText, arabicCopticText, englishText;
    /**
     * firstNbwah only affects display when nbwat is also true and the row carries a reading; it
     * adds the prophecy heading above the first one.
     */
    private boolean nbwat, firstNbwah;
    /**
     * When set, this takes precedence over every other field of the row in KholagAdapter.
     */
    private KatamarasNewItem katamarasNewItem;

    public boolean isTitleOrComment() {
        return titleOrComment;
    }

    /**
     * Sets only the flag; the heading's text comes from the String overload below, and a heading
     * row needs both.
     */
    public void setTitleOrComment(boolean titleOrComment) {
        this.titleOrComment = titleOrComment;
    }

    public String getTitleOrCommentText() {
        return titleOrCommentText;
    }

    /**
     * Same name as the boolean setter but sets only the text; the flag is left as it was.
     */
    public void setTitleOrComment(String text) {
        this.titleOrCommentText = text;
    }

    public boolean isSary() {
        return sary;
    }

    public void setSary(boolean sary) {
        this.sary = sary;
    }

    public boolean isArabicFound() {
        return arabicFound;
    }

    public void setArabicFound(boolean arabicFound) {
        this.arabicFound = arabicFound;
    }

    public boolean isCopticFound() {
        return copticFound;
    }

    public void setCopticFound(boolean copticFound) {
        this.copticFound = copticFound;
    }

    public boolean isArabicCopticFound() {
        return arabicCopticFound;
    }

    public void setArabicCopticFound(boolean arabicCopticFound) {
        this.arabicCopticFound = arabicCopticFound;
    }

    public boolean isEnglishFound() {
        return englishFound;
    }

    public void setEnglishFound(boolean englishFound) {
        this.englishFound = englishFound;
    }

    public String getArabicText() {
        return arabicText;
    }

    public void setArabicText(String arabicText) {
        this.arabicText = arabicText;
    }

    public String getCopticText() {
        return copticText;
    }

    public void setCopticText(String copticText) {
        this.copticText = copticText;
    }

    public String getArabicCopticText() {
        return arabicCopticText;
    }

    public void setArabicCopticText(String arabicCopticText) {
        this.arabicCopticText = arabicCopticText;
    }

    public String getEnglishText() {
        return englishText;
    }

    public void setEnglishText(String englishText) {
        this.englishText = englishText;
    }

    public boolean isNbwat() {
        return nbwat;
    }

    public void setNbwat(boolean nbwat) {
        this.nbwat = nbwat;
    }

    public boolean isFirstNbwah() {
        return firstNbwah;
    }

    public void setFirstNbwah(boolean firstNbwah) {
        this.firstNbwah = firstNbwah;
    }

    public KatamarasNewItem getKatamarasNewItem() {
        return katamarasNewItem;
    }

    public void setKatamarasNewItem(KatamarasNewItem katamarasNewItem) {
        this.katamarasNewItem = katamarasNewItem;
    }
}
