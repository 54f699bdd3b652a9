/*
 * Supplies the Close label as a replaceable composable that needs a RowScope receiver.
 */
package com.brimevo.ui.shell

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

var ShellCloseText: @Composable RowScope.() -> Unit = {
    Text("Close")
}
