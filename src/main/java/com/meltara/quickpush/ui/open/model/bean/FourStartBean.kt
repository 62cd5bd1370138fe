package com.meltara.quickpush.ui.open.model.bean

/**
 * Reply to the four-element card check; callers only react to its arrival.
 */
class FourStartBean
