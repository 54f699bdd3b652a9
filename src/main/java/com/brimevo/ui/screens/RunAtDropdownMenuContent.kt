/*
 * Renders the run-time picker inside an exposed dropdown box. A read-only field shows the label
 * for runAt, and a menu lists every ScriptRunTime constant. Both states belong to the caller.
 * Picking an item writes runAt and closes the menu; dismissing only closes it. invoke needs the
 * box's scope for the anchor and the menu.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.ScriptRunTime

/**
 * DropdownMenu BoxScope → MenuAnchor → DropdownMenu
 */
@OptIn(ExperimentalMaterial3Api::class)
class RunAtDropdownMenuContent(
    private val runAt: MutableState<ScriptRunTime>,
    private val runAtExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // The when has no else, so a new ScriptRunTime constant will not compile until it gets a
        // label here and in the menu below.
        val runAtLabel = when (runAt.value) {
            ScriptRunTime.DOCUMENT_START -> Strings.runTimeDocStart
            ScriptRunTime.DOCUMENT_END -> Strings.runTimeDocEnd
            ScriptRunTime.DOCUMENT_IDLE -> Strings.runTimeDocIdle
        }
        // The field is read-only and ignores edits. menuAnchor marks it as the element the menu is
        // placed against.
        OutlinedTextField(
            value = runAtLabel,
            label = { Text(Strings.runAt) },
            onValueChange = {},
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = runAtExpanded.value) },
            readOnly = true,
            modifier = with(scope) { Modifier.fillMaxWidth().menuAnchor() }
        )
        // remember keeps one lambda across recompositions, so onDismissRequest receives a stable
        // reference.
        val closeMenu = remember { { runAtExpanded.value = false } }
        scope.ExposedDropdownMenu(
            expanded = runAtExpanded.value,
            onDismissRequest = closeMenu,
            content = {
                ScriptRunTime.values().forEach { time ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                when (time) {
                                    // Keep this mapping identical to the field's, or an item's
                                    // text will differ from the label shown once it is picked.
                                    ScriptRunTime.DOCUMENT_START -> Strings.runTimeDocStart
                                    ScriptRunTime.DOCUMENT_END -> Strings.runTimeDocEnd
                                    ScriptRunTime.DOCUMENT_IDLE -> Strings.runTimeDocIdle
                                }
                            )
                        },
                        onClick = {
                            runAt.value = time
                            runAtExpanded.value = false
                        }
                    )
                }
            }
        )
    }
}
