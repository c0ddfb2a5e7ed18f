/*
 * A list row that shows a block's image and text together with an inline audio player whose
 * controls follow the app-wide AudioPlayer. finalizeConfiguration styles the controls and loads
 * the play and pause icons. configureWithBlockAndBackgroundColor stores the block, sizes the
 * preview and resets the controls to idle. Tapping play-pause either toggles the shared player,
 * when it already holds this block, or hands it this block with this row as listener; the
 * PlayerListener callbacks then keep the icon, times and seek bar current. Leaving the window
 * releases the player if it belongs to this block.
 */
package com.cylelix.lom.blocksList.blocks;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cylelix.framework.utils.StringUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.players.audio.AudioPlayer;
import com.cylelix.lom.players.image.GalleryActivity;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import de.greenrobot.event.EventBus;

public class BlockListFragmentAudioItem extends BlockListFragmentMediaItem implements AudioPlayer.PlayerListener {

    ///////////////////////////////////////////////////////
    // region Constructor
    ///////////////////////////////////////////////////////

    public BlockListFragmentAudioItem(Context context) {
        super(context);
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////
    // region Properties
    ///////////////////////////////////////////////////////

    @Bind(R.id.zoom_button)
    protected ImageButton zoomButton;
    @Bind(R.id.play_pause_button)
    protected ImageButton playPauseButton;
    @Bind(R.id.elapsed_time_text_view)
    protected TextView elapsedTimeTextView;
    @Bind(R.id.remaining_time_text_view)
    protected TextView remainingTimeTextView;
    @Bind(R.id.audio_seek_bar)
    protected SeekBar audioSeekBar;

    @Bind(R.id.player_support_view)
    protected LinearLayout playerSupportView;

    /**
     * Loaded in finalizeConfiguration. They stay null until then, so an icon set before that shows
     * nothing.
     */
    protected Drawable pauseDrawable;
    protected Drawable playDrawable;

    /**
     * The block this row plays. It is also used to ask whether the shared player is attached here
     * and to look up the duration shown when idle.
     */
    private BlockInterface block;

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////
    // region Configuration
    ///////////////////////////////////////////////////////

    @Override
    public void finalizeConfiguration() {
        super.finalizeConfiguration();

        ConfigurationManager configurationManager = ConfigurationManager.sharedInstance();

        playerSupportView.setBackgroundColor(configurationManager.colorForKey("audioplayer.background"));

        // The button color is applied as a color filter over the icon, not as a background.
        playPauseButton.setColorFilter(configurationManager.colorForKey("audioplayer.button.background"));
        elapsedTimeTextView.setTextColor(configurationManager.colorForKey("audioplayer.text"));
        remainingTimeTextView.setTextColor(configurationManager.colorForKey("audioplayer.text"));

        playDrawable = AssetsManager.sharedInstance().imageForFile("ui/buttons/button_play.png");
        pauseDrawable = AssetsManager.sharedInstance().imageForFile("ui/buttons/button_pause.png");

        zoomButton.setImageDrawable(AssetsManager.sharedInstance().imageForFile("ui/cards/fullscreen.png"));
    }

    @Override
    public void configureWithBlockAndBackgroundColor(final BlockInterface block, @ColorInt int backgroundColor)
    {
        super.configureWithBlockAndBackgroundColor(block, backgroundColor);

        Drawable imageDrawable = AssetsManager.sharedInstance().imageForFile(block.getImage());
        configureWithImageAndTitle(imageDrawable, block.spannableText());

        // The block's spacing is an extra amount added to each line, and the 1.0 multiplier leaves
        // normal spacing otherwise.
        titleTextView.setLineSpacing(block.getParser().getLineSpacing(), 1.0f);

        this.block = block;

        if (!TextUtils.isEmpty(block.getImage()))
        {
            zoomButton.setVisibility(block.isZoomable() ? View.VISIBLE : View.GONE);

            // Without fit-width, the preview is sized here. The intrinsic size is scaled down,
            // keeping its aspect ratio, first to at most 38% of the screen height and then to the
            // screen width minus two inner margins. Example: a 1000x2000 image on a 1080x1920
            // screen with a 16px margin gives maxHeight 729.6 and a ratio of about 2.741, so the
            // image becomes 365x730 after ceil. maxWidth is 1048, so no second step follows.
            if (!block.isFitWidth()) {
                double imageHeight = imageDrawable.getIntrinsicHeight();
                double imageWidth = imageDrawable.getIntrinsicWidth();

                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);

                int screenWidth = point.x;
                int screenHeight = point.y;

                // The int cast binds to the margin before doubling, so a 16.5px margin counts as
                // 32px.
                double maxWidth = screenWidth - (int) getResources().getDimension(R.dimen.image_block_inner_margin) * 2;
                double maxHeight = screenHeight * 0.38;

                if (imageHeight > maxHeight) {
                    double ratio = imageHeight / maxHeight;
                    imageHeight = Math.ceil(imageHeight / ratio);
                    imageWidth = Math.ceil(imageWidth / ratio);
                }

                if (imageWidth > maxWidth) {
                    double ratio = imageWidth / maxWidth;
                    imageHeight = Math.ceil(imageHeight / ratio);
                    imageWidth = Math.ceil(imageWidth / ratio);
                }

                // The container gets the same width so it wraps the scaled image; its height is
                // left unchanged.
                previewImageView.getLayoutParams().width = (int) imageWidth;
                previewImageView.getLayoutParams().height = (int) imageHeight;
                previewImageViewContainer.getLayoutParams().width = (int) imageWidth;
            }
        }
        else {
            // With no image path there is nothing to zoom, so the button is hidden whatever
            // isZoomable says.
            zoomButton.setVisibility(View.GONE);
        }

        // Every configure starts from idle controls: play icon, zero elapsed time, the block's
        // full duration and no seek listener. block is already set above, which this reset needs
        // for the duration lookup.
        initializePlayerView();
    }

