package com.brimevo.data.model

import java.io.Serializable

enum class AppType { HTML, IMAGE, VIDEO, GALLERY }

enum class SplashOrientation { PORTRAIT, LANDSCAPE }

/** A created app; kept by [com.brimevo.data.WebAppStore]. */
data class WebApp(
    val id: String,
    val name: String,
    val type: AppType,
    val iconUri: String? = null,
    val themeType: String = "",
    val htmlConfig: HtmlConfig? = null,
    val mediaConfig: MediaConfig? = null,
    val galleryConfig: GalleryConfig? = null,
    val webViewConfig: WebViewConfig = WebViewConfig(),
    val splashConfig: SplashConfig = SplashConfig(),
    val activationCodes: List<String> = emptyList(),
) : Serializable

/** Splash video played before the page; no video path means no splash. */
data class SplashConfig(
    val videoPath: String? = null,
    val enableAudio: Boolean = false,
) : Serializable
