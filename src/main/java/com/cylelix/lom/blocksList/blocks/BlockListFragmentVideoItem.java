/*
 * A row showing a video's preview image with a play button. Tapping the button or the image posts
 * a VideoPlayerActivity.ShowVideoEvent with the file's Uri on the default EventBus.
 * finalizeConfiguration binds the views and sets the play icon, and
 * configureWithBlockAndBackgroundColor must follow it.
 */
package com.cylelix.lom.blocksList.blocks;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.players.video.VideoPlayerActivity;

import de.greenrobot.event.EventBus;

public class BlockListFragmentVideoItem extends BlockListFragmentMediaItem
{
    @Bind(R.id.play_button) protected ImageButton playButton;

    /**
     * Held so that playVideo can resolve the block's file. It is null before configuration.
     */
    private BlockInterface block;

    public BlockListFragmentVideoItem(Context context)
    {
        super(context);
    }

    public void finalizeConfiguration()
    {
        super.finalizeConfiguration();

        // The play icon is set after binding, because playButton is null before it.
        playButton.setImageDrawable(AssetsManager.sharedInstance().imageForFile("ui/buttons/button_video_play.png"));
    }

    public void configureWithBlockAndBackgroundColor(BlockInterface block, int backgroundColor)
    {
        super.configureWithBlockAndBackgroundColor(block, backgroundColor);
        this.block = block;

        // A null title always hides the title view and zeroes its margin. Whether the preview
        // shows depends on imageForFile returning a drawable.
        configureWithImageAndTitle(AssetsManager.sharedInstance().imageForFile(block.getImage()), null);

        // The image tap plays the video, so the whole preview acts as a play button.
        previewImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int displayHeight = size.y;

        // The same 38% cap as in the image items, for example 729 px on a 1920-pixel-tall display.
        double maxHeight = displayHeight * 0.38d;

        previewImageView.setMaxHeight((int) maxHeight);
    }

    @OnClick(R.id.play_button)
    protected void playVideo()
    {
        // Plays getFile rather than getImage, so the preview image and the video are separate
        // assets.
        Uri videoUri = AssetsManager.sharedInstance().getUriForFile(block.getFile());
        EventBus.getDefault().post(new VideoPlayerActivity.ShowVideoEvent(videoUri));
    }
}
