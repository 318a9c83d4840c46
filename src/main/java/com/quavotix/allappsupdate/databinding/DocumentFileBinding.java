/*
 * Binds the document_file layout to typed fields: a ConstraintLayout root holding a CheckBox, an
 * ImageView and two TextViews for a file's name and size. inflate creates the view tree and passes
 * its root to bind, which resolves the four children or throws. A single root inflated elsewhere
 * can also be given to bind directly. getRoot exposes the root those children sit under.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.allappsupdate.R;

public final class DocumentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView txtFileName;

  @NonNull
  public final TextView txtFileSize;

  private DocumentFileBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox2,
      @NonNull ImageView imageView2, @NonNull TextView txtFileName, @NonNull TextView txtFileSize) {
    this.rootView = rootView;
    this.checkBox2 = checkBox2;
    this.imageView2 = imageView2;
    this.txtFileName = txtFileName;
    this.txtFileSize = txtFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent affects only layout parameters. The
    // manual addView below then attaches when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.document_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before testing for null. A break therefore reports exactly the
    // first missing child in the order checkBox2, imageView2, txt_file_name, txt_file_size. If
    // checkBox2 is missing, nothing after it is searched.
    missingId: {
      id = R.id.checkBox2;
      // The generic lookup casts on assignment. A view with id checkBox2 that is not a CheckBox
      // throws ClassCastException instead of taking the missing-view path.
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.txt_file_name;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txt_file_size;
      TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast fails if the root is not a
      // ConstraintLayout.
      return new DocumentFileBinding((ConstraintLayout) rootView, checkBox2, imageView2,
          txtFileName, txtFileSize);
    }
    // The exception text is built from the resource name of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
