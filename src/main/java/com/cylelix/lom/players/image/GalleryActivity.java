/*
 * Shows one image file full screen in a zoomable view. The file path arrives as an intent extra
 * built by getIntent, and onCreate binds the views and sets the close button's image. The picture
 * itself is loaded in onResume and again after a configuration change, fitted to the screen both
 * times. A single tap toggles a gallery mode that fades the background, hides and disables the
 * close button, and hides the status bar; a second tap undoes it.
 */
package com.cylelix.lom.players.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class GalleryActivity extends Activity implements ImageViewTouch.OnImageViewTouchSingleTapListener
{
    /**
     * Asset path handed to AssetsManager for the close button's image.
     */
    private static final String CLOSE_IMAGE_NAME = "ui/buttons/button_close.png";

    private static final String ARG_FILE = "arg_file";

    @Bind(R.id.root)
    FrameLayout rootLayout;

    @Bind(R.id.image)
    ImageViewTouch imageView;

    @Bind(R.id.close_button)
    ImageButton closeButton;

    private String file;

    /**
     * Starts false, so the first single tap enters gallery mode.
     */
    private boolean inGalleryMode;

    private TransitionDrawable backgroundDrawable;

    public static Intent getIntent(Context context, String file)
    {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra(ARG_FILE, file);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null)
        {
            file = getIntent().getStringExtra(ARG_FILE);
        }
        closeButton.setImageDrawable(AssetsManager.sharedInstance().imageForFile(CLOSE_IMAGE_NAME));
        // The cast needs the root layout's background in activity_gallery to be a
        // TransitionDrawable; any other drawable throws ClassCastException here.
        backgroundDrawable = (TransitionDrawable)rootLayout.getBackground();
        imageView.setSingleTapListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate sets the image again each time the activity
        // returns to the foreground.
        setImage();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setImage();
    }

    private void setImage() {
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        AssetsManager.sharedInstance().setOriginalImageFromFile(file, imageView, true);
    }


    @OnClick(R.id.close_button)
    public void onCloseClick()
    {
        finish();
    }

    @Override
    public void onSingleTapConfirmed() {
        if (inGalleryMode)
        {
            backgroundDrawable.reverseTransition(400);
            closeButton.animate().alpha(1);
            closeButton.setEnabled(true);
        }
        else
        {
            backgroundDrawable.startTransition(400);
            closeButton.animate().alpha(0);
            closeButton.setEnabled(false);
        }
        inGalleryMode = !inGalleryMode;
        showStatusBar(!inGalleryMode);
    }

    private void showStatusBar(boolean show)
    {
        View decorView = getWindow().getDecorView();
        // Passing 0 clears the fullscreen flag, which brings the status bar back.
        int uiOptions = show ? 0 : View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        decorView.setBackgroundColor(Color.BLACK);
    }

    /**
     * Carries the path of a file to show as an image, and holds nothing else.
     */
    public static class ShowImageEvent
    {
        public String file;

        public ShowImageEvent(String file) {
            this.file = file;
        }
    }
}
