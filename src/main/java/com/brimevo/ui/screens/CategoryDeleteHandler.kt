/*
 * Removes a category from the category list and detaches its items, so no item is left pointing at
 * the deleted category id.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.data.model.GalleryCategory
import com.brimevo.data.model.GalleryItem

class CategoryDeleteHandler(
    private val categories: MutableState<List<GalleryCategory>>,
    private val galleryItems: MutableState<List<GalleryItem>>
) : (GalleryCategory) -> Unit {
    override fun invoke(cat: GalleryCategory) {
        // Matching is by id, so every entry sharing that id is dropped, and an unknown id leaves
        // the list unchanged.
        categories.value = categories.value.filter { 
            it.id != cat.id 
        }
        // Items of the removed category become uncategorized
        galleryItems.value = galleryItems.value.map { 
            if (it.categoryId == cat.id) {
                it.copy(categoryId = null)
            } else {
                it
            }
        }
    }
}
