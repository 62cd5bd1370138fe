/*
 * Wraps the single clue id used to request a clue's store detail.
 */
package com.meltara.quickpush.ui.clue.model.request

class ClueStoreDetailRequest(val clueId : String)
