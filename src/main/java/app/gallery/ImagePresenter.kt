package app.gallery

import com.quavotix.allappsupdate.storagecleaner.ImageActivity

/** Keeps the image cleaner's selection in step with the grid's badges. */
class ImagePresenter(val activity: ImageActivity) {
    fun updateSelection(path: String, selected: Boolean) {
        if (selected) activity.selectedImages.add(path) else activity.selectedImages.remove(path)
        activity.updateSelectionCount(activity.selectedImages.size)
    }
}
