/*
 * Whether the Kholagy reader offers its sary rows; the reader turns it on when it opens.
 */
package com.app.evrevik.KholgayBeans;

public class KholagyAllow {

    private static boolean allowSary;

    public static void setAllowSary(boolean allow) {
        allowSary = allow;
    }
}
