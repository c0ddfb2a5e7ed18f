/*
 * Starts activities for a result only when some installed app can handle the intent, so callers
 * can fall back when none can. Each start method first resolves the intent through the package
 * manager, launches only on a match, and returns whether it launched. The two-argument forms pass
 * request code -1.
 */
package com.cylelix.lom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;

import java.util.List;

public class IntentChecker
{
    public static boolean isIntentAvailable(Context ctx, Intent intent)
    {
        PackageManager packageManager = ctx.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the matches to activities that accept the default category,
        // which are the ones an implicit launch reaches.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        int appCount = list.size();

        return appCount > 0;
    }

    public static boolean startIntentIfAvailable(Activity activity, Intent intent, int requestCode)
    {
        boolean startIntent = isIntentAvailable(activity, intent);
        if (startIntent)
        {
            activity.startActivityForResult(intent, requestCode);
        }

        return startIntent;
    }

    public static boolean startIntentIfAvailable(Fragment fragment, Intent intent, int requestCode)
    {
        // Resolution uses the fragment's host activity as the context. The launch itself goes
        // through the fragment, so the result is delivered to the fragment.
        boolean startIntent = isIntentAvailable(fragment.getActivity(), intent);
        if (startIntent)
        {
            fragment.startActivityForResult(intent, requestCode);
        }
        return startIntent;
    }

    public static boolean startIntentIfAvailable(Activity activity, Intent intent)
    {
        // A negative request code makes startActivityForResult act like startActivity, so no
        // result comes back.
        return startIntentIfAvailable(activity, intent, -1);
    }

    public static boolean startIntentIfAvailable(Fragment fragment, Intent intent)
    {
        return startIntentIfAvailable(fragment, intent, -1);
    }

}
