package com.brimevo.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brimevo.R
import androidx.compose.ui.res.stringResource
import com.brimevo.core.i18n.Strings

/** The About dialog: version, change list, the store link with copy and open, OK and Update later. */
@Composable
internal fun AboutScreen(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val version = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
    val link = "market://details?id=${context.packageName}"
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.app_name)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("${Strings.version} $version", style = MaterialTheme.typography.titleMedium)
                    Box(Modifier.background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))) { AboutScreenLatestTagText() }
                }
                Column(content = AboutScreenVersionSection)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(link, style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f))
                    IconButton(onClick = {
                        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                            .setPrimaryClip(ClipData.newPlainText(link, link))
                    }, content = AboutScreenCopyIcon18)
                    IconButton(onClick = {
                        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
                    }, content = AboutScreenOpenInNewIcon18)
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss, content = AboutScreenBtnOkText) },
        dismissButton = { TextButton(onClick = onDismiss, content = AboutScreenBtnUpdateLaterText) },
    )
}
