/*
 * Declares Room queries for sections, questions, answer options and the four answer kinds (text,
 * photo, select, date). Sections reach inspections through the DbSectionToInspectionId link table,
 * and questions reach inspections through their section. Inspection-level question and option
 * reads therefore join through that table, while section-level answer reads use a subquery on the
 * question table. Reads return Observables that Room re-emits when the queried tables change;
 * writes return Completables. insertSingleOptionAnswer is the one method with a body, chaining a
 * delete and an insert inside a transaction.
 */
package com.torvelia.xray.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Data obj for managing forms.
 */
@Dao
interface QuestionDao {

    // region Question/Form

    @Query("""SELECT * FROM ${ DbSection.TABLE_NAME }, ${ DbSectionToInspectionId.TABLE_NAME }
        WHERE ${ DbSection.TABLE_NAME }.id = ${ DbSectionToInspectionId.TABLE_NAME }.sectionId AND
        ${ DbSectionToInspectionId.TABLE_NAME }.inspectionId = :inspectionId
        ORDER BY ${ DbSection.TABLE_NAME }.${ DbSection.COLUMN_POSITION }
""")
    /**
     * Keeps only sections linked to the given inspection and sorts them by their position column,
     * so the list order follows the stored positions.
     */
    fun getSectionsByInspectionId(inspectionId: String): Observable<List<DbSection>>

    @Query("SELECT * FROM ${ DbQuestion.TABLE_NAME } WHERE ${ DbQuestion.COLUMN_SECTION_ID } = :sectionId")
    fun getQuestionsBySectionId(sectionId: String): Observable<List<DbQuestion>>

    @Query("""SELECT * FROM ${ DbQuestion.TABLE_NAME }, ${ DbSectionToInspectionId.TABLE_NAME }
            WHERE ${ DbQuestion.TABLE_NAME }.${ DbQuestion.COLUMN_SECTION_ID } = ${ DbSectionToInspectionId.TABLE_NAME }.sectionId AND ${ DbSectionToInspectionId.TABLE_NAME }.inspectionId = :inspectionId
    """)
    /**
     * Questions are matched through their section's link rows, so a section linked to the
     * inspection contributes all its questions, and a question appears once per matching link row.
     */
    fun getQuestionsByInspectionId(inspectionId: String): Observable<List<DbQuestion>>

    @Query("SELECT * FROM ${ DbAnswerOption.TABLE_NAME }, ${ DbSectionToInspectionId.TABLE_NAME }, ${ DbQuestion.TABLE_NAME } " +
            "WHERE ${ DbSectionToInspectionId.TABLE_NAME }.${ DbSectionToInspectionId.COLUMN_INSPECTION_ID } = :inspectionId AND " +
                "${ DbSectionToInspectionId.TABLE_NAME }.${ DbSectionToInspectionId.COLUMN_SECTION_ID } = ${ DbQuestion.TABLE_NAME }.${DbQuestion.COLUMN_SECTION_ID} AND " +
                "${ DbQuestion.TABLE_NAME }.${ DbQuestion.COLUMN_ID } = ${ DbAnswerOption.TABLE_NAME }.${ DbAnswerOption.COLUMN_QUESTION_ID }")
    /**
     * Joins link rows to questions by section and questions to options by question id, returning
     * every option of every question in the inspection's sections.
     */
    fun getOptionsByInspectionId(inspectionId: String): Observable<List<DbAnswerOption>>

    @Query("SELECT * FROM ${ DbQuestion.TABLE_NAME } WHERE ${ DbQuestion.COLUMN_ID } =:questionId")
    fun getQuestion(questionId: String): Observable<DbQuestion>

    @Query("SELECT * FROM ${ DbTextAnswer.TABLE_NAME } " +
            "WHERE ${ DbTextAnswer.COLUMN_INSPECTION_ID } = :inspectionId")
    /**
     * The four inspection-level answer reads filter directly on the answer table's inspection id
     * column, with no join.
     */
    fun getTextAnswersByInspectionId(inspectionId: String): Observable<List<DbTextAnswer>>

