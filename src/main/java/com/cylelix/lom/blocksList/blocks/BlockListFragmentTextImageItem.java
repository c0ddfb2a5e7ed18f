/*
 * A row with styled text and an optional image below it, capped at 38% of the screen height. It
 * can zoom into a full-screen gallery through an EventBus event. As in the other items,
 * finalizeConfiguration must come first to bind the view fields.
 * configureWithBlockAndBackgroundColor then paints the base background, sets the text, sets the
 * image, and for blocks with an image adds a bottom margin to the root layout.
 */
package com.cylelix.lom.blocksList.blocks;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.ColorInt;
import android.text.SpannableString;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.players.image.GalleryActivity;
import com.cylelix.lom.utils.Utils;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import de.greenrobot.event.EventBus;

public class BlockListFragmentTextImageItem extends BlockListFragmentItem {

    @Bind(R.id.root_layout) protected LinearLayout rootLayout;
    @Bind(R.id.preview_image_view) protected ImageView previewImageView;
    @Bind(R.id.preview_image_view_container) protected FrameLayout previewImageViewContainer;
    @Bind(R.id.zoom_button) protected ImageButton zoomButton;
    @Bind(R.id.title_text_view) protected TextView titleTextView;

    /**
     * Kept only so that showFullScreenImage can read the image path. It is null until the item has
     * been configured.
     */
    private BlockInterface block;

    public BlockListFragmentTextImageItem(Context context) {
        super(context);
    }

    @Override
    public void finalizeConfiguration() {
        super.finalizeConfiguration();
        // The zoom button is bound by now because super.finalizeConfiguration ran first.
        zoomButton.setImageDrawable(AssetsManager.sharedInstance().imageForFile("ui/cards/fullscreen.png"));
    }

    @Override
    public void configureWithBlockAndBackgroundColor(BlockInterface block, @ColorInt int backgroundColor) {
        super.configureWithBlockAndBackgroundColor(block, backgroundColor);

        SpannableString spannableText = block.spannableText();
        // Null or empty text clears the title with an empty string, so stale text from earlier
        // content does not stay.
        if ((spannableText != null) && (spannableText.length() > 0)) {
            titleTextView.setText(spannableText, TextView.BufferType.SPANNABLE);
            // The parser's line spacing is added in pixels with a multiplier of 1.0, whereas
            // BlockListFragmentTextItem uses 1.3.
            titleTextView.setLineSpacing(block.getParser().getLineSpacing(), 1.0f);
        } else {
            titleTextView.setText("");
        }

        previewImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(block.getImage()));
        this.block = block;

        // Without an image path, the zoom button's visibility and the root margin keep whatever
        // they were before.
        if (block.getImage() != null && block.getImage().length() > 0) {
            if (block.isZoomable()) {
                zoomButton.setVisibility(VISIBLE);
                previewImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showFullScreenImage();
                    }
                });
            } else {
                zoomButton.setVisibility(View.GONE);
            }

            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            int displayHeight = size.y;

            // On a 1920-pixel-tall display, this gives 729.6, which the cast truncates to 729 px,
            // so the image never grows taller than that.
            double maxHeight = displayHeight * 0.38d;

            previewImageView.setMaxHeight((int) maxHeight);

            // The cast requires rootLayout's parent to be a FrameLayout, as this item is.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();

            // The bottom margin is the configured "lineSpacing" size passed through
            // Utils.dpToPixel. It is applied only when there is an image.
            int bottomMargin = Utils.dpToPixel(getContext(), ConfigurationManager.sharedInstance().applicationUIFontSizeForKey("lineSpacing"));
            // Only the bottom margin changes. The left, top and right margins are copied over
            // unchanged.
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin);
            rootLayout.setLayoutParams(params);
        }
    }

    @OnClick(R.id.zoom_button)
    protected void showFullScreenImage() {
        // Posts the stored block's image path on the default EventBus, which hands off to the
        // gallery.
        EventBus.getDefault().post(new GalleryActivity.ShowImageEvent(block.getImage()));
    }
}
