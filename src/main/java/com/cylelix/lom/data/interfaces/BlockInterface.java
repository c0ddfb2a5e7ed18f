/*
 * Declares what a block exposes to its readers: uid, block type, layout flags (fit width, right,
 * gap, zoomable), background insets and color, file, image, text and action strings, position,
 * styled text with its parser, and an archived value.
 */
package com.cylelix.lom.data.interfaces;

import android.graphics.Rect;
import android.text.SpannableString;

import com.galrora.markupparser.MarkupParser;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.types.BlockType;

public interface BlockInterface {

    /**
     * Key names for the profile and points entries.
     */
    final String VALUE_PROFILE_KEY = "profile";
    final String VALUE_POINTS_KEY = "points";

    String getUid();

    BlockType blockType();

    boolean isFitWidth();

    boolean isRight();

    double getGap();

    boolean isZoomable();

    Rect backgroundInsetsValue();

    int backgroundColor();

    String getFile();

    String getImage();

    String getText();

    String getAction();

    int getPosition();

    SpannableString spannableText();

    MarkupParser getParser();

    ArchivableObject getValue();
}
