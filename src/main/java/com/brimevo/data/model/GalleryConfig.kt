package com.brimevo.data.model

import java.io.Serializable

enum class GalleryPlayMode { SEQUENTIAL, SHUFFLE }

enum class GalleryViewMode { GRID, LIST }

enum class GallerySortOrder { CUSTOM, NAME_ASC, NAME_DESC }

/** One picked image or video ([type] is IMAGE or VIDEO). */
data class GalleryItem(
    val id: String,
    val uri: String,
    val name: String,
    val type: AppType,
    val categoryId: String? = null,
) : Serializable

data class GalleryCategory(
    val id: String,
    val name: String,
) : Serializable

data class GalleryConfig(
    val items: List<GalleryItem>,
    val categories: List<GalleryCategory>,
    val playMode: GalleryPlayMode,
    val imageInterval: Int,
    val loop: Boolean,
    val autoPlay: Boolean,
    val shuffleOnLoop: Boolean,
    val defaultView: GalleryViewMode,
    val gridColumns: Int,
    val sortOrder: GallerySortOrder,
    val backgroundColor: String,
    val showThumbnailBar: Boolean,
    val showMediaInfo: Boolean,
    val orientation: SplashOrientation,
    val enableAudio: Boolean,
    val videoAutoNext: Boolean,
    val rememberPosition: Boolean,
) : Serializable
