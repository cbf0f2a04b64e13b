/*
 * Holds an update record's id, title, content and version number.
 */
package com.jalnovan.app.bearpop_up.bean

data class UpdationBean(var id: Int,
                        var title: String?,
                        var content: String?,
                        var version: Int?,)
