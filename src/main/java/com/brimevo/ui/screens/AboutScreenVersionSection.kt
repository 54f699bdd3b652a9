package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

// 版本更新内容
internal val AboutScreenVersionSection: @Composable ColumnScope.() -> Unit = {
    ChangeItem("✨", Strings.bootAutoStartAndScheduled)
    ChangeItem("💾", Strings.dataBackupExportImport)
    ChangeItem("✨", Strings.fullscreenStatusBarOverlay)
}