    private void initializePlayerView() {
        onInitialized();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window releases the shared player only if it is attached to this block,
        // then resets this row to idle.
        if (AudioPlayer.sharedInstance().isAttachedToBlock(block))
            AudioPlayer.sharedInstance().release();
        onInitialized();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // audioSeekBar is null until the view binder has run, hence the check. Re-attaching clears
        // any progress left over from before.
        if (audioSeekBar != null)
            audioSeekBar.setProgress(0);
    }

    /**
     * Saving and restoring stop at this view and do not reach its children. Rows in one list share
     * child ids, and without this they would overwrite each other's saved state.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////
    // region Actions
    ///////////////////////////////////////////////////////

    @OnClick({R.id.zoom_button, R.id.preview_image_view})
    protected void showFullScreenImage() {
        // The image path goes out as a ShowImageEvent on the default EventBus, and whichever
        // subscriber handles it opens the full-screen view.
        EventBus.getDefault().post(new GalleryActivity.ShowImageEvent(block.getImage()));
    }

    @OnClick(R.id.play_pause_button)
    protected void togglePlayPause() {
        // If the shared player already holds this block, a tap only toggles it. Otherwise
        // configureWithBlockAndPlay takes the player over for this block, with this row as
        // listener.
        if (AudioPlayer.sharedInstance().isAttachedToBlock(block))
            AudioPlayer.sharedInstance().togglePlayPause();
        else
            AudioPlayer.sharedInstance().configureWithBlockAndPlay(getContext(), block, this);
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////
    // region Player Delegate
    ///////////////////////////////////////////////////////

    @Override
    public void onPrepared(AudioPlayer audioPlayer, int duration) {
        // The seek listener is attached only here and removed again in onInitialized, so dragging
        // the bar can seek only between preparation and reset.
        playPauseButton.setImageDrawable(playDrawable);
        elapsedTimeTextView.setText(StringUtils.getTimeStringFromDuration(0));
        remainingTimeTextView.setText(StringUtils.getTimeStringFromDuration(duration));
        audioSeekBar.setProgress(0);

        audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // onProgressChanged also fires for the setProgress calls in onProgressionUpdate,
                // with fromUser false. Skipping those keeps the player from seeking to where it
                // already is; progress is passed on as a percentage.
                if (fromUser)
                    AudioPlayer.sharedInstance().seekToPercentage(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onStart(AudioPlayer audioPlayer) {
        playPauseButton.setImageDrawable(pauseDrawable);
    }

    @Override
    public void onPause(AudioPlayer audioPlayer) {
        playPauseButton.setImageDrawable(playDrawable);
    }

    @Override
    public void onStop(AudioPlayer audioPlayer) {
        // A stopped player puts the row back to idle, just as after configure.
        onInitialized();
    }

    @Override
    public void onInitialized() {
        // The shared player may also call this through the listener interface. The idle duration
        // is asked of AudioPlayer for this block, since no duration argument is passed in.
        playPauseButton.setImageDrawable(playDrawable);
        elapsedTimeTextView.setText(StringUtils.getTimeStringFromDuration(0));
        remainingTimeTextView.setText(StringUtils.getTimeStringFromDuration(AudioPlayer.getDuration(getContext(), block)));
        audioSeekBar.setOnSeekBarChangeListener(null);
        audioSeekBar.setProgress(0);
    }

    @Override
    public void onProgressionUpdate(AudioPlayer audioPlayer, int position, int duration) {
        elapsedTimeTextView.setText(StringUtils.getTimeStringFromDuration(position));
        remainingTimeTextView.setText(StringUtils.getTimeStringFromDuration(duration - position));

        // Progress is the position as a percentage of the duration, in int arithmetic. Example:
        // position 45000 of 180000 gives 4500000 / 180000 = 25, and the remaining label shows
        // 135000.
        audioSeekBar.setProgress(position * 100 / duration);
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////

}
