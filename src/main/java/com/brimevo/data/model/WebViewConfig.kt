package com.brimevo.data.model

import java.io.Serializable

enum class ScriptRunTime { DOCUMENT_START, DOCUMENT_END, DOCUMENT_IDLE }

data class UserScript(
    val name: String,
    val code: String,
    val runAt: ScriptRunTime,
) : Serializable

data class WebViewConfig(
    val enableZoom: Boolean = false,
    val hideToolbar: Boolean = false,
    val swipeRefreshEnabled: Boolean = false,
    val showPipButton: Boolean = false,
    val noImageMode: Boolean = false,
    val geolocationEnabled: Boolean = false,
    val disableDrag: Boolean = false,
    val enableSafeArea: Boolean = false,
    val userScripts: List<UserScript> = emptyList(),
) : Serializable