    @Query("SELECT * FROM ${ DbPhotoAnswer.TABLE_NAME } " +
            "WHERE ${ DbPhotoAnswer.COLUMN_INSPECTION_ID } = :inspectionId")
    fun getPhotoAnswersByInspectionId(inspectionId: String): Observable<List<DbPhotoAnswer>>

    @Query("SELECT * FROM ${ DbSelectAnswer.TABLE_NAME } " +
            "WHERE ${ DbSelectAnswer.COLUMN_INSPECTION_ID } = :inspectionId")
    fun getSelectAnswersByInspectionId(inspectionId: String): Observable<List<DbSelectAnswer>>

    @Query("SELECT * FROM ${ DbDateAnswer.TABLE_NAME } " +
            "WHERE ${ DbDateAnswer.COLUMN_INSPECTION_ID } = :inspectionId")
    fun getUserDateAnswersByInspectionId(inspectionId: String): Observable<List<DbDateAnswer>>

    @Query("SELECT * FROM ${ DbTextAnswer.TABLE_NAME } " +
            "WHERE ${ DbTextAnswer.COLUMN_QUESTION_ID } IN (SELECT ${ DbQuestion.COLUMN_ID } FROM ${ DbQuestion.TABLE_NAME } WHERE ${ DbQuestion.COLUMN_SECTION_ID } = :sectionId)")
    /**
     * Answers are matched by question id against all questions in the section, with no inspection
     * filter, so answers from every inspection that shares the section are returned.
     */
    fun getTextAnswersBySectionId(sectionId: String): Observable<List<DbTextAnswer>>

    @Query("SELECT * FROM ${ DbPhotoAnswer.TABLE_NAME } " +
            "WHERE ${ DbPhotoAnswer.COLUMN_QUESTION_ID } IN (SELECT ${ DbQuestion.COLUMN_ID } FROM ${ DbQuestion.TABLE_NAME } WHERE ${ DbQuestion.COLUMN_SECTION_ID } = :sectionId)")
    fun getPhotoAnswersBySectionId(sectionId: String): Observable<List<DbPhotoAnswer>>

    @Query("SELECT * FROM ${ DbSelectAnswer.TABLE_NAME } " +
            "WHERE ${ DbSelectAnswer.COLUMN_QUESTION_ID } IN (SELECT ${ DbQuestion.COLUMN_ID } FROM ${ DbQuestion.TABLE_NAME } WHERE ${ DbQuestion.COLUMN_SECTION_ID } = :sectionId)")
    fun getSelectAnswersBySectionId(sectionId: String): Observable<List<DbSelectAnswer>>

    @Query("SELECT * FROM ${ DbDateAnswer.TABLE_NAME } " +
            "WHERE ${ DbDateAnswer.COLUMN_QUESTION_ID } IN (SELECT ${ DbQuestion.COLUMN_ID } FROM ${ DbQuestion.TABLE_NAME } WHERE ${ DbQuestion.COLUMN_SECTION_ID } = :sectionId)")
    fun getUserDateAnswersBySectionId(sectionId: String): Observable<List<DbDateAnswer>>

    /**
     * Returns photo answers of all inspections, unfiltered.
     */
    @Query("SELECT * FROM ${ DbPhotoAnswer.TABLE_NAME }")
    fun getPhotoAnswers(): Observable<List<DbPhotoAnswer>>

    /**
     * Every photo row with this local path gets the new file id, so rows sharing a path are
     * updated together.
     */
    @Query("UPDATE ${ DbPhotoAnswer.TABLE_NAME } SET ${ DbPhotoAnswer.COLUMN_FILE_ID } = :fileId WHERE ${ DbPhotoAnswer.COLUMN_LOCAL_PATH } = :localPath")
    fun updatePhotoAnswerFileId(localPath: String, fileId: String): Completable

    /**
     * Removes every photo row with this local path, in any inspection.
     */
    @Query("DELETE FROM ${ DbPhotoAnswer.TABLE_NAME } WHERE ${ DbPhotoAnswer.COLUMN_LOCAL_PATH } = :localPath")
    fun deletePhotoAnswerByLocalPath(localPath: String): Completable

