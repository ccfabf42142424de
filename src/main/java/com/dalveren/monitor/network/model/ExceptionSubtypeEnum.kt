package com.dalveren.monitor.network.model

/**
 * Kinds of tracker SDK exceptions reported by ExceptionMonitor; value is the reported sub_type.
 */
enum class ExceptionSubtypeEnum(val value: Int) {
    INIT_DATABASE(1),
    INSERT_DATABASE(2),
    QUERY_DATABASE(3),
    DELETE_DATABASE(4),
    QueryFromMemory(5),
    QueryMmap(6),
    OverSize(7),
}
