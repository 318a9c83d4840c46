/*
 * Holds typed references to the views of the activity_video layout, whose root must be a
 * ConstraintLayout. Callers either call inflate, which builds the layout and hands the new root to
 * bind, or call bind on a root they already have. bind looks up the nine required children and
 * either returns a binding with every field filled or throws. The fields are final and set only in
 * the constructor, and getRoot returns the same ConstraintLayout that was bound.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.allappsupdate.R;

public final class ActivityVideoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which the ViewBinding interface requires; its type
   * is narrowed from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView VideoSize;

  @NonNull
  public final RelativeLayout adLayoutBatteryInfo;

  @NonNull
  public final FrameLayout bannerAdVideo;

  @NonNull
  public final LinearLayout bannerVideo;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgbackpress;

  @NonNull
  public final RecyclerView recyclerVideos;

  @NonNull
  public final TextView selectedSize;

  @NonNull
  public final TextView textView15;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView VideoSize,
      @NonNull RelativeLayout adLayoutBatteryInfo, @NonNull FrameLayout bannerAdVideo,
      @NonNull LinearLayout bannerVideo, @NonNull ImageView imgDelete,
      @NonNull ImageView imgbackpress, @NonNull RecyclerView recyclerVideos,
      @NonNull TextView selectedSize, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.VideoSize = VideoSize;
    this.adLayoutBatteryInfo = adLayoutBatteryInfo;
    this.bannerAdVideo = bannerAdVideo;
    this.bannerVideo = bannerVideo;
    this.imgDelete = imgDelete;
    this.imgbackpress = imgbackpress;
    this.recyclerVideos = recyclerVideos;
    this.selectedSize = selectedSize;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout_*
    // attributes on the layout's root are not applied until something adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, while
    // attachToRoot stays false and attaching happens below; if attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that was
    // not found; because lookups run in this order, only the first of several missing views is
    // reported.
    missingId: {
      id = R.id.VideoSize;
      TextView VideoSize = ViewBindings.findChildViewById(rootView, id);
      if (VideoSize == null) {
        break missingId;
      }

      id = R.id.ad_layout_batteryInfo;
      RelativeLayout adLayoutBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutBatteryInfo == null) {
        break missingId;
      }

      id = R.id.banner_ad_video;
      FrameLayout bannerAdVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdVideo == null) {
        break missingId;
      }

      id = R.id.banner_video;
      LinearLayout bannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerVideo == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgbackpress;
      ImageView imgbackpress = ViewBindings.findChildViewById(rootView, id);
      if (imgbackpress == null) {
        break missingId;
      }

      id = R.id.recyclerVideos;
      RecyclerView recyclerVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideos == null) {
        break missingId;
      }

      id = R.id.selectedSize;
      TextView selectedSize = ViewBindings.findChildViewById(rootView, id);
      if (selectedSize == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is changed to another type while
      // this class stays the same.
      return new ActivityVideoBinding((ConstraintLayout) rootView, VideoSize, adLayoutBatteryInfo,
          bannerAdVideo, bannerVideo, imgDelete, imgbackpress, recyclerVideos, selectedSize,
          textView15);
    }
    // Only reached through a break. The id becomes its full resource name, such as
    // com.quavotix.allappsupdate:id/imgDelete, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception, never as a null field, so callers need no null
    // checks on the public fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
