package com.meltara.quickpush.ui.open.model.bean

/**
 * Region tree for the address picker (no reader in the tree yet; shape from the API notes): province, city, district.
 */
class AddressBean(
    val list: List<Area>
) {
    /**
     * One region with its sub-regions; children is null or empty at the last level.
     */
    class Area(
        val code: String,
        val name: String,
        val children: List<Area>?
    )
}
