/*
 * Joins values into one CSV row with no line ending. Every field is quoted and embedded quotes are
 * doubled, while null becomes an empty field, so a"b followed by null gives "a""b","". An empty
 * list gives an empty string.
 */
package com.dalveren.app.util

object CsvUtils {

    @JvmStatic
    fun toCsvLine(values: List<String?>): String {
        return buildString {
            values.forEachIndexed { index, value ->
                if (index != 0) {
                    append(',')
                }

                append('"')
                append(escapeCsv(value.orEmpty()))
                append('"')
            }
        }
    }

    private fun escapeCsv(value: String): String {
        return if (value.contains("\"")) {
            value.replace("\"", "\"\"")
        } else {
            value
        }
    }
}
