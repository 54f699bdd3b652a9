/*
 * Draws one slot in an outlined card: an icon, the label, and either the picked file's name or a
 * placeholder below it. A required slot gets an asterisk after its label. The clear button appears
 * only while a file is present, and the choose button is always shown. Picking and clearing are
 * done entirely by the callbacks the slot is given.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.HtmlFile

/** One picked file: its label, the file's name once picked, a pick button and a clear button. */
@Composable
internal fun FileSlot(label: String, icon: ImageVector, file: HtmlFile?, required: Boolean, onSelect: () -> Unit, onClear: () -> Unit) {
    OutlinedCard(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, modifier = Modifier.padding(end = 12.dp))
            // weight(1f) lets the text take all the width the buttons leave, which pushes the
            // buttons to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                // For example, a required slot labelled "HTML" reads "HTML *".
                Text(if (required) "$label *" else label, style = MaterialTheme.typography.bodyLarge)
                Text(file?.name ?: Strings.noFileSelected, style = MaterialTheme.typography.bodySmall)
            }
            if (file != null) {
                // The description joins the clear word with the slot label, so a screen reader can
                // tell one slot's clear button from another's.
                IconButton(onClick = onClear) { Icon(Icons.Default.Close, contentDescription = "${Strings.clear} $label") }
            }
            TextButton(onClick = onSelect) { Text("${Strings.choose} $label") }
        }
    }
}
