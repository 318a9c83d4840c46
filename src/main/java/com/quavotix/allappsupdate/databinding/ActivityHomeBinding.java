/*
 * Hand-written view binding for activity_home that looks up the ad placeholder and the navigation
 * host once, in its constructor. HomeActivity sets the root as its content, and the settings
 * screen hides the placeholder.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.quavotix.allappsupdate.R;

/** View binding of the home screen (layout activity_home): the navigation host and the ad placeholder. */
public final class ActivityHomeBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final View adPlaceholder;
  public final FragmentContainerView navHost;

  /**
   * The cast throws ClassCastException if the layout's root is not a ConstraintLayout, while an id
   * missing from the layout leaves its field null.
   */
  private ActivityHomeBinding(View root) {
    this.root = (ConstraintLayout) root;
    adPlaceholder = root.findViewById(R.id.adPlaceholder);
    navHost = root.findViewById(R.id.navHost);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflated with no parent; setContentView gives the root its layout params.
   */
  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return new ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false));
  }
}
