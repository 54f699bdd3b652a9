/*
 * Button content lambda with a RowScope receiver that shows the localized update-later label, read
 * from Strings.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

internal val AboutScreenBtnUpdateLaterText: @Composable RowScope.() -> Unit = { Text(Strings.updateLater) }
