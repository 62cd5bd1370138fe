package com.meltara.quickpush.ui.work.model.bean

/**
 * Entry permissions of the workbench; no member is read in the tree (its screen is missing).
 */
class ActivityPermissionBean
