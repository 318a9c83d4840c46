package app.exit

import app.config2.RemoteConfigHelper
import app.exit.model.ExitDialogType
import app.properties.JedyProperties as AppProperties

/** The exit dialog's type: remote config "exit_dialog_type" over the SDK property of that name (default none). */
class ExitDialogConfig {
    suspend fun getExitDialogType(): ExitDialogType {
        val local = AppProperties.getInstance().getString("exit_dialog_type", ExitDialogType.NONE.name)
        val name = RemoteConfigHelper.getString("exit_dialog_type", local)
        return ExitDialogType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: ExitDialogType.NONE
    }
}
