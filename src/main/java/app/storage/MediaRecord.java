/*
 * Describes one media item by title, path and type, with a checked flag.
 */
package app.storage;

public final class MediaRecord {
    public boolean checked;
    public String path;
    public String title;
    public String type;
}
