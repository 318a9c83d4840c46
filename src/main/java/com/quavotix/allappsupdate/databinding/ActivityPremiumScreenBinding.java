/*
 * Binds the views of the activity_premium_screen layout to typed, non-null fields so callers can
 * use them without looking them up. Both inflate overloads lead to bind. bind finds each required
 * child by id in a fixed order and calls the private constructor only once all seventeen are
 * found. If a child is missing, construction stops with a NullPointerException that names its id.
 * A root that is not a ConstraintLayout fails at the cast in bind. An instance holds nothing but
 * these final references, set once and never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.allappsupdate.R;

public final class ActivityPremiumScreenBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the view it receives to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView access;

  @NonNull
  public final TextView cancelAnyTime;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView enhanced;

  @NonNull
  public final TextView enjoyBetter;

  /**
   * goToPremium is the only child bound as AppCompatButton. The view with this id in the layout
   * must be that type or a subclass, or the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton goToPremium;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView img;

  /**
   * price is bound as a ConstraintLayout, a container found under the root. It is not a text view
   * like priceTitle, priceSubTitle and priceTxt.
   */
  @NonNull
  public final ConstraintLayout price;

  @NonNull
  public final TextView priceSubTitle;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView removeAds;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking that
   * it is not null.
   */
  private ActivityPremiumScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView access,
      @NonNull TextView cancelAnyTime, @NonNull ImageView close, @NonNull TextView enhanced,
      @NonNull TextView enjoyBetter, @NonNull AppCompatButton goToPremium,
      @NonNull ImageView imageView7, @NonNull ImageView img, @NonNull ConstraintLayout price,
      @NonNull TextView priceSubTitle, @NonNull TextView priceTitle, @NonNull TextView priceTxt,
      @NonNull TextView privacy, @NonNull TextView removeAds, @NonNull TextView terms,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.access = access;
    this.cancelAnyTime = cancelAnyTime;
    this.close = close;
    this.enhanced = enhanced;
    this.enjoyBetter = enjoyBetter;
    this.goToPremium = goToPremium;
    this.imageView7 = imageView7;
    this.img = img;
    this.price = price;
    this.priceSubTitle = priceSubTitle;
    this.priceTitle = priceTitle;
    this.priceTxt = priceTxt;
    this.privacy = privacy;
    this.removeAds = removeAds;
    this.terms = terms;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityPremiumScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because a true value would make LayoutInflater return the
    // parent instead of the layout root that bind needs. The parent is still passed so the root
    // gets layout params that suit it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_premium_screen, parent, false);
    // Attaching needs a real parent: if attachToParent is true and parent is null, addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumScreenBinding bind(@NonNull View rootView) {
    // Always holds the id of the last lookup, so when the block is left early it names the view
    // that was not found.
    int id;
    // The first null lookup breaks out of this labeled block, which skips the constructor and
    // falls through to the throw. Lookups run in the order below, so only the first missing view
    // is ever reported.
    missingId: {
      id = R.id.access;
      TextView access = ViewBindings.findChildViewById(rootView, id);
      if (access == null) {
        break missingId;
      }

      id = R.id.cancelAnyTime;
      TextView cancelAnyTime = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnyTime == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.enhanced;
      TextView enhanced = ViewBindings.findChildViewById(rootView, id);
      if (enhanced == null) {
        break missingId;
      }

      id = R.id.enjoyBetter;
      TextView enjoyBetter = ViewBindings.findChildViewById(rootView, id);
      if (enjoyBetter == null) {
        break missingId;
      }

      id = R.id.goToPremium;
      AppCompatButton goToPremium = ViewBindings.findChildViewById(rootView, id);
      if (goToPremium == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.price;
      ConstraintLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceSubTitle;
      TextView priceSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceSubTitle == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.priceTxt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.removeAds;
      TextView removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so no argument is null. The cast still throws a
      // ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivityPremiumScreenBinding((ConstraintLayout) rootView, access, cancelAnyTime,
          close, enhanced, enjoyBetter, goToPremium, imageView7, img, price, priceSubTitle,
          priceTitle, priceTxt, privacy, removeAds, terms, textView, textView2);
    }
    // Example: if access and cancelAnyTime are found but close is not, id still equals R.id.close
    // here, and the message ends with the full resource name of close. The local reuses the
    // label's name, which Java allows because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
