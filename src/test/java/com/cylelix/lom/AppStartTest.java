package com.cylelix.lom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cylelix.lom.introduction.IntroductionActivity;
import com.cylelix.lom.utils.Consts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/**
 * The start, as the launcher does it: SplashActivity, the licence check (the stand-in refuses),
 * then after 1.5 s the first screen. Writes a PNG of the screen reached and its visible texts
 * (-Dlom.screen=path.png, default target/screen.png; the texts go beside it as .txt): the README's
 * start command runs this test alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void splashRefusedLicenceThenIntroductionOnFirstLaunch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the licence refusal is shown", licence);

        ShadowLooper.idleMainLooper(Consts.SPLASHSCREEN_TIME_DURATION, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroductionActivity.class.getName(), next.getComponent().getClassName());

        Activity screen = Start.follow(next);
        assertTrue(write(screen).length() > 0);
    }

    /** Writes the activity's window as a PNG and its visible texts beside it; returns the texts. */
    static String write(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("lom.screen", "target/screen.png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        for (String text : Start.texts(decor)) {
            texts.append(text).append('\n');
        }
        try (PrintWriter out = new PrintWriter(png.getPath().replaceAll("\\.png$", "") + ".txt", "UTF-8")) {
            out.print(texts);
        }
        System.out.println(activity.getClass().getSimpleName() + " -> " + png + "\n" + texts);
        return texts.toString();
    }
}
