/*
 * Binds the views of the fragment_setting_new layout to typed, final fields so callers can reach
 * each view without their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new root to bind, or calls bind directly on a view inflated
 * elsewhere. bind looks up thirty-six child views by resource id in a fixed order and builds the
 * instance only if every lookup succeeds; otherwise it throws, naming the first id it could not
 * find. Every field is set once in the private constructor, and no method changes them afterwards.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quavotix.allappsupdate.R;

/**
 * Implements ViewBinding so the object can be used wherever a generic binding is expected. The
 * class is final and its constructor private, so instances come only from bind or the two inflate
 * overloads.
 */
public final class FragmentSettingNewBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, exposed through getRoot. Its type is ConstraintLayout because
     * bind casts the view it receives, so a root of any other type fails with ClassCastException
     * before this field is set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Linear indicator found under R.id.ProgressAudio. Like every public field here it is non-null
     * once construction completes, because bind refuses to build an instance with any lookup
     * missing, so callers need no null checks.
     */
    @NonNull
    public final LinearProgressIndicator ProgressAudio;

    @NonNull
    public final LinearProgressIndicator ProgressDocument;

    @NonNull
    public final LinearProgressIndicator ProgressVideo;

    /**
     * Bound to R.id.Progressimages; in bind the local that carries it is spelled progressImages,
     * but the field keeps the lowercase i of the id.
     */
    @NonNull
    public final LinearProgressIndicator Progressimages;

    /**
     * Bound to R.id.btn_video; this and txtTotalSize are the fields whose names differ from their
     * ids.
     */
    @NonNull
    public final TextView btnVideo;

    @NonNull
    public final TextView button5;

    @NonNull
    public final TextView button6;

    @NonNull
    public final TextView button7;

    /**
     * Guidelines are bound like every other view even though ConstraintLayout uses them only to
     * position other views, so removing one from the layout makes bind throw.
     */
    @NonNull
    public final Guideline cardBottom;

    @NonNull
    public final Guideline cardTop;

    @NonNull
    public final CardView cardView3;

    /**
     * One of several nested ConstraintLayouts looked up by id, separate from the root. bind refers
     * to R.id.consVideo, R.id.consaudio, R.id.consdocoment and R.id.consimage by those exact
     * spellings, so renaming an id in the layout requires changing the matching reference in bind.
     */
    @NonNull
    public final ConstraintLayout consVideo;

    @NonNull
    public final ConstraintLayout consaudio;

    @NonNull
    public final ConstraintLayout consdocoment;

    @NonNull
    public final ConstraintLayout consimage;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final ConstraintLayout constraintLayout51;

    @NonNull
    public final ConstraintLayout constraintLayout6;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline10;

    @NonNull
    public final Guideline guideline15;

    @NonNull
    public final Guideline guideline16;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView imageView13;

    /**
     * The only circular indicator; progressbarmain below is a LinearProgressIndicator, so the two
     * similarly named fields take different Material indicator types.
     */
    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final LinearProgressIndicator progressbarmain;

    @NonNull
    public final TextView textAudio;

    @NonNull
    public final TextView textDocument;

    @NonNull
    public final TextView textPercentage;

    @NonNull
    public final TextView textVideo;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textimage;

    /**
     * Bound to R.id.txt_total_size. It is the last lookup in bind, so its absence is reported only
     * when every earlier view is present.
     */
    @NonNull
    public final TextView txtTotalSize;

    private FragmentSettingNewBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull LinearProgressIndicator ProgressAudio,
                                      @NonNull LinearProgressIndicator ProgressDocument,
                                      @NonNull LinearProgressIndicator ProgressVideo,
                                      @NonNull LinearProgressIndicator Progressimages,
                                      @NonNull TextView btnVideo, @NonNull TextView button5,
                                      @NonNull TextView button6, @NonNull TextView button7,
                                      @NonNull Guideline cardBottom, @NonNull Guideline cardTop,
                                      @NonNull CardView cardView3, @NonNull ConstraintLayout consVideo,
                                      @NonNull ConstraintLayout consaudio,
                                      @NonNull ConstraintLayout consdocoment,
                                      @NonNull ConstraintLayout consimage,
                                      @NonNull ConstraintLayout constraintLayout4,
                                      @NonNull ConstraintLayout constraintLayout51,
                                      @NonNull ConstraintLayout constraintLayout6,
                                      @NonNull Guideline guideline, @NonNull Guideline guideline10,
                                      @NonNull Guideline guideline15, @NonNull Guideline guideline16,
                                      @NonNull Guideline guideline7, @NonNull ImageView imageView10,
                                      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
                                      @NonNull ImageView imageView13,
                                      @NonNull CircularProgressIndicator progressBar,
                                      @NonNull LinearProgressIndicator progressbarmain,
                                      @NonNull TextView textAudio, @NonNull TextView textDocument,
                                      @NonNull TextView textPercentage, @NonNull TextView textVideo,
                                      @NonNull TextView textView14, @NonNull TextView textimage,
                                      @NonNull TextView txtTotalSize) {
        this.rootView = rootView;
        this.ProgressAudio = ProgressAudio;
        this.ProgressDocument = ProgressDocument;
        this.ProgressVideo = ProgressVideo;
        this.Progressimages = Progressimages;
        this.btnVideo = btnVideo;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.cardBottom = cardBottom;
        this.cardTop = cardTop;
        this.cardView3 = cardView3;
        this.consVideo = consVideo;
        this.consaudio = consaudio;
        this.consdocoment = consdocoment;
        this.consimage = consimage;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout51 = constraintLayout51;
        this.constraintLayout6 = constraintLayout6;
        this.guideline = guideline;
        this.guideline10 = guideline10;
        this.guideline15 = guideline15;
        this.guideline16 = guideline16;
        this.guideline7 = guideline7;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.progressBar = progressBar;
        this.progressbarmain = progressbarmain;
        this.textAudio = textAudio;
        this.textDocument = textDocument;
        this.textPercentage = textPercentage;
        this.textVideo = textVideo;
        this.textView14 = textView14;
        this.textimage = textimage;
        this.txtTotalSize = txtTotalSize;
    }

    /**
     * Returns the view given to bind, narrowed to ConstraintLayout; it is the same object on every
     * call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent, LayoutInflater builds no
     * LayoutParams for the root, so the layout_width and layout_height attributes on the root are
     * not applied until the view is added to a container.
     */
    @NonNull
    public static FragmentSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.fragment_setting_new, attaches it if asked, then binds it. When
     * attachToParent is true, parent must be non-null or addView throws NullPointerException. When
     * it is false, parent may be null and only supplies layout params.
     */
    @NonNull
    public static FragmentSettingNewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is passed as false even when attaching. With true, LayoutInflater would
        // return parent instead of the new root, and bind needs the layout's own root. Passing
        // parent still lets the inflater build LayoutParams from the root's layout attributes.
        View root = inflater.inflate(R.layout.fragment_setting_new, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflating keeps root as the view handed to bind. addView
            // with no index places it after the parent's existing children.
            parent.addView(root);
        }
        // If bind throws here, root has already been added to parent when attachToParent was true,
        // so the exception leaves the view attached with no binding returned.
        return bind(root);
    }

    /**
     * Returns a binding only when all thirty-six required children are found. A view that has a
     * matching id but a different class fails at its assignment with ClassCastException, because
     * the generic result is cast to the type of its local. A rootView that is not a
     * ConstraintLayout passes every lookup but fails at the cast in the final return.
     */
    @NonNull
    public static FragmentSettingNewBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup just attempted. When a check fails, control falls
        // out of every enclosing if to the throw at the end, so id names the first missing view.
        // For example, if every view up to button5 exists but button6 does not, id is R.id.button6
        // when the throw runs.
        int id = R.id.ProgressAudio;
        // findChildViewById searches the views under rootView and returns null when none has the
        // id, so a missing view shows up as a null that skips the rest of the chain.
        LinearProgressIndicator progressAudio = ViewBindings.findChildViewById(rootView, id);
        if (progressAudio != null) {
            id = R.id.ProgressDocument;
            LinearProgressIndicator progressDocument = ViewBindings.findChildViewById(rootView, id);
            if (progressDocument != null) {
                id = R.id.ProgressVideo;
                LinearProgressIndicator progressVideo = ViewBindings.findChildViewById(rootView, id);
                if (progressVideo != null) {
                    id = R.id.Progressimages;
                    LinearProgressIndicator progressImages = ViewBindings.findChildViewById(rootView, id);
                    if (progressImages != null) {
                        // The id uses an underscore, unlike the field btnVideo it fills.
                        id = R.id.btn_video;
                        TextView btnVideo = ViewBindings.findChildViewById(rootView, id);
                        if (btnVideo != null) {
                            id = R.id.button5;
                            TextView button5 = ViewBindings.findChildViewById(rootView, id);
                            if (button5 != null) {
                                id = R.id.button6;
                                TextView button6 = ViewBindings.findChildViewById(rootView, id);
                                if (button6 != null) {
                                    id = R.id.button7;
                                    TextView button7 = ViewBindings.findChildViewById(rootView, id);
                                    if (button7 != null) {
                                        // The first of the Guideline checks; these fail bind in
                                        // the same way as a missing visible view.
                                        id = R.id.cardBottom;
                                        Guideline cardBottom = ViewBindings.findChildViewById(rootView, id);
                                        if (cardBottom != null) {
                                            id = R.id.cardTop;
                                            Guideline cardTop = ViewBindings.findChildViewById(rootView, id);
                                            if (cardTop != null) {
                                                id = R.id.cardView3;
                                                CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
                                                if (cardView3 != null) {
                                                    id = R.id.consVideo;
                                                    ConstraintLayout consVideo = ViewBindings.findChildViewById(rootView, id);
                                                    if (consVideo != null) {
                                                        id = R.id.consaudio;
                                                        ConstraintLayout consaudio = ViewBindings.findChildViewById(rootView, id);
                                                        if (consaudio != null) {
                                                            id = R.id.consdocoment;
                                                            ConstraintLayout consdocoment = ViewBindings.findChildViewById(rootView, id);
                                                            if (consdocoment != null) {
                                                                id = R.id.consimage;
                                                                ConstraintLayout consimage = ViewBindings.findChildViewById(rootView, id);
                                                                if (consimage != null) {
                                                                    id = R.id.constraintLayout4;
                                                                    ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (constraintLayout4 != null) {
                                                                        id = R.id.constraintLayout51;
                                                                        ConstraintLayout constraintLayout51 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (constraintLayout51 != null) {
                                                                            id = R.id.constraintLayout6;
                                                                            ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (constraintLayout6 != null) {
                                                                                id = R.id.guideline;
                                                                                Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                                                                                if (guideline != null) {
                                                                                    id = R.id.guideline10;
                                                                                    Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (guideline10 != null) {
                                                                                        id = R.id.guideline15;
                                                                                        Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (guideline15 != null) {
                                                                                            id = R.id.guideline16;
                                                                                            Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (guideline16 != null) {
                                                                                                id = R.id.guideline7;
                                                                                                Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (guideline7 != null) {
                                                                                                    id = R.id.imageView10;
                                                                                                    ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (imageView10 != null) {
                                                                                                        id = R.id.imageView11;
                                                                                                        ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (imageView11 != null) {
                                                                                                            id = R.id.imageView12;
                                                                                                            ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (imageView12 != null) {
                                                                                                                id = R.id.imageView13;
                                                                                                                ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (imageView13 != null) {
                                                                                                                    // Fetched as CircularProgressIndicator, so a view of
                                                                                                                    // another class under R.id.progressBar fails at this
                                                                                                                    // assignment with ClassCastException.
                                                                                                                    id = R.id.progressBar;
                                                                                                                    CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (progressBar != null) {
                                                                                                                        id = R.id.progressbarmain;
                                                                                                                        LinearProgressIndicator progressbarmain = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (progressbarmain != null) {
                                                                                                                            id = R.id.textAudio;
                                                                                                                            TextView textAudio = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (textAudio != null) {
                                                                                                                                id = R.id.textDocument;
                                                                                                                                TextView textDocument = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (textDocument != null) {
                                                                                                                                    id = R.id.textPercentage;
                                                                                                                                    TextView textPercentage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (textPercentage != null) {
                                                                                                                                        id = R.id.textVideo;
                                                                                                                                        TextView textVideo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (textVideo != null) {
                                                                                                                                            id = R.id.textView14;
                                                                                                                                            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (textView14 != null) {
                                                                                                                                                id = R.id.textimage;
                                                                                                                                                TextView textimage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (textimage != null) {
                                                                                                                                                    // Final lookup; the id uses underscores, unlike the
                                                                                                                                                    // field txtTotalSize.
                                                                                                                                                    id = R.id.txt_total_size;
                                                                                                                                                    TextView txtTotalSize = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (txtTotalSize != null) {
                                                                                                                                                        // Reached only when every lookup above returned
                                                                                                                                                        // non-null. The cast narrows rootView for the
                                                                                                                                                        // constructor, and the arguments must stay in the
                                                                                                                                                        // constructor's parameter order.
                                                                                                                                                        return new FragmentSettingNewBinding((ConstraintLayout) rootView, progressAudio,
                                                                                                                                                                progressDocument, progressVideo, progressImages, btnVideo, button5, button6,
                                                                                                                                                                button7, cardBottom, cardTop, cardView3, consVideo,
                                                                                                                                                                consaudio, consdocoment, consimage, constraintLayout4,
                                                                                                                                                                constraintLayout51, constraintLayout6, guideline, guideline10,
                                                                                                                                                                guideline15, guideline16, guideline7, imageView10,
                                                                                                                                                                imageView11, imageView12, imageView13, progressBar,
                                                                                                                                                                progressbarmain, textAudio, textDocument, textPercentage,
                                                                                                                                                                textVideo, textView14, textimage, txtTotalSize);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so in the button6 example the
        // message ends in id/button6.
        String name = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // binding with empty fields. NullPointerException is unchecked, so no throws clause is
        // needed.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
