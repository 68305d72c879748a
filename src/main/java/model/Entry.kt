package model

import kotlinx.serialization.Serializable

/** One call of the call history, as the export file keeps it. */
@Serializable
data class Entry(
    val number: String,
    val name: String,
    val date: Long,
    val duration: Int,
    val type: Int
)
