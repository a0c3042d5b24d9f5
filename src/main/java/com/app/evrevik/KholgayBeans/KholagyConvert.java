/*
 * The pending switch of the Kholagy reader between its basely and gergory forms: the type to
 * open and the workbook file of the section to select there.
 */
package com.app.evrevik.KholgayBeans;

public class KholagyConvert {

    private String converttoType;
    private String filename;

    public String getConverttoType() {
        return converttoType;
    }

    public void setConverttoType(String converttoType) {
        this.converttoType = converttoType;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
