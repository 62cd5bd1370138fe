package com.meltara.quickpush.ui.store.model.bean

/**
 * A two-level category tree (store, search or settlement categories): parents in list, each with
 * its sub categories in children.
 */
class CategoryBean(val list: List<Category>) {

    /**
     * One parent category; code is sent as the parent code (pcode) of a filter.
     */
    class Category(val name: String, val code: Int, val children: List<Child>)

    /**
     * One sub category; code is what the picker returns as categoryCode.
     */
    class Child(val name: String, val code: Int)
}
