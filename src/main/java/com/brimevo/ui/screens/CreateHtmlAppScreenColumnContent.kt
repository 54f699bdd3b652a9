/*
 * Renders the file-selection section of the HTML app creation form: a title, a hint and three file
 * slots for HTML, CSS and JS. Each slot reads its own MutableState for display, opens its own
 * picker launcher on select, and hands the same state to a separate handler for clear. Only the
 * HTML slot is marked required. The class must be invoked from composable code, and the
 * ColumnScope it receives is ignored.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Code
import androidx.compose.material.icons.outlined.Javascript
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.HtmlFile

/**
 * Holds one state and launcher pair per file kind; this class only reads the states, and any
 * change reaches them through the handler objects it builds.
 */
internal class CreateHtmlAppScreenColumnContent(
    private val htmlFileState: MutableState<HtmlFile?>,
    private val htmlPickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val cssFileState: MutableState<HtmlFile?>,
    private val cssPickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val jsFileState: MutableState<HtmlFile?>,
    private val jsPickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
) {

    // Content of the elevated card: the card's column scope is not used, the slots live in their own padded column
    @Composable
    operator fun invoke(elevatedCardScope: ColumnScope) {
        // Each state's value is read inside this composable, so the column recomposes whenever
        // a file is picked or cleared.
        Column(modifier = Modifier.padding(16.dp)) {
            // The title uses titleMedium, and the hint below it uses the smaller bodySmall style.
            Text(text = Strings.selectFiles, style = MaterialTheme.typography.titleMedium)
            Spacer(modifier = Modifier.height(8.dp))
            // The onSurfaceVariant color sets the hint apart from the title.
            Text(
                text = Strings.selectFilesHint,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // The 16 dp gap before the slots is wider than the 8 dp gap between title and hint.
            Spacer(modifier = Modifier.height(16.dp))

            // HTML 文件（必选）
            FileSlot(
                label = Strings.htmlFile,
                icon = Icons.Outlined.Code,
                file = htmlFileState.value,
                required = true,
                onSelect = CreateHtmlAppScreenHtmlPickerClick(htmlPickerLauncher),
                onClear = remember { CreateHtmlAppScreenHtmlFileReset(htmlFileState) }
            )

            // Each clear handler is wrapped in remember, so the same object survives
            // recomposition, while each select handler is built anew on every pass.
            Spacer(modifier = Modifier.height(12.dp))

            // CSS 文件（可选）
            FileSlot(
                label = Strings.cssFile,
                icon = Icons.Outlined.Palette,
                file = cssFileState.value,
                required = false,
                onSelect = CreateHtmlAppScreenCssPickerClick(cssPickerLauncher),
                onClear = remember { CreateHtmlAppScreenCssFileReset(cssFileState) }
            )

            // The same 12 dp spacing separates the CSS slot from the JS slot.
            Spacer(modifier = Modifier.height(12.dp))

            // JS 文件（可选）
            FileSlot(
                label = Strings.jsFile,
                icon = Icons.Outlined.Javascript,
                file = jsFileState.value,
                required = false,
                onSelect = CreateHtmlAppScreenJsPickerClick(jsPickerLauncher),
                onClear = remember { CreateHtmlAppScreenJsFileReset(jsFileState) }
            )
        }
    }
}
