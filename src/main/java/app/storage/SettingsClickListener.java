/*
 * Drives the settings screen's buttons: code 0 goes back through the navigation controller, codes
 * 1 to 3 open the image, files and song screens, and any other code opens the video screen. Each
 * launch builds an explicit Intent from the fragment's host activity and starts it from that same
 * activity.
 */
package app.storage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quavotix.allappsupdate.storagecleaner.ImageActivity;
import com.quavotix.allappsupdate.storagecleaner.LoadFilesActivity;
import com.quavotix.allappsupdate.storagecleaner.LoadSongActivity;
import com.quavotix.allappsupdate.storagecleaner.SettingFragmentNew;
import com.quavotix.allappsupdate.storagecleaner.VideoActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingFragmentNew fragment;

    public SettingsClickListener(SettingFragmentNew settingFragmentNew, int action) {
        this.action = action;
        this.fragment = settingFragmentNew;
    }

    @Override
    public final void onClick(View view) {
        SettingFragmentNew settingFragmentNew = this.fragment;
        switch (this.action) {
            case 0:
                // Going through the NavController that hosts this fragment pops back to the
                // previous destination instead of finishing the activity.
                androidx.navigation.fragment.NavHostFragment.findNavController(settingFragmentNew).navigateUp();
                return;
            case 1:
                Intent intent = new Intent(settingFragmentNew.getActivity(), ImageActivity.class);
                Context activity = settingFragmentNew.getActivity();
                // getActivity returns null once the fragment is detached; the launch is then
                // skipped silently.
                if (activity != null) {
                    activity.startActivity(intent);
                    return;
                }
                return;
            case 2:
                Intent intent2 = new Intent(settingFragmentNew.getActivity(), LoadFilesActivity.class);
                Context activity2 = settingFragmentNew.getActivity();
                if (activity2 != null) {
                    activity2.startActivity(intent2);
                    return;
                }
                return;
            case 3:
                Intent intent3 = new Intent(settingFragmentNew.getActivity(), LoadSongActivity.class);
                Context activity3 = settingFragmentNew.getActivity();
                if (activity3 != null) {
                    activity3.startActivity(intent3);
                    return;
                }
                return;
            // The default covers code 4 and every unlisted value, so any unexpected code still
            // opens the video screen.
            default:
                Intent intent4 = new Intent(settingFragmentNew.getActivity(), VideoActivity.class);
                Context activity4 = settingFragmentNew.getActivity();
                if (activity4 != null) {
                    activity4.startActivity(intent4);
                    return;
                }
                return;
        }
    }
}
