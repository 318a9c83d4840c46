/*
 * Binds the advance_native_ad layout, whose root is a NativeAdView from the Google Mobile Ads SDK,
 * to typed fields for sixteen child views plus the root. inflate builds the layout and hands the
 * root to bind. bind looks up each child in a fixed order and throws a NullPointerException naming
 * the first one absent, so a returned binding never has a null field. The nativeAdView field is
 * not looked up; it is the root itself, so it and getRoot return the same object.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quavotix.allappsupdate.R;

public final class AdvanceNativeAdBinding implements ViewBinding {
  /**
   * Typed as NativeAdView rather than a plain layout, so getRoot gives callers the ad view
   * directly.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ConstraintLayout adDetail;

  /**
   * adLabel and adLabel1 have separate ids, and bind requires both to exist in the layout.
   */
  @NonNull
  public final TextView adLabel;

  @NonNull
  public final TextView adLabel1;

  @NonNull
  public final ConstraintLayout adPublisher;

  @NonNull
  public final ConstraintLayout adRating;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView iconCard;

  @NonNull
  public final TextView lblAdPrice;

  @NonNull
  public final TextView lblAdPublisher;

  @NonNull
  public final TextView lblAdStar;

  /**
   * A MediaView from the ads SDK; its id in the layout is media_view, and the field name is that
   * id in camel case.
   */
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ConstraintLayout middle;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  private AdvanceNativeAdBinding(@NonNull NativeAdView rootView,
      @NonNull ConstraintLayout adDetail, @NonNull TextView adLabel, @NonNull TextView adLabel1,
      @NonNull ConstraintLayout adPublisher, @NonNull ConstraintLayout adRating,
      @NonNull ConstraintLayout background, @NonNull TextView body, @NonNull AppCompatButton cta,
      @NonNull ImageView icon, @NonNull CardView iconCard, @NonNull TextView lblAdPrice,
      @NonNull TextView lblAdPublisher, @NonNull TextView lblAdStar, @NonNull MediaView mediaView,
      @NonNull ConstraintLayout middle, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primary) {
    this.rootView = rootView;
    this.adDetail = adDetail;
    this.adLabel = adLabel;
    this.adLabel1 = adLabel1;
    this.adPublisher = adPublisher;
    this.adRating = adRating;
    this.background = background;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.iconCard = iconCard;
    this.lblAdPrice = lblAdPrice;
    this.lblAdPublisher = lblAdPublisher;
    this.lblAdStar = lblAdStar;
    this.mediaView = mediaView;
    this.middle = middle;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvanceNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout attributes against it, while
    // attachment happens only through addView below; attachToParent true with a null parent throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.advance_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvanceNativeAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the id that was not found;
    // reordering these steps changes which view is reported when several are missing.
    missingId: {
      id = R.id.adDetail;
      ConstraintLayout adDetail = ViewBindings.findChildViewById(rootView, id);
      if (adDetail == null) {
        break missingId;
      }

      id = R.id.adLabel;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.adLabel1;
      TextView adLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (adLabel1 == null) {
        break missingId;
      }

      id = R.id.adPublisher;
      ConstraintLayout adPublisher = ViewBindings.findChildViewById(rootView, id);
      if (adPublisher == null) {
        break missingId;
      }

      id = R.id.adRating;
      ConstraintLayout adRating = ViewBindings.findChildViewById(rootView, id);
      if (adRating == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconCard;
      CardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.lblAdPrice;
      TextView lblAdPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblAdPrice == null) {
        break missingId;
      }

      id = R.id.lblAdPublisher;
      TextView lblAdPublisher = ViewBindings.findChildViewById(rootView, id);
      if (lblAdPublisher == null) {
        break missingId;
      }

      id = R.id.lblAdStar;
      TextView lblAdStar = ViewBindings.findChildViewById(rootView, id);
      if (lblAdStar == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      // This cast runs before primary is checked, so a root that is not a NativeAdView throws a
      // ClassCastException even when primary is also missing.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as nativeAdView, which is why both fields point
      // to one view.
      return new AdvanceNativeAdBinding((NativeAdView) rootView, adDetail, adLabel, adLabel1,
          adPublisher, adRating, background, body, cta, icon, iconCard, lblAdPrice, lblAdPublisher,
          lblAdStar, mediaView, middle, nativeAdView, primary);
    }
    // Only reached by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
