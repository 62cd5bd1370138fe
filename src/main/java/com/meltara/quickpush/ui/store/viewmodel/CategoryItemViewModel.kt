package com.meltara.quickpush.ui.store.viewmodel

import com.meltara.quickpush.ui.store.model.bean.CategoryRepository

/**
 * One row of the category picker lists; the rows bind its name.
 */
class CategoryItemViewModel(val repository: CategoryRepository) {

    val name: String?
        get() = repository.type

    val storeName: String?
        get() = repository.type
}
