package app.language

import android.view.View

/**
 * The view binding of the language screen and of its rows: the root and four child views in the
 * slots the screen reads (first to fourth).
 */
class SlotBinding(val root: View, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) {

    /** Screen form: the root, then ad placeholder, back button, done button and list. */
    constructor(root: View, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(root, first, second, third, fourth)

    /** Row form: the root is the first slot, then the selected mark, the flag and the name. */
    constructor(first: View, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(first, first, second, third, fourth)
}
