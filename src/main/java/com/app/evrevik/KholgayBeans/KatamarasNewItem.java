/*
 * One structured reading of the day from the Excel form: its heading, where it is read from, and
 * its text in Arabic, Coptic and English.
 */
package com.app.evrevik.KholgayBeans;

public class KatamarasNewItem {

    private String title;
    private String reference;
    private String arabic;
    private String coptic;
    private String english;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getCoptic() {
        return coptic;
    }

    public void setCoptic(String coptic) {
        this.coptic = coptic;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }
}
