package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.data.model.GalleryCategory
import com.brimevo.data.model.GalleryItem

class CategoryDeleteHandler(
    private val categories: MutableState<List<GalleryCategory>>,
    private val galleryItems: MutableState<List<GalleryItem>>
) : (GalleryCategory) -> Unit {
    /**
     * Drops every category sharing this id; an unknown id changes nothing.
     */
    override fun invoke(cat: GalleryCategory) {
        val targetCategory = cat
        val selectedCategories = ArrayList(categories.value.filter { 
            it.id != targetCategory.id 
        })
        categories.value = selectedCategories.toList()
        // Items of the removed category become uncategorized
        galleryItems.value = galleryItems.value.map { 
            if (it.categoryId == targetCategory.id) {
                it.copy(categoryId = null)
            } else {
                it
            }
        }
    }
}
