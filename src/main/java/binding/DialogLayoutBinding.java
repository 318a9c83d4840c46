/*
 * Wraps the generated DialogBackBinding and copies its root and its yes and no buttons into Object
 * fields, so each must be cast before use as a view.
 */
package binding;

import android.view.LayoutInflater;
import com.quavotix.allappsupdate.databinding.DialogBackBinding;

/** The cleaners' delete confirmation (layout dialog_back): yes confirms, no cancels. */
public final class DialogLayoutBinding {
  public final Object root;
  public final Object confirmButton;
  public final Object cancelButton;

  private DialogLayoutBinding(DialogBackBinding binding) {
    root = binding.getRoot();
    confirmButton = binding.yes;
    cancelButton = binding.no;
  }

  /**
   * Inflates with no parent container.
   */
  public static DialogLayoutBinding inflate(LayoutInflater inflater) {
    return new DialogLayoutBinding(DialogBackBinding.inflate(inflater));
  }
}
