/*
 * Declares reads of sections, questions, answer options and inspection answers as Observables, and
 * writes as Completables, all in model types.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.AnswerOption
import com.torvelia.xray.model.InspectionAnswer
import com.torvelia.xray.model.Question
import com.torvelia.xray.model.Section
import com.torvelia.xray.model.SelectAnswer
import com.torvelia.xray.model.TextAnswer
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Repository for managing forms, questions, and all child items, including answers for inspections.
 */
interface QuestionRepository {

    fun replaceSections(sections: List<Section>): Completable

    fun getSectionsByInspectionId(inspectionId: String): Observable<List<Section>>

    fun getQuestionsBySectionId(sectionId: String): Observable<List<Question>>

    /**
     * InspectionRepositoryImpl switchMaps over this stream to find photo answers, so each emission
     * here triggers a new photo query there.
     */
    fun getQuestionsByInspectionId(inspectionId: String): Observable<List<Question>>

    fun getOptionsByInspectionId(inspectionId: String): Observable<List<AnswerOption>>

    fun getQuestion(questionId: String): Observable<Question>

    fun insertQuestions(questions: List<Question>): Completable

    fun insertQuestion(question: Question): Completable

    fun insertOptions(options: List<AnswerOption>): Completable

    fun getTextAnswersBySectionId(sectionId: String): Observable<List<TextAnswer>>

    fun getTextAnswersByInspectionId(inspectionId: String): Observable<List<TextAnswer>>

    /**
     * Returns answers as the general InspectionAnswer type, unlike the text- and select-specific
     * reads beside it.
     */
    fun getUserAnswersBySectionId(sectionId: String): Observable<List<InspectionAnswer>>

    fun getUserAnswersByInspectionId(inspectionId: String): Observable<List<InspectionAnswer>>

    fun getSelectAnswersBySectionId(sectionId: String): Observable<List<SelectAnswer>>

    fun getSelectAnswersByInspectionId(inspectionId: String): Observable<List<SelectAnswer>>

    fun deleteUserAnswersByInspectionId(inspectionId: String): Completable

    fun insertQuestionTextAnswer(textAnswer: TextAnswer): Completable

    fun replaceUserAnswer(answer: InspectionAnswer): Completable

    /**
     * Kept apart from insertMultiOptionAnswer; at the DAO level, single-option storage clears the
     * question's earlier selections in that inspection before inserting, while a plain select
     * insert only adds or replaces one row.
     */
    fun insertSingleOptionAnswer(selectAnswer: SelectAnswer): Completable

    fun insertMultiOptionAnswer(selectAnswer: SelectAnswer): Completable

}
