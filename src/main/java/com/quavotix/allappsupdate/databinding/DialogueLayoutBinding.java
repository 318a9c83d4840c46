/*
 * Binds the dialogue_layout layout to typed fields: a RelativeLayout root with two ImageViews, a
 * SeekBar and a TextView. inflate builds the view tree and hands its root to bind. bind can also
 * take a root inflated elsewhere; it looks up every required child and fails fast on the first one
 * absent. getRoot returns the RelativeLayout containing all four children.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.allappsupdate.R;

public final class DialogueLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconDialogueMusic;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView trackName;

  private DialogueLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconDialogueMusic, @NonNull ImageView playButton,
      @NonNull SeekBar seekBar, @NonNull TextView trackName) {
    this.rootView = rootView;
    this.iconDialogueMusic = iconDialogueMusic;
    this.playButton = playButton;
    this.seekBar = seekBar;
    this.trackName = trackName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent serves only for layout parameters.
    // When attaching is requested, the view is added by hand below, and a null parent would make
    // addView throw.
    View root = inflater.inflate(R.layout.dialogue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: icon_dialogue_music, play_button, seek_bar, track_name. The
    // first null breaks out with id still naming it. If seek_bar and track_name are both absent,
    // only seek_bar is reported.
    missingId: {
      id = R.id.icon_dialogue_music;
      // findChildViewById is generic, so the result is cast to ImageView on assignment. A view
      // with this id but another class throws ClassCastException rather than returning null.
      ImageView iconDialogueMusic = ViewBindings.findChildViewById(rootView, id);
      if (iconDialogueMusic == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.track_name;
      TextView trackName = ViewBindings.findChildViewById(rootView, id);
      if (trackName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or the cast throws.
      return new DialogueLayoutBinding((RelativeLayout) rootView, iconDialogueMusic, playButton,
          seekBar, trackName);
    }
    // getResourceName turns the saved int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
