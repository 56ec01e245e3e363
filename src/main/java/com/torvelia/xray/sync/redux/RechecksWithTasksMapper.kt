/*
 * Stores the API's rechecks with their tasks, plus all photo and text answers, running the three
 * repository writes concurrently.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.api.Api
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class RechecksWithTasksMapper(private val outer: RechecksSyncCompletable) :
        Function<List<Api.RechecksWithTasks>, CompletableSource> {

    override fun apply(rechecksWithTasks: List<Api.RechecksWithTasks>): CompletableSource {
        // An empty list skips every write.
        if (rechecksWithTasks.isEmpty()) {
            return Completable.complete()
        }

        return Completable.mergeArray(
                outer.actor.recheckRepository.replaceRechecksWithTasksByParentRecheckId(rechecksWithTasks
                        .map { item ->
                            // keyed by the id of the most recently created recheck
                            val recheckId = item.rechecks.sortedBy { it.createdAtMillis }.last().id

                            // Each group becomes recheckId to (rechecks, tasks): rechecks created
                            // at 100 and 250 are keyed by the 250 one's id. A group with no
                            // rechecks makes last() throw, and toMap keeps the later group when
                            // ids repeat.
                            recheckId to (item.rechecks to item.tasks)
                        }
                        .toMap()
                ),
                outer.actor.userInputRepository.insertPhotoAnswers(rechecksWithTasks.map { it.photoAnswers }.flatten()),
                outer.actor.userInputRepository.insertTextAnswers(rechecksWithTasks.map { it.textAnswers }.flatten())
        )
    }
}
