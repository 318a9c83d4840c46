/*
 * Describes one media entry by name, path and type, plus whether it is selected.
 */
package app.storage;

public final class MediaInfo {
    public String name;
    public String path;
    public boolean selected;
    public String type;
}
