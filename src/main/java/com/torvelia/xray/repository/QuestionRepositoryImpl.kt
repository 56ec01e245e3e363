/*
 * Translates between the inspection domain models and the rows stored by the injected DAO. Each
 * write converts its model with a to-Db extension function and hands it to the DAO as a
 * Completable. Each read maps every emitted row list back to domain types, so callers get a new
 * list whenever the DAO stream emits. The combined answer reads join the four answer-type streams
 * into one list. The DAO is the only state, and the singleton scope means one instance serves
 * every caller.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.AnswerOption
import com.torvelia.xray.model.DateAnswer
import com.torvelia.xray.model.InspectionAnswer
import com.torvelia.xray.model.PhotoAnswer
import com.torvelia.xray.model.Question
import com.torvelia.xray.model.Section
import com.torvelia.xray.model.SelectAnswer
import com.torvelia.xray.model.TextAnswer

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuestionRepositoryImpl @Inject constructor(private val questionDao: QuestionDao) : QuestionRepository {

    override fun insertQuestion(question: Question): Completable {
        return questionDao.insertQuestion(question.toDbQuestion())
    }

    /**
     * The answer's runtime type picks the DAO insert for that kind. Any other subtype throws
     * during this call, before a Completable exists, so the caller sees the exception rather than
     * an error signal.
     */
    override fun replaceUserAnswer(answer: InspectionAnswer): Completable {
        return when (answer) {
            is TextAnswer -> questionDao.insertTextAnswer(answer.toDbTextAnswer())
            is SelectAnswer -> questionDao.insertSelectAnswer(answer.toDbSelectAnswer())
            is DateAnswer -> questionDao.insertDateAnswer(answer.toDbDateAnswer())
            is PhotoAnswer -> questionDao.insertPhotoAnswer(answer.toDbFileAnswer())
            else -> throw IllegalArgumentException("unknown option")
        }
    }

    override fun getUserAnswersByInspectionId(inspectionId: String): Observable<List<InspectionAnswer>> {
        // combineLatest emits only after all four sources have emitted at least once. After that
        // it re-emits whenever any one of them changes, so a single source that never emits, not
        // even an empty list, holds back the whole result.
        return Observable.combineLatest(
                arrayOf(
                        questionDao.getTextAnswersByInspectionId(inspectionId).map { it.map { it.toTextAnswer() } },
                        questionDao.getSelectAnswersByInspectionId(inspectionId).map { it.map { it.toSelectAnswer() } },
                        questionDao.getUserDateAnswersByInspectionId(inspectionId).map { it.map { it.toDateAnswer() } },
                        questionDao.getPhotoAnswersByInspectionId(inspectionId).map { it.map { it.toFileAnswer() } }
                )
        ) {
            // The result keeps the source order: text, select, date, then photo. For example, 2
            // text, 0 select, 1 date and 1 photo answer give a list of 4 with both text answers
            // first.
            val list = ArrayList<InspectionAnswer>()
            for (answers in it) {
                // The combiner receives the latest values as an untyped array, so each element is
                // cast. This relies on every source above mapping to a list of an InspectionAnswer
                // subtype.
                list += answers as List<InspectionAnswer>
            }
            list
        }
    }

    /**
     * This works the same way as the inspection-keyed read, but it filters by section.
     */
    override fun getUserAnswersBySectionId(sectionId: String): Observable<List<InspectionAnswer>> {
        return Observable.combineLatest(
                arrayOf(
                        questionDao.getTextAnswersBySectionId(sectionId).map { it.map { it.toTextAnswer() } },
                        questionDao.getSelectAnswersBySectionId(sectionId).map { it.map { it.toSelectAnswer() } },
                        questionDao.getUserDateAnswersBySectionId(sectionId).map { it.map { it.toDateAnswer() } },
                        questionDao.getPhotoAnswersBySectionId(sectionId).map { it.map { it.toFileAnswer() } }
                )
        ) {
            val list = ArrayList<InspectionAnswer>()
            for (answers in it) {
                list += answers as List<InspectionAnswer>
            }
            list
        }
    }

    override fun getQuestion(questionId: String): Observable<Question> {
        return questionDao.getQuestion(questionId).map { it.toQuestion() }
    }

    /**
     * mergeArray subscribes to all four deletes together and completes once every one has
     * completed. The first error ends the merged Completable.
     */
    override fun deleteUserAnswersByInspectionId(inspectionId: String): Completable {
        return Completable.mergeArray(
                questionDao.deleteUserTextAnswersByInspectionId(inspectionId),
                questionDao.deleteUserSelectAnswersByInspectionId(inspectionId),
                questionDao.deleteUserDateAnswersByInspectionId(inspectionId),
                questionDao.deleteUserFileAnswersByInspectionId(inspectionId)
        )
    }

    override fun replaceSections(sections: List<Section>): Completable {
        // fromCallable defers building the link rows until subscription. groupBy then flatMap
        // gives one link row per section, ordered by inspection group rather than by input order.
        // For example, A(insp1, pos 0), B(insp2, pos 1) and C(insp1, pos 2) give (insp1, A, 0),
        // (insp1, C, 2), (insp2, B, 1).
        return Single.fromCallable {
            sections
                    .groupBy { it.inspectionId }
                    .flatMap { groupedSection ->
                        groupedSection.value.map { section ->
                            DbSectionToInspectionId(groupedSection.key, section.id, section.position)
                        }
                    }
        }.flatMapCompletable { sectionToInspections ->
            Completable.mergeArray(
                    questionDao.insertSections(sections.map { it.toDbSection() }),
                    questionDao.insertSectionsToInspections(sectionToInspections)
            )
        }
    }

    override fun getSectionsByInspectionId(inspectionId: String): Observable<List<Section>> {
        // Each section takes the inspectionId passed in here, since the converter receives it as
        // an argument rather than reading it from the row.
        return questionDao.getSectionsByInspectionId(inspectionId).map { it.map { it.toSection(inspectionId) } }
    }

    override fun insertQuestions(questions: List<Question>): Completable {
        return questionDao.insertQuestions(questions.map { it.toDbQuestion() })
    }

    override fun getQuestionsByInspectionId(inspectionId: String): Observable<List<Question>> {
        return questionDao.getQuestionsByInspectionId(inspectionId).map { it.map { it.toQuestion() } }
    }

    override fun getQuestionsBySectionId(sectionId: String): Observable<List<Question>> {
        return questionDao.getQuestionsBySectionId(sectionId).map { it.map { it.toQuestion() } }
    }

    override fun insertOptions(options: List<AnswerOption>): Completable {
        return questionDao.insertOptions(options.map { it.toDbAnswerOption() })
    }

    override fun getOptionsByInspectionId(inspectionId: String): Observable<List<AnswerOption>> {
        return questionDao.getOptionsByInspectionId(inspectionId).map { it.map { it.toAnswerOption() } }
    }

    override fun insertSingleOptionAnswer(selectAnswer: SelectAnswer): Completable {
        // fromAction defers the DAO call until subscription and completes when that call returns.
        // insertMultiOptionAnswer instead returns the DAO's Completable directly.
        return Completable.fromAction { questionDao.insertSingleOptionAnswer(selectAnswer.toDbSelectAnswer()) }
    }

    override fun insertMultiOptionAnswer(selectAnswer: SelectAnswer): Completable {
        // This is the same DAO insert that replaceUserAnswer uses for a SelectAnswer.
        return questionDao.insertSelectAnswer(selectAnswer.toDbSelectAnswer())
    }

    override fun getSelectAnswersByInspectionId(inspectionId: String): Observable<List<SelectAnswer>> {
        return questionDao.getSelectAnswersByInspectionId(inspectionId).map { it.map { it.toSelectAnswer() } }
    }

    override fun getSelectAnswersBySectionId(sectionId: String): Observable<List<SelectAnswer>> {
        return questionDao.getSelectAnswersBySectionId(sectionId).map { it.map { it.toSelectAnswer() } }
    }

    override fun insertQuestionTextAnswer(textAnswer: TextAnswer): Completable {
        return questionDao.insertTextAnswer(textAnswer.toDbTextAnswer())
    }

    override fun getTextAnswersByInspectionId(inspectionId: String): Observable<List<TextAnswer>> {
        return questionDao.getTextAnswersByInspectionId(inspectionId).map { it.map { it.toTextAnswer() } }
    }

    override fun getTextAnswersBySectionId(sectionId: String): Observable<List<TextAnswer>> {
        return questionDao.getTextAnswersBySectionId(sectionId).map { it.map { it.toTextAnswer() } }
    }

}
