package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quavotix.allappsupdate.R;

/**
 * View binding of the image, file and audio cleaners (layout activity_cleaner): back, title,
 * selection count, the delete icon (the files screen calls it its action icon) and the list.
 */
public final class ActivityCleanerBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ImageView backIcon;
  public final TextView title;
  public final TextView countText;
  public final ImageView deleteIcon;
  public final ImageView actionIcon;
  public final RecyclerView recyclerView;

  private ActivityCleanerBinding(View root) {
    this.root = (ConstraintLayout) root;
    backIcon = root.findViewById(R.id.backIcon);
    title = root.findViewById(R.id.cleanerTitle);
    countText = root.findViewById(R.id.countText);
    deleteIcon = root.findViewById(R.id.deleteIcon);
    actionIcon = deleteIcon;
    recyclerView = root.findViewById(R.id.recyclerView);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityCleanerBinding inflate(LayoutInflater inflater) {
    return new ActivityCleanerBinding(inflater.inflate(R.layout.activity_cleaner, null, false));
  }
}