    /**
     * Clears the whole section table; link rows, questions and options are not touched by this
     * statement.
     */
    @Query("DELETE FROM ${ DbSection.TABLE_NAME }")
    fun clearSections(): Completable

    /**
     * Removes this question's selections in the given inspection only.
     */
    @Query("DELETE FROM ${ DbSelectAnswer.TABLE_NAME } WHERE ${ DbSelectAnswer.COLUMN_QUESTION_ID } = :questionId " +
            "AND ${ DbSelectAnswer.COLUMN_INSPECTION_ID } = :inspectionId")
    fun deleteSelectedAnswersByQuestionId(questionId: String, inspectionId: String): Completable

    @Query("DELETE FROM ${ DbPhotoAnswer.TABLE_NAME } " +
            "WHERE ${ DbPhotoAnswer.COLUMN_INSPECTION_ID } = :inspectionId")
    /**
     * Each of these four deletes clears one answer kind for the inspection; removing all of an
     * inspection's answers takes all four.
     */
    fun deleteUserFileAnswersByInspectionId(inspectionId: String): Completable

    @Query("DELETE FROM ${ DbSelectAnswer.TABLE_NAME } " +
            "WHERE ${ DbSelectAnswer.COLUMN_INSPECTION_ID } = :inspectionId")
    fun deleteUserSelectAnswersByInspectionId(inspectionId: String): Completable

    @Query("DELETE FROM ${ DbTextAnswer.TABLE_NAME } " +
            "WHERE ${ DbTextAnswer.COLUMN_INSPECTION_ID } = :inspectionId")
    fun deleteUserTextAnswersByInspectionId(inspectionId: String): Completable

    @Query("DELETE FROM ${ DbDateAnswer.TABLE_NAME } " +
            "WHERE ${ DbDateAnswer.COLUMN_INSPECTION_ID } = :inspectionId")
    fun deleteUserDateAnswersByInspectionId(inspectionId: String): Completable

    // endregion

    // region Insertions


    @Insert(onConflict = REPLACE)
    fun insertSections(sections: List<DbSection>): Completable

    /**
     * With REPLACE, inserting a row whose key already exists replaces the stored row instead of
     * failing, which is how these insert methods also update.
     */
    @Insert(onConflict = REPLACE)
    fun insertSectionsToInspections(sectionsToInspections: List<DbSectionToInspectionId>): Completable

    @Insert(onConflict = REPLACE)
    fun insertQuestions(questions: List<DbQuestion>): Completable

    @Insert(onConflict = REPLACE)
    fun insertQuestion(question: DbQuestion): Completable

    @Insert(onConflict = REPLACE)
    fun insertOptions(options: List<DbAnswerOption>): Completable

    @Insert(onConflict = REPLACE)
    fun insertTextAnswer(textAnswer: DbTextAnswer): Completable

    @Insert(onConflict = REPLACE)
    fun insertPhotoAnswer(photoAnswer: DbPhotoAnswer): Completable

    @Insert(onConflict = REPLACE)
    fun insertSelectAnswer(selectAnswer: DbSelectAnswer): Completable

    /**
     * The method returns nothing, so blockingAwait is what actually subscribes the chain; without
     * it neither statement would run. It also blocks the calling thread until both finish, and the
     * Transaction annotation wraps the delete and the insert in one database transaction.
     */
    @Transaction // insert single selection in a transaction, delete all previous selections for this question in this inspection
    fun insertSingleOptionAnswer(selectAnswer: DbSelectAnswer) {
        // The delete must come first so the new selection is the only one left for the question in its inspection.
        deleteSelectedAnswersByQuestionId(selectAnswer.questionId, selectAnswer.inspectionId)
                .andThen(insertSelectAnswer(selectAnswer)) // insert the new one
                .blockingAwait() // block to make sure update is performed
    }

    @Insert(onConflict = REPLACE)
    fun insertDateAnswer(dateAnswer: DbDateAnswer): Completable

    // endregion

}
