package com.lanrania.module_jj.bean

/**
 * One gold-knowledge entry, as listed in assets/expand_knowledge.json.
 */
data class ExpandBean(
    val title: String,
    val content: String
)
