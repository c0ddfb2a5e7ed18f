/*
 * A row holding an optional preview image and an optional styled title. Each element is shown with
 * a bottom margin when present, and hidden with its margin set to zero when absent.
 * BlockListFragmentVideoItem fills it through configureWithImageAndTitle after the base
 * configuration has run.
 */
package com.cylelix.lom.blocksList.blocks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cylelix.lom.R;

public class BlockListFragmentMediaItem extends BlockListFragmentItem
{
    @Bind(R.id.title_text_view) protected TextView titleTextView;
    @Bind(R.id.preview_image_view) protected ImageView previewImageView;
    @Bind(R.id.preview_image_view_container) protected FrameLayout previewImageViewContainer;

    public BlockListFragmentMediaItem(Context context)
    {
        super(context);
    }

    /**
     * Both parts follow the same rule. Hiding a part also zeroes its bottom margin, so a hidden
     * element leaves no gap.
     */
    public void configureWithImageAndTitle(Drawable previewImage, SpannableString title)
    {
        if(previewImage == null) {
            // The cast requires previewImageView to sit in a layout whose params support margins.
            ViewGroup.MarginLayoutParams imgBottomMargin = (ViewGroup.MarginLayoutParams) previewImageView.getLayoutParams();
            imgBottomMargin.bottomMargin = 0;
            previewImageView.setLayoutParams(imgBottomMargin);
            previewImageView.setVisibility(View.GONE);
        } else {
            previewImageView.setImageDrawable(previewImage);
            ViewGroup.MarginLayoutParams imgBottomMargin = (ViewGroup.MarginLayoutParams) previewImageView.getLayoutParams();
            // getDimension returns pixels as a float, and the cast truncates them, so for example
            // 16.5 px becomes 16.
            imgBottomMargin.bottomMargin = (int) getResources().getDimension(R.dimen.activity_bottom_margin);
            previewImageView.setLayoutParams(imgBottomMargin);
            previewImageView.setVisibility(View.VISIBLE);
        }

        // An empty title is treated the same as a null one. BlockListFragmentVideoItem always
        // passes null, which always hides the title.
        if(title == null || title.length() == 0) {
            ViewGroup.MarginLayoutParams titleBottomMargin = (ViewGroup.MarginLayoutParams) titleTextView.getLayoutParams();
            titleBottomMargin.bottomMargin = 0;
            titleTextView.setLayoutParams(titleBottomMargin);
            titleTextView.setVisibility(View.GONE);
        } else {
            // BufferType.SPANNABLE keeps the spans of the SpannableString on the view.
            titleTextView.setText(title, TextView.BufferType.SPANNABLE);
            ViewGroup.MarginLayoutParams titleBottomMargin = (ViewGroup.MarginLayoutParams) titleTextView.getLayoutParams();
            titleBottomMargin.bottomMargin = (int) getResources().getDimension(R.dimen.activity_bottom_margin);
            titleTextView.setLayoutParams(titleBottomMargin);
            titleTextView.setVisibility(View.VISIBLE);
        }

    }
}
