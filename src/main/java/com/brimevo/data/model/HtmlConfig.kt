package com.brimevo.data.model

import java.io.Serializable

/** A picked file, copied into the app's files at [path]. */
data class HtmlFile(
    val name: String,
    val path: String,
) : Serializable

data class HtmlConfig(
    val entryFile: String,
    val htmlFiles: List<HtmlFile>,
    val enableJavaScript: Boolean,
    val enableLocalStorage: Boolean,
    val landscapeMode: Boolean,
) : Serializable

data class MediaConfig(
    val mediaPath: String,
    val enableAudio: Boolean,
    val loop: Boolean,
    val autoPlay: Boolean,
    val fillScreen: Boolean,
    val orientation: SplashOrientation,
) : Serializable
