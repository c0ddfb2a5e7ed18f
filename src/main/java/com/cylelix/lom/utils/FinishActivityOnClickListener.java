/*
 * A dialog click listener that finishes the given activity whichever button is pressed, ignoring
 * the dialog and the button index.
 */
package com.cylelix.lom.utils;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishActivityOnClickListener implements DialogInterface.OnClickListener
{
    final Activity activity;

    FinishActivityOnClickListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        activity.finish();
    }
}
