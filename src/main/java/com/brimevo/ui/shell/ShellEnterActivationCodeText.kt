/*
 * Supplies the enter-activation-code label as a replaceable composable that needs a RowScope
 * receiver.
 */
package com.brimevo.ui.shell

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

var ShellEnterActivationCodeText: @Composable RowScope.() -> Unit = {
    Text("输入激活码")
}
