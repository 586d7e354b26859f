package com.lanrania.permission.data

/**
 * A group of permissions requested together, with the name and tip shown while asking.
 */
data class PermissionParis(val name: String, val requestTip: String, val list: List<String>)
