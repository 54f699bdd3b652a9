/*
 * Renders one console input row: a monospace ">" prompt, a single-line text field bound to the
 * shared scriptInput state, and a run button. Every keystroke is written straight into
 * scriptInput, so whoever owns that state always sees the current text. Pressing the button hands
 * the text to onRunScript and then empties the field. The class implements a composable function
 * type, so an instance can be passed wherever a composable lambda is expected.
 */
package com.brimevo.ui.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 控制台面板 - 脚本输入行内容
 * 输入框和执行按钮一行
 */
internal class ConsolePanelRowContent(
    private val primary: Color,
    private val onRunScript: (String) -> Unit,
    private val scriptInput: MutableState<String>,
) : @Composable () -> Unit {
    /**
     * Reading scriptInput.value here subscribes this row to the state, so any write to it, from
     * typing or from outside, recomposes the row.
     */
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                ">",
                color = primary,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
                modifier = Modifier.padding(end = 8.dp)
            )
            // weight(1f) lets the field take all the width left after the prompt, the spacer and
            // the button.
            OutlinedTextField(
                value = scriptInput.value,
                onValueChange = { scriptInput.value = it },
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                placeholder = { Text("输入JavaScript代码...") },
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The text is passed to onRunScript before it is cleared; reversing the two steps
            // would send an empty string. The button stays disabled while the input is blank, so "
            // " never reaches onRunScript from here.
            FilledTonalIconButton(
                onClick = {
                    onRunScript(scriptInput.value)
                    scriptInput.value = ""
                },
                enabled = scriptInput.value.isNotBlank(),
            ) {
                Icon(Icons.Outlined.PlayArrow, contentDescription = "执行")
            }
        }
    }
}
