package com.meltara.quickpush.ui.datacenter.model.request

/**
 * Body of the data-center KPI query; no caller in the tree sets a field, so it is sent as {}.
 */
class StoreDataRequest
