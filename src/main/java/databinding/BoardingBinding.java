/*
 * Holds the onboarding layout's views, each found by id once in the constructor. inflate is the
 * only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.quavotix.allappsupdate.R;
import com.quavotix.allappsupdate.newworking.CustomIndicatorView;
import com.zendavia.sdk.features.ui.xml.AdPlaceholder;

/** View binding of the onboarding screen (layout boarding). */
public final class BoardingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AdPlaceholder adPlaceholder;
    public final TextView doneButton;
    public final CustomIndicatorView indicator;
    public final TextView nextButton;
    public final ViewPager2 pager;
    public final TextView skipButton;

    private BoardingBinding(View root) {
        // The cast throws if the layout's root is not a ConstraintLayout.
        this.root = (ConstraintLayout) root;
        // findViewById returns null for an id missing from the layout, which would leave that
        // field null.
        adPlaceholder = root.findViewById(R.id.adPlaceholder);
        doneButton = root.findViewById(R.id.doneButton);
        indicator = root.findViewById(R.id.indicator);
        nextButton = root.findViewById(R.id.nextButton);
        pager = root.findViewById(R.id.pager);
        skipButton = root.findViewById(R.id.skipButton);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BoardingBinding inflate(LayoutInflater inflater) {
        // The null parent and false attach flag leave the root detached; the caller must add it,
        // e.g. with setContentView.
        return new BoardingBinding(inflater.inflate(R.layout.boarding, null, false));
    }
}
