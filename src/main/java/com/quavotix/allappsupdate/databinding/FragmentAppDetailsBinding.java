/*
 * Binds the fragment_app_details layout to typed fields. The layout is a ConstraintLayout with a
 * Toolbar, an app icon, the TextViews for name, size, versions and install date, three
 * AppCompatButtons and two plain View lines. inflate produces the view tree and calls bind, which
 * looks up all fifteen children in a fixed order. It stops at the first absent one and throws an
 * exception naming it. Only when every child is found does it build the binding. From then on, the
 * fields and getRoot hand out those same view instances.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.allappsupdate.R;

public final class FragmentAppDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar appDetailsToolbar;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final TextView appNameId;

  @NonNull
  public final TextView appSizeText;

  @NonNull
  public final TextView currentVersionText;

  @NonNull
  public final TextView installDate;

  @NonNull
  public final TextView installDateText;

  @NonNull
  public final AppCompatButton launcherAppButton;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup without a narrowing cast.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final AppCompatButton uninstallButton;

  @NonNull
  public final AppCompatButton updateButton;

  @NonNull
  public final TextView updateVersion;

  @NonNull
  public final TextView updateVersionText;

  @NonNull
  public final TextView versionText;

  /**
   * The parameter order must match the argument order used in bind. Several parameters share the
   * type TextView or AppCompatButton, so swapping two would still compile but would bind the wrong
   * views.
   */
  private FragmentAppDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar appDetailsToolbar, @NonNull AppCompatImageView appIcon,
      @NonNull TextView appNameId, @NonNull TextView appSizeText,
      @NonNull TextView currentVersionText, @NonNull TextView installDate,
      @NonNull TextView installDateText, @NonNull AppCompatButton launcherAppButton,
      @NonNull View leftLine, @NonNull View rightLine, @NonNull AppCompatButton uninstallButton,
      @NonNull AppCompatButton updateButton, @NonNull TextView updateVersion,
      @NonNull TextView updateVersionText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.appDetailsToolbar = appDetailsToolbar;
    this.appIcon = appIcon;
    this.appNameId = appNameId;
    this.appSizeText = appSizeText;
    this.currentVersionText = currentVersionText;
    this.installDate = installDate;
    this.installDateText = installDateText;
    this.launcherAppButton = launcherAppButton;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.uninstallButton = uninstallButton;
    this.updateButton = updateButton;
    this.updateVersion = updateVersion;
    this.updateVersionText = updateVersionText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters because attach is always false here. A true
    // attachToParent triggers the explicit addView below and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_app_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any missing child jump straight to the error path. Because id is
    // updated before each lookup, it then holds the first absent view's id.
    missingId: {
      // The lookup order sets which view is reported when several are absent. If both installDate
      // and versionText are missing, only installDate is named, since the search stops there.
      id = R.id.appDetailsToolbar;
      // findChildViewById is generic and casts on assignment. A view with this id that is not an
      // appcompat Toolbar throws ClassCastException instead of returning null.
      Toolbar appDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appNameId;
      TextView appNameId = ViewBindings.findChildViewById(rootView, id);
      if (appNameId == null) {
        break missingId;
      }

      id = R.id.appSizeText;
      TextView appSizeText = ViewBindings.findChildViewById(rootView, id);
      if (appSizeText == null) {
        break missingId;
      }

      id = R.id.currentVersionText;
      TextView currentVersionText = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionText == null) {
        break missingId;
      }

      id = R.id.installDate;
      TextView installDate = ViewBindings.findChildViewById(rootView, id);
      if (installDate == null) {
        break missingId;
      }

      id = R.id.installDateText;
      TextView installDateText = ViewBindings.findChildViewById(rootView, id);
      if (installDateText == null) {
        break missingId;
      }

      id = R.id.launcherAppButton;
      AppCompatButton launcherAppButton = ViewBindings.findChildViewById(rootView, id);
      if (launcherAppButton == null) {
        break missingId;
      }

      id = R.id.leftLine;
      // Declared as View, so this lookup can fail only by absence and never by type.
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.uninstallButton;
      AppCompatButton uninstallButton = ViewBindings.findChildViewById(rootView, id);
      if (uninstallButton == null) {
        break missingId;
      }

      id = R.id.updateButton;
      AppCompatButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.updateVersion;
      TextView updateVersion = ViewBindings.findChildViewById(rootView, id);
      if (updateVersion == null) {
        break missingId;
      }

      id = R.id.updateVersionText;
      TextView updateVersionText = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionText == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all fifteen children are non-null. The cast requires the root itself to
      // be a ConstraintLayout.
      return new FragmentAppDetailsBinding((ConstraintLayout) rootView, appDetailsToolbar, appIcon,
          appNameId, appSizeText, currentVersionText, installDate, installDateText,
          launcherAppButton, leftLine, rightLine, uninstallButton, updateButton, updateVersion,
          updateVersionText, versionText);
    }
    // getResourceName maps the int id back to a name of the form package:id/entry. For example, a
    // missing versionText produces a message ending in id/versionText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
