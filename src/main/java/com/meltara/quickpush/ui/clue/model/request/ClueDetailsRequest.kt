/*
 * Wraps the single clue id used to request clue details.
 */
package com.meltara.quickpush.ui.clue.model.request

class ClueDetailsRequest(val clueId: String)
