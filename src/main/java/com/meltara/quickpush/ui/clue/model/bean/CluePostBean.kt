package com.meltara.quickpush.ui.clue.model.bean

/**
 * The contact positions to pick from when adding a clue (no reader in the tree yet).
 */
class CluePostBean(val list: List<Post>) {

    /**
     * One position: its code and display name.
     */
    class Post(val code: Int, val name: String)
}
