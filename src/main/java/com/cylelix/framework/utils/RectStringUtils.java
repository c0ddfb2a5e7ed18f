package com.cylelix.framework.utils;

import android.graphics.Rect;

public class RectStringUtils {

    /**
     * The order is top,left,bottom,right, and rectFromString reads the same order. left=1, top=2,
     * right=3, bottom=4 gives "{2,1,4,3}".
     */
    public static String stringFromRect(Rect rect) {
        return "{" + rect.top + "," + rect.left + "," + rect.bottom + "," + rect.right + "}";
    }

    public static Rect rectFromString(String string) {
        Rect rect = null;
        //We check if the string is not null, and containing minimum length ex. {0,0,0,0}
        if (string != null && string.length() >= 9) {
            //We split the rect string by ',' but first we remove { ,} character from string.
            string = string.substring(1, string.length()-1);
            String[] components = string.split(",");
            //If there are 4 parts, everything is ok, we generate the rect object.
            if (components.length == 4) {
                rect = new Rect();
                // parseInt rejects surrounding spaces, so "{0, 0,0,0}" throws
                // NumberFormatException.
                rect.top = Integer.parseInt(components[0]);
                rect.left = Integer.parseInt(components[1]);
                rect.bottom = Integer.parseInt(components[2]);
                rect.right = Integer.parseInt(components[3]);
            }
        }
        return rect;
    }
}
