/*
 * Turns each action plus the current state into a stream of effects, saving answers through the
 * repositories before reporting them. Loading combines seven repository streams into one effect of
 * lookup maps. The answer actions read those maps from state to find questions and validate input.
 * Submitting checks the current section's questions and, on the last section, gathers options that
 * require a task. Every branch subscribes on the io scheduler and delivers on the ui scheduler.
 */
package com.torvelia.xray.inspector.inspection.redux

import com.torvelia.xray.model.SelectAnswer
import com.torvelia.xray.model.TextAnswer
import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.checkInputErrors
import com.torvelia.xray.model.validateComment
import com.torvelia.xray.model.validatePhoto
import com.torvelia.xray.model.validateSelectedOptions
import com.torvelia.xray.repository.InspectionRepository
import com.torvelia.xray.repository.QuestionRepository
import com.torvelia.xray.repository.UserInputRepository
import com.torvelia.xray.util.di.RxSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class InspectionActor @Inject constructor(
    private val inspectionRepository: InspectionRepository,
    private val questionRepository: QuestionRepository,
    private val userInputRepository: UserInputRepository,
    private val schedulers: RxSchedulers
) : (InspectionState, InspectionAction) -> Observable<out InspectionEffect> {
    /**
     * The when expression picks one observable per action, and subscribeOn and observeOn apply to
     * whichever branch is chosen.
     */
    override fun invoke(state: InspectionState, action: InspectionAction): Observable<out InspectionEffect> = when (action) {
        is InspectionAction.Load -> Observables.combineLatest(
            inspectionRepository.getInspection(action.inspectionId),

            questionRepository.getSectionsByInspectionId(action.inspectionId),
            questionRepository.getQuestionsByInspectionId(action.inspectionId),
            questionRepository.getOptionsByInspectionId(action.inspectionId),
            questionRepository.getSelectAnswersByInspectionId(action.inspectionId),
            questionRepository.getTextAnswersByInspectionId(action.inspectionId),
            inspectionRepository.getPhotoAnswersByInspectionId(action.inspectionId)
        ) { inspection, sections, questions, options, selectedOptions, textAnswers, photoAnswers ->
            InspectionEffect.LoadedInspection(
                inspection = inspection,
                sections = sections.sortedBy { it.position },
                questionsBySectionId = questions.groupBy { it.sectionId },
                optionsByQuestionId = options.groupBy { it.questionId },
                optionIdsToQuestionIds = options.associate { it.id to it.questionId },
                checkedOptions = selectedOptions.flatMap { it.selectedOptions }.toSet(),
                inputCommentsByQuestionIds = textAnswers.associate { it.questionId to it.answer },
                photosByQuestionIds = photoAnswers.groupBy { it.parentId }
            )
        }
        is InspectionAction.SetSingleOptionAnswer -> Observable
            .fromCallable {
                // These lookups run inside fromCallable, so a missing option mapping or a null
                // inspection arrives as an error event on subscription, not as an exception from
                // invoke.
                SelectAnswer(
                    questionId = state.optionIdsToQuestionIds[action.optionId]!!,
                    inspectionId = state.inspection!!.id,
                    selectedOptions = setOf(action.optionId)
                )
            }
            .flatMap { selectAnswer ->
                questionRepository
                    .insertSingleOptionAnswer(selectAnswer)
                    .andThen(
                        Observable.just(InspectionEffect.SetOptionAnswer(
                            questionId = selectAnswer.questionId,
                            answerError = validateSelectedOptions(
                                state.optionsByQuestionId[selectAnswer.questionId],
                                state.checkedOptions + action.optionId
                            )
                        ))
                    )
            }
        is InspectionAction.SetMultiOptionAnswer -> Observable
            .fromCallable {
                // Only ids that belong to this option's question survive the intersect. Example:
                // options {1,2,3} and checkedOptions {1,5}. Checking 3 gives {1,3,5} ∩ {1,2,3} =
                // {1,3}. Unchecking 1 gives {5} ∩ {1,2,3} = empty.
                val questionId = state.optionIdsToQuestionIds[action.optionId]!!
                // The validation after the insert uses checkedOptions minus this option plus the
                // stored selection, so for this question it sees the set that was just written.
                SelectAnswer(
                    questionId = questionId,
                    inspectionId = state.inspection!!.id,
                    selectedOptions = state
                        .optionsByQuestionId[questionId]!!
                        .map { it.id }
                        .intersect(
                            if (action.checked) {
                                state.checkedOptions + action.optionId
                            } else {
                                state.checkedOptions - action.optionId
                            }
                        )
                )
            }
            .flatMap { selectAnswer ->
                questionRepository
                    .insertMultiOptionAnswer(selectAnswer)
                    .andThen(
                        Observable.just(InspectionEffect.SetOptionAnswer(
                            questionId = selectAnswer.questionId,
                            answerError = validateSelectedOptions(
                                state.optionsByQuestionId[selectAnswer.questionId],
                                state.checkedOptions - action.optionId + selectAnswer.selectedOptions
                            )
                        ))
                    )
            }
        is InspectionAction.SetAnswerComment -> {
            // Unlike the option branches, these lookups and the question search below run eagerly
            // when invoke is called. A null inspection or a missing question therefore throws from
            // invoke itself.
            val comment = TextAnswer(
                questionId = action.questionId,
                inspectionId = state.inspection!!.id,
                answer = action.comment
            )
            // The question is searched only among the current section's questions; an id from
            // another section makes first throw.
            val question = state
                .questionsBySectionId[state.sections[state.currentSectionIndex].id]!!
                .first { it.id == action.questionId }

            // The effect follows only after the insert completes; an insert error passes through
            // andThen and no effect is sent.
            questionRepository
                .insertQuestionTextAnswer(comment)
                .andThen(Observable.just(
                    InspectionEffect.SetCommentAnswer(
                        questionId = action.questionId,
                        answerError = validateComment(question, action.comment)
                    )
                ))
        }
        is InspectionAction.SetPhotoAnswer -> {
            // The stored local path is the internal copy's path; deletion matches on a uri's path.
            val photo = UserPhotoAnswer(action.questionId, action.uri.toString())
            // Adding a photo always reports a null error; no validation runs on this path.
            userInputRepository.insertLocalPhotoAnswer(photo, action.uri)
                .andThen(Observable.just(InspectionEffect.SetPhotoAnswer(action.questionId, null)))
        }
        is InspectionAction.DeletePhotoAnswer -> {
            // The uri's path is read eagerly with !!. Validation uses the photo list cached in
            // state with its first element dropped, so it counts one photo fewer; a question with
            // no cached photos passes null.
            userInputRepository
                .deletePhotoAnswerByLocalPath(action.uri.path!!)
                .andThen(Observable.just(
                    InspectionEffect.SetPhotoAnswer(
                        action.questionId,
                        answerError = validatePhoto(
                            state.questionsBySectionId[state.sections[state.currentSectionIndex].id]!!
                                .first { it.id == action.questionId },
                            state.photosByQuestionIds[action.questionId]?.drop(1)
                        ))
                ))
        }
        InspectionAction.SubmitAnswers ->
            Observable.fromCallable {
                // Only the current section's questions are checked, and linkedMapOf keeps the
                // error map in that section's question order.
                state.questionsBySectionId[state.sections[state.currentSectionIndex].id]
                    ?.let { questions ->
                        val errors = linkedMapOf(
                            *questions.map {
                                it.id to checkInputErrors(
                                    it,
                                    state.inputCommentsByQuestionIds[it.id],
                                    state.photosByQuestionIds[it.id],
                                    state.optionsByQuestionId[it.id],
                                    state.checkedOptions
                                )
                            }.toTypedArray()
                        )
                        // The section is valid only when every question's error collection is
                        // empty.
                        val isValid = errors.values.flatten().isEmpty()
                        // Task options are gathered only for a valid last section. With 3
                        // sections, index 2 gives 2 + 1 >= 3. They are taken across all sections,
                        // keeping each checked option whose requiresTask is set.
                        val taskOptions =
                            if (isValid && state.currentSectionIndex + 1 >= state.sections.size) {
                                state.questionsBySectionId.values.flatten().map { question ->
                                    state.optionsByQuestionId[question.id].orEmpty().filter {
                                        it.requiresTask && state.checkedOptions.contains(it.id)
                                    }
                                }.flatten()
                            } else {
                                // Null is sent for an invalid or non-last section, while an empty
                                // list means the last section had no task options.
                                null
                            }
                        InspectionEffect.ValidatedSectionAnswers(isValid, errors, taskOptions)
                    }
            }
        is InspectionAction.ShowAssignedTask -> Observable.just(
            InspectionEffect.ShowedAssignedTask(action.answerOption))
        // Both remaining actions emit one effect without calling any repository.
        InspectionAction.CloseInspection -> Observable.just(InspectionEffect.ClosedInspection)
    }.subscribeOn(schedulers.io).observeOn(schedulers.ui)
}
