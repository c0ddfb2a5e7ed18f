/*
 * Connects the contact fragment's views to its fields. bind looks up each required view by id in
 * the source and casts the buttons, the image view and the list to their field types. It gives
 * each of the three buttons a debouncing click listener that calls the target's matching click
 * method, and stores the gap views as plain views. unbind clears every field that bind set, so the
 * fragment no longer holds the views.
 */
package com.cylelix.lom.dashboard.contact;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;
import com.cylelix.lom.blocksList.BlocksList;

public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_about_contact_us_button, "field 'contactButton' and method 'contactButtonClick'");
    target.contactButton = finder.castView(view, R.id.fragment_about_contact_us_button, "field 'contactButton'");
    // The listener is attached while view still refers to the contact button, before view is
    // reused for the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contactButtonClick();
      }
    });
    // Gap views need no cast, because their fields are typed View.
    view = finder.findRequiredView(source, R.id.fragment_about_view_gap_contact, "field 'contactGap'");
    target.contactGap = view;
    view = finder.findRequiredView(source, R.id.fragment_about_rate_button, "field 'rateButton' and method 'rateButtonClick'");
    target.rateButton = finder.castView(view, R.id.fragment_about_rate_button, "field 'rateButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rateButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_about_view_gap_rate, "field 'rateGap'");
    target.rateGap = view;
    view = finder.findRequiredView(source, R.id.fragment_about_share_button, "field 'shareButton' and method 'shareButtonClick'");
    target.shareButton = finder.castView(view, R.id.fragment_about_share_button, "field 'shareButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_about_view_gap_share, "field 'shareGap'");
    target.shareGap = view;
    view = finder.findRequiredView(source, R.id.fragment_about_rocket_image_view, "field 'rocketImageView'");
    target.rocketImageView = finder.castView(view, R.id.fragment_about_rocket_image_view, "field 'rocketImageView'");
    view = finder.findRequiredView(source, R.id.blocks_list, "field 'blocksList'");
    target.blocksList = finder.castView(view, R.id.blocks_list, "field 'blocksList'");
  }

  @Override 
  public void unbind(T target) {
    // Only the fragment's references are dropped here; the click listeners stay on the views
    // themselves.
    target.contactButton = null;
    target.contactGap = null;
    target.rateButton = null;
    target.rateGap = null;
    target.shareButton = null;
    target.shareGap = null;
    target.rocketImageView = null;
    target.blocksList = null;
  }
}
