package com.torvelia.xray.executor.tasks.redux

// Dataclass для хранения списков заданий по датам, каждая дата представлена отдельным списком
data class Tasks(
  val created: List<DailyTasks> = emptyList(),
  val started: List<DailyTasks> = emptyList(),
  val finished: List<DailyTasks> = emptyList()
)
