package com.brimevo.ui.webview

enum class ConsoleLevel { LOG, WARN, ERROR, DEBUG }

/** One console message of the page, or the result of a script run from the console panel. */
data class ConsoleLogEntry(val level: ConsoleLevel, val message: String)
