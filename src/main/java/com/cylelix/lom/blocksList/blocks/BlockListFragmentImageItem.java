/*
 * Shows one block's image in a list row, sized from the image's pixel dimensions and the screen
 * size, with an optional zoom button. finalizeConfiguration must run first, because it lets the
 * base class bind the view fields that configureWithBlockAndBackgroundColor then writes to. A zoom
 * tap, or an image tap on a zoomable block, posts a GalleryActivity.ShowImageEvent on the default
 * EventBus instead of opening anything directly.
 */
package com.cylelix.lom.blocksList.blocks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.percent.PercentFrameLayout;
import android.support.percent.PercentLayoutHelper;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.players.image.GalleryActivity;

import de.greenrobot.event.EventBus;

public class BlockListFragmentImageItem extends BlockListFragmentItem
{
    /**
     * Stored by configureWithBlockAndBackgroundColor so that showFullScreenImage can read the
     * image path later; until then it is null.
     */
    private BlockInterface block;

    @Bind(R.id.preview_image_view) protected ImageView previewImageView;
    @Bind(R.id.preview_image_view_container) protected FrameLayout previewImageViewContainer;
    @Bind(R.id.zoom_button) protected ImageButton zoomButton;

    public BlockListFragmentImageItem(Context context)
    {
        super(context);
    }

    public void finalizeConfiguration()
    {
        super.finalizeConfiguration();

        // This runs after super.finalizeConfiguration because zoomButton is only set once the
        // binding has run.
        zoomButton.setImageDrawable(AssetsManager.sharedInstance().imageForFile("ui/cards/fullscreen.png"));
    }

    public void configureWithBlockAndBackgroundColor(BlockInterface block, int backgroundColor)
    {
        super.configureWithBlockAndBackgroundColor(block, backgroundColor);
        // The drawable is set before the empty-path check below, so a block without an image still
        // passes its path to imageForFile.
        previewImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(block.getImage()));
        this.block = block;

        // An image path that is null or empty hides the zoom button and skips all sizing.
        if(block.getImage() != null && block.getImage().length() > 0) {
            if(block.isZoomable()) {
                zoomButton.setVisibility(View.VISIBLE);
                previewImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showFullScreenImage();
                    }
                });
            } else {
                zoomButton.setVisibility(View.GONE);
            }

            // Fit-width blocks keep the container's layout as declared; other blocks get a width
            // percent and aspect ratio computed from the image.
            if(!block.isFitWidth()) {
                final Point imageSize = AssetsManager.sharedInstance().imageSizeForFile(this.block.getImage(), Bitmap.Config.ARGB_8888);

                double imageWidth = (double)imageSize.x;
                double imageHeight = (double)imageSize.y;

                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);

                int displayWidth = size.x;
                int displayHeight = size.y;

                double maxWidth = displayWidth;
                // The image may take the full screen width but at most 38% of the screen height.
                double maxHeight = displayHeight * 0.38d;

                // Scales both sides down by the same ratio, rounding up. For example, with an
                // 800x1000 image on a 1080x1920 screen, maxHeight is 729.6 and the ratio is about
                // 1.371, giving 584x730.
                if(imageHeight > maxHeight) {
                    double ratio = imageHeight/maxHeight;
                    imageHeight = Math.ceil(imageHeight/ratio);
                    imageWidth = Math.ceil(imageWidth/ratio);
                }

                // This runs after the height clamp, so a wide image is narrowed a second time and
                // keeps its proportions. A 584-wide result is left alone on a 1080-wide screen.
                if(imageWidth > maxWidth) {
                    double ratio = imageWidth/maxWidth;
                    imageHeight = Math.ceil(imageHeight/ratio);
                    imageWidth = Math.ceil(imageWidth/ratio);
                }

                // The cast requires the container to sit in a PercentFrameLayout. The percent info
                // is changed in place, so requestLayout is needed for the change to take effect.
                final PercentLayoutHelper.PercentLayoutInfo previewImageViewLayout = ((PercentFrameLayout.LayoutParams) previewImageViewContainer.getLayoutParams()).getPercentLayoutInfo();

                previewImageViewLayout.aspectRatio = (float) (imageWidth / imageHeight);
                // Continuing the example, the aspect ratio is 584/730 = 0.8 and the width percent
                // is 584/1080, about 0.54.
                previewImageViewLayout.widthPercent = (float) (imageWidth / maxWidth);

                previewImageViewContainer.requestLayout();
            }
        } else {
            zoomButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.zoom_button)
    protected void showFullScreenImage()
    {
        // This reads the block stored during configuration. A click before
        // configureWithBlockAndBackgroundColor has run would find block still null.
        EventBus.getDefault().post(new GalleryActivity.ShowImageEvent(block.getImage()));
    }
}
