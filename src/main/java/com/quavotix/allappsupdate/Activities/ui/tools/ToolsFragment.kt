/*
 * Tools screen that inflates fragment_tools and, once its view exists, gives the uninstaller,
 * app-usage and storage tiles each a ToolsClickListener that carries this fragment and a tile
 * index.
 */
package com.quavotix.allappsupdate.Activities.ui.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.newworking.BaseFragment
import tools.ToolsClickListener

/** The tools: uninstaller, app usage (after usage access) and storage cleaner (after storage access). */
class ToolsFragment : BaseFragment() {

    val permissionRequestCode = 2296

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tools, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The index is all that tells the three listeners apart, so each number must stay paired
        // with its tile: 0 uninstaller, 1 app usage, 2 storage.
        view.findViewById<View>(R.id.uninstallerTool).setOnClickListener(ToolsClickListener(this, 0))
        view.findViewById<View>(R.id.appUsageTool).setOnClickListener(ToolsClickListener(this, 1))
        view.findViewById<View>(R.id.storageTool).setOnClickListener(ToolsClickListener(this, 2))
    }
}
