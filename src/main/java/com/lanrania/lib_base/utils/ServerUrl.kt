package com.lanrania.lib_base.utils

/**
 * The one server setting: the system property "app.server", a base address such as
 * http://127.0.0.1:8080/. When it is set, every server URL the app builds keeps its path and query
 * but takes its scheme, host and port from it; when it is unset, URLs are used as given.
 */
object ServerUrl {

    @JvmStatic
    fun of(url: String): String {
        // Trailing slashes are dropped so joining with the kept path leaves exactly one slash. A
        // url without "://" is treated as starting at the host.
        val base = System.getProperty("app.server")?.trimEnd('/') ?: return url
        val rest = url.substringAfter("://")
        val slash = rest.indexOf('/')
        // Everything from the first '/' after the host is kept, query included. A url with nothing
        // after the host gets "/".
        return base + if (slash < 0) "/" else rest.substring(slash)
    }
}
