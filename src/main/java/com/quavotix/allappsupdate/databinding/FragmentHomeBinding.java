/*
 * Binds the views of the fragment_home layout into one object whose public final fields give typed
 * access to each child view. Callers either use inflate, which builds the view tree from the
 * layout and passes it to bind, or call bind directly on a tree they already hold. bind looks up
 * every required id in a fixed order and calls the private constructor only when all thirty-one
 * are found, so an instance never has a null view field. If any id is absent, bind instead throws
 * a NullPointerException that names the first missing id.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quavotix.allappsupdate.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout. It is the same object bind received, cast to
   * ConstraintLayout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds this under R.id.adContainerID. Like every public field here, it is set once in the
   * constructor and is never null on a constructed binding.
   */
  @NonNull
  public final FrameLayout adContainerID;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final ConstraintLayout animationContainerId;

  @NonNull
  public final ImageView animationIcons;

  /**
   * The field is typed as the Lottie animation view, so the layout must declare that class or a
   * subclass under R.id.animationView. Any other class fails with a ClassCastException where bind
   * assigns the lookup result.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView appUsageIcon;

  @NonNull
  public final TextView appUsageText;

  @NonNull
  public final ConstraintLayout appUsageView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView installAppIcon;

  @NonNull
  public final TextView installAppText;

  @NonNull
  public final ConstraintLayout installApplicationView;

  @NonNull
  public final TextView pendingUpdateTextId;

  @NonNull
  public final ImageView premiumBtn;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final ConstraintLayout scanView;

  @NonNull
  public final ScrollView scrollerViewId;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView softwareUpdateId;

  @NonNull
  public final ConstraintLayout storageView;

  @NonNull
  public final ImageView systemAppIcon;

  @NonNull
  public final TextView systemAppText;

  @NonNull
  public final ConstraintLayout systemApplicationView;

  @NonNull
  public final ImageView systemIcon;

  @NonNull
  public final TextView systemText;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout unInstallApplicationView;

  @NonNull
  public final TextView unInstallApplicationViewText;

  @NonNull
  public final ImageView unInstallIcon;

  @NonNull
  public final AppCompatButton updateButtonId;

  /**
   * Private, so bind is the only caller. It stores each argument as given and makes no checks of
   * its own, because bind has already rejected every null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerID, @NonNull ImageView animation,
      @NonNull ConstraintLayout animationContainerId, @NonNull ImageView animationIcons,
      @NonNull LottieAnimationView animationView, @NonNull ImageView appUsageIcon,
      @NonNull TextView appUsageText, @NonNull ConstraintLayout appUsageView,
      @NonNull TextView descriptionText, @NonNull ImageView installAppIcon,
      @NonNull TextView installAppText, @NonNull ConstraintLayout installApplicationView,
      @NonNull TextView pendingUpdateTextId, @NonNull ImageView premiumBtn,
      @NonNull ImageView scanIcon, @NonNull TextView scanText,
      @NonNull ConstraintLayout scanView, @NonNull ScrollView scrollerViewId,
      @NonNull ImageView settingIcon, @NonNull TextView softwareUpdateId,
      @NonNull ConstraintLayout storageView, @NonNull ImageView systemAppIcon,
      @NonNull TextView systemAppText, @NonNull ConstraintLayout systemApplicationView,
      @NonNull ImageView systemIcon, @NonNull TextView systemText,
      @NonNull ConstraintLayout toolbar, @NonNull ConstraintLayout unInstallApplicationView,
      @NonNull TextView unInstallApplicationViewText, @NonNull ImageView unInstallIcon,
      @NonNull AppCompatButton updateButtonId) {
    this.rootView = rootView;
    this.adContainerID = adContainerID;
    this.animation = animation;
    this.animationContainerId = animationContainerId;
    this.animationIcons = animationIcons;
    this.animationView = animationView;
    this.appUsageIcon = appUsageIcon;
    this.appUsageText = appUsageText;
    this.appUsageView = appUsageView;
    this.descriptionText = descriptionText;
    this.installAppIcon = installAppIcon;
    this.installAppText = installAppText;
    this.installApplicationView = installApplicationView;
    this.pendingUpdateTextId = pendingUpdateTextId;
    this.premiumBtn = premiumBtn;
    this.scanIcon = scanIcon;
    this.scanText = scanText;
    this.scanView = scanView;
    this.scrollerViewId = scrollerViewId;
    this.settingIcon = settingIcon;
    this.softwareUpdateId = softwareUpdateId;
    this.storageView = storageView;
    this.systemAppIcon = systemAppIcon;
    this.systemAppText = systemAppText;
    this.systemApplicationView = systemApplicationView;
    this.systemIcon = systemIcon;
    this.systemText = systemText;
    this.toolbar = toolbar;
    this.unInstallApplicationView = unInstallApplicationView;
    this.unInstallApplicationViewText = unInstallApplicationViewText;
    this.unInstallIcon = unInstallIcon;
    this.updateButtonId = updateButtonId;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which holds because bind casts the
   * root before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes from the XML are not applied. The returned root is not attached to anything.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it, and attach
   * is always false. Inflating with attach true would return the parent rather than the layout's
   * root, and bind needs the root. When attachment is requested, addView does it afterwards, which
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens before binding, so if bind then throws for a missing id, the root is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout containing every id below. It
   * either returns a complete binding or throws; it never returns a partial one.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only when an id was not found. For example, if adContainerID is found but
    // animation is not, id equals R.id.animation at the break and the message names animation.
    // Later ids such as animationContainerId are never looked up.
    missingId: {
      id = R.id.adContainerID;
      // Searches the views under rootView for the id and returns null when nothing matches. The
      // result is cast to the declared local type, so a view of the wrong class throws here
      // instead of yielding null.
      FrameLayout adContainerID = ViewBindings.findChildViewById(rootView, id);
      if (adContainerID == null) {
        break missingId;
      }

      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.animationContainerId;
      ConstraintLayout animationContainerId = ViewBindings.findChildViewById(rootView, id);
      if (animationContainerId == null) {
        break missingId;
      }

      id = R.id.animationIcons;
      ImageView animationIcons = ViewBindings.findChildViewById(rootView, id);
      if (animationIcons == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appUsageIcon;
      ImageView appUsageIcon = ViewBindings.findChildViewById(rootView, id);
      if (appUsageIcon == null) {
        break missingId;
      }

      id = R.id.appUsageText;
      TextView appUsageText = ViewBindings.findChildViewById(rootView, id);
      if (appUsageText == null) {
        break missingId;
      }

      id = R.id.appUsageView;
      ConstraintLayout appUsageView = ViewBindings.findChildViewById(rootView, id);
      if (appUsageView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.installAppIcon;
      ImageView installAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (installAppIcon == null) {
        break missingId;
      }

      id = R.id.installAppText;
      TextView installAppText = ViewBindings.findChildViewById(rootView, id);
      if (installAppText == null) {
        break missingId;
      }

      id = R.id.installApplicationView;
      ConstraintLayout installApplicationView = ViewBindings.findChildViewById(rootView, id);
      if (installApplicationView == null) {
        break missingId;
      }

      id = R.id.pendingUpdateTextId;
      TextView pendingUpdateTextId = ViewBindings.findChildViewById(rootView, id);
      if (pendingUpdateTextId == null) {
        break missingId;
      }

      id = R.id.premiumBtn;
      ImageView premiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn == null) {
        break missingId;
      }

      id = R.id.scanIcon;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.scanText;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.scanView;
      ConstraintLayout scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.scrollerViewId;
      ScrollView scrollerViewId = ViewBindings.findChildViewById(rootView, id);
      if (scrollerViewId == null) {
        break missingId;
      }

      id = R.id.settingIcon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.softwareUpdateId;
      TextView softwareUpdateId = ViewBindings.findChildViewById(rootView, id);
      if (softwareUpdateId == null) {
        break missingId;
      }

      id = R.id.storageView;
      ConstraintLayout storageView = ViewBindings.findChildViewById(rootView, id);
      if (storageView == null) {
        break missingId;
      }

      id = R.id.systemAppIcon;
      ImageView systemAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemAppIcon == null) {
        break missingId;
      }

      id = R.id.systemAppText;
      TextView systemAppText = ViewBindings.findChildViewById(rootView, id);
      if (systemAppText == null) {
        break missingId;
      }

      id = R.id.systemApplicationView;
      ConstraintLayout systemApplicationView = ViewBindings.findChildViewById(rootView, id);
      if (systemApplicationView == null) {
        break missingId;
      }

      id = R.id.systemIcon;
      ImageView systemIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemIcon == null) {
        break missingId;
      }

      id = R.id.systemText;
      TextView systemText = ViewBindings.findChildViewById(rootView, id);
      if (systemText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unInstallApplicationView;
      ConstraintLayout unInstallApplicationView = ViewBindings.findChildViewById(rootView, id);
      if (unInstallApplicationView == null) {
        break missingId;
      }

      id = R.id.unInstallApplicationViewText;
      TextView unInstallApplicationViewText = ViewBindings.findChildViewById(rootView, id);
      if (unInstallApplicationViewText == null) {
        break missingId;
      }

      id = R.id.unInstallIcon;
      ImageView unInstallIcon = ViewBindings.findChildViewById(rootView, id);
      if (unInstallIcon == null) {
        break missingId;
      }

      id = R.id.updateButtonId;
      AppCompatButton updateButtonId = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonId == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed. The cast requires the root itself to be
      // a ConstraintLayout, so a different root type throws ClassCastException even when every
      // child was found. Arguments must follow the constructor's parameter order exactly, because
      // many neighbours share a type and a swap would still compile.
      return new FragmentHomeBinding((ConstraintLayout) rootView, adContainerID, animation,
          animationContainerId, animationIcons, animationView, appUsageIcon, appUsageText,
          appUsageView, descriptionText, installAppIcon, installAppText, installApplicationView,
          pendingUpdateTextId, premiumBtn, scanIcon, scanText, scanView, scrollerViewId, settingIcon,
          softwareUpdateId, storageView, systemAppIcon, systemAppText, systemApplicationView,
          systemIcon, systemText, toolbar, unInstallApplicationView, unInstallApplicationViewText,
          unInstallIcon, updateButtonId);
    }
    // Turns the numeric id back into its resource name, so the error names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind or inflate never need a null check on the result. concat
    // joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
