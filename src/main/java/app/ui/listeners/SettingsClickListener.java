/*
 * Handles clicks on the settings screen, with one listener per button and the kind fixed at
 * construction choosing the action. The actions are: run an X_2 flow on the host activity, share
 * the app's store link, open the privacy policy or terms page, open the developer's store page, or
 * compose a feedback e-mail. Each branch that starts an intent tries once, and if that throws, it
 * retries inside the catch. The retry first checks resolveActivity, so a device with no matching
 * handler ends with nothing happening instead of another exception.
 */
package app.ui.listeners;

import Xc.LinkPages;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quavotix.allappsupdate.Activities.ui.setting.SettingsFragment;

import app.splash.X_2;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 4 pick fixed actions; any other value, negatives included, falls to the feedback
     * e-mail.
     */
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FragmentActivity activity = this.fragment.getActivity();
                AppCompatActivity appCompatActivity;
                // instanceof is false for null as well, so a detached fragment and a host that is
                // not an AppCompatActivity both leave null, and the click then does nothing.
                if (activity instanceof AppCompatActivity) {
                    appCompatActivity = (AppCompatActivity) activity;
                } else {
                    appCompatActivity = null;
                }
                // The X_2 is fetched from y9.a_2.e only after this check, and it is called with
                // the activity and two null arguments.
                if (appCompatActivity != null) {
                    ((X_2) y9.a_2.e.getValue()).a(appCompatActivity, null, null);
                }
                return;
            }
            case 1: {
                // Share the store link; retry without the trailing line breaks if the chooser fails.
                Fragment host = this.fragment;
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    intent.putExtra(Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=com.quavotix.allappsupdate\n\n");
                    // startActivity throws if the fragment is not attached or the chooser cannot
                    // be started, which sends control to the catch.
                    host.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    intent.putExtra(Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=com.quavotix.allappsupdate");
                    // The retry launches the chooser only when some activity resolves ACTION_SEND
                    // for text/plain; otherwise the click is dropped.
                    if (intent.resolveActivity(host.requireActivity().getPackageManager()) != null) {
                        host.startActivity(Intent.createChooser(intent, "choose one"));
                    }
                }
                return;
            }
            case 2: {
                FragmentActivity activity = this.fragment.getActivity();
                // With no activity attached, the policy page is simply not opened.
                if (activity != null) {
                    LinkPages.openPrivacyPolicy(activity);
                }
                return;
            }
            case 3: {
                FragmentActivity activity = this.fragment.getActivity();
                // With no activity attached, the terms page is simply not opened.
                if (activity != null) {
                    LinkPages.openTermsOfUse(activity);
                }
                return;
            }
            case 4: {
                Fragment host = this.fragment;
                try {
                    // This branch opens the page directly with ACTION_VIEW and no chooser, unlike
                    // the share and feedback branches.
                    host.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                    // The fallback starts the view intent only if some installed app can handle
                    // the URI.
                    if (intent.resolveActivity(host.requireActivity().getPackageManager()) != null) {
                        host.startActivity(intent);
                    }
                }
                return;
            }
            default: {
                // Feedback e-mail.
                Fragment host = this.fragment;
                try {
                    // ACTION_SENDTO with a mailto URI narrows handlers to e-mail apps, and since
                    // the recipient is carried in the URI, only the subject goes in as an extra.
                    Intent intent = new Intent(Intent.ACTION_SENDTO,
                            Uri.fromParts("mailto", "support@developer.example", null));
                    // The flag is set on the inner mail intent, not on the chooser that wraps it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Give Feedback");
                    host.startActivity(Intent.createChooser(intent, null));
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO,
                            Uri.fromParts("mailto", "support@developer.example", null));
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Give Feedback");
                    // The chooser is started only if an e-mail app resolves the mailto intent;
                    // with none installed the click does nothing.
                    if (intent.resolveActivity(host.requireActivity().getPackageManager()) != null) {
                        host.startActivity(Intent.createChooser(intent, null));
                    }
                }
                return;
            }
        }
    }
}
