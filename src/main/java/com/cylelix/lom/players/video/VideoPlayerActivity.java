/*
 * Shows the video whose Uri comes in the starting intent, with views bound by ButterKnife in
 * onCreate. Playback resumes from a remembered position: onPause stores the current time,
 * onSaveInstanceState keeps it across recreation, and onResume seeks back to it before starting.
 */
package com.cylelix.lom.players.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;

/**
 * Plays one video full screen with the standard media controls. The close button or the end of
 * the video closes the player.
 */
public class VideoPlayerActivity extends Activity implements MediaPlayer.OnCompletionListener
{
    /**
     * Asset path of the close button image, loaded through AssetsManager rather than from a
     * resource.
     */
    private static final String CLOSE_IMAGE_NAME = "ui/buttons/button_close.png";

    private static final String ARG_VIDEO_URI = "arg_video_uri";
    private static final String STATE_POSITION = "state_position";

    @Bind(R.id.video_view)
    VideoView videoView;

    @Bind(R.id.close_button)
    ImageButton closeButton;

    private Uri videoUri;

    /**
     * Playback position in ms, kept while the activity is paused or recreated.
     */
    private int position;

    public static Intent getIntent(Context context, Uri videoUri)
    {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(ARG_VIDEO_URI, videoUri);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Binding has to come before the lines below, which use closeButton and videoView.
        ButterKnife.bind(this);
        videoUri = getIntent().getParcelableExtra(ARG_VIDEO_URI);
        // Only a recreated activity restores a position; a fresh launch keeps 0, the field's
        // default.
        if (savedInstanceState != null)
        {
            position = savedInstanceState.getInt(STATE_POSITION);
        }
        closeButton.setImageDrawable(AssetsManager.sharedInstance().imageForFile(CLOSE_IMAGE_NAME));

        // The controller is anchored to the video view, so its play, pause and seek bar show over
        // the video.
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnCompletionListener(this);
        videoView.setVideoURI(videoUri);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts where it stopped: at 0 the first time, then where onPause left it.
        videoView.seekTo(position);
        videoView.start();
    }

    @Override
    protected void onPause() {
        // The time is read before pause() so the stored value, in milliseconds, is where the user
        // stopped.
        position = videoView.getCurrentPosition();
        videoView.pause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, position);
    }

    @OnClick(R.id.close_button)
    public void onCloseClick()
    {
        finish();
    }

    /**
     * The end of playback closes the player the same way the close button does.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        finish();
    }

    /**
     * Carries the Uri of a video to show; getIntent takes the same kind of Uri to start this
     * player.
     */
    public static class ShowVideoEvent
    {
        public Uri videoUri;

        public ShowVideoEvent(Uri videoUri) {
            this.videoUri = videoUri;
        }
    }
}
