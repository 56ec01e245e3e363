/*
 * Syncs user answers in two sequential phases: local answers for every current inspection, then
 * remote-only photo answers, each saved locally.
 */
package com.torvelia.xray.sync.redux

import io.reactivex.Completable

class UserAnswersSyncCompletable(val actor: SyncActor) : () -> Completable {
    override fun invoke(): Completable {
        // andThen starts the photo phase only after every inspection's local answers finish;
        // take(1) on both reads a single snapshot so the Completable can end.
        return actor.inspectionRepository.getInspections()
            .take(1)
            .flatMap(InspectionListFlatten)
            .flatMapCompletable(LocalAnswersMapper(this))
            .andThen(
                actor.userInputRepository.getPhotoAnswers()
                    .take(1)
                    .flatMap(UserPhotoAnswersToObservable)
                    .filter(RemoteOnlyPhotoPredicate)
                    .flatMapCompletable(PhotoAnswerUpload(this))
            )
    }
}
