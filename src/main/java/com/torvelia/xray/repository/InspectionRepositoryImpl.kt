/*
 * Implements InspectionRepository over an inspection DAO and a user-input DAO, mapping storage
 * rows to model objects on the way out and back on the way in. Photo answers for an inspection
 * take two steps: QuestionRepository supplies its questions, whose ids then select the photo rows.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.PhotoAnswer
import com.torvelia.xray.model.UserPhotoAnswer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InspectionRepositoryImpl @Inject constructor(
        private val dao: InspectionDao,
        private val questionRepository: QuestionRepository,
        private val userInputDao: UserInputDao
) : InspectionRepository {

    /**
     * andThen starts the replace only after the delete completes and skips it if the delete fails,
     * so stored inspections end up matching the ids in the given list.
     */
    override fun replaceInspections(inspections: List<Inspection>): Completable =
            dao.deleteInspectionsByIdsExcept(inspections.map { it.id })
                    .andThen(dao.replaceInspections(inspections.map { it.toDbInspection() }))

    override fun updateInspectionState(inspectionId: String, state: Inspection.State): Completable =
            dao.updateInspectionState(inspectionId, state)

    override fun getInspection(inspectionId: String): Observable<Inspection> =
            dao.getInspection(inspectionId).map { it.toInspection() }

    override fun getInspections(): Observable<List<Inspection>> =
            dao.getInspections().map { it.map { it.toInspection() } }

    override fun deleteInspection(inspection: Inspection): Single<Unit> =
            dao.deleteInspection(inspection.toDbInspection())

    // region PhotoFile

    override fun getFileAnswers(): Observable<List<PhotoAnswer>> =
            dao.getFileAnswers().map { it.map { it.toFileAnswer() } }

    /**
     * switchMap drops the previous photo query each time the question list emits again, so results
     * follow the latest question ids.
     */
    override fun getPhotoAnswersByInspectionId(inspectionId: String): Observable<List<UserPhotoAnswer>> =
            questionRepository.getQuestionsByInspectionId(inspectionId).switchMap { questions ->
                userInputDao.getPhotoAnswersByParentIds(questions.map { question -> question.id })
                        .map { photos -> photos.map { it.toPhotoAnswer() } }
            }

// endregion

}
