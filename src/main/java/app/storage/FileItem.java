/*
 * Pairs a file path with a selection flag; a new item starts unselected with a null path.
 */
package app.storage;

public final class FileItem {
    public boolean selected;
    public String path;
}
