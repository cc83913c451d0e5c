/*
 * Serializable news item where title, url and date have no defaults and type defaults to
 * NewsOrTips.NEWS.value.
 */
package br.com.garlebex.roadcardapp.data.model

import java.io.Serializable

data class News(
    val id: Int = 0,
    val title: String?,
    val url: String?,
    val date: String?,
    val text: String = "",
    val isOnS3: String? = "",
    val imageUrl: String? = "",
    val type: String = NewsOrTips.NEWS.value
): Serializable
