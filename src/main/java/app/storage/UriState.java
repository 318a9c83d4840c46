/*
 * Pairs a content Uri with a selection flag; a new instance starts unselected with a null Uri.
 */
package app.storage;

import android.net.Uri;

public final class UriState {

    public boolean selected;
    public Uri uri;
}
