/*
 * Flattens the sections, questions and options of all question forms into three lists and writes
 * them to the question repository; sections are replaced, questions and options inserted.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.api.QuestionForm
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class QuestionFormsSyncMapper(private val outer: InspectionQuestionsSyncCompletable) :
        Function<List<QuestionForm>, CompletableSource> {

    override fun apply(questionForms: List<QuestionForm>) = outer.actor.questionRepository
            .let {
                // mergeArray runs the three writes with no order between them and fails if any one
                // fails.
                Completable
                        .mergeArray(
                                it.replaceSections(questionForms.map { it.sections }.flatten()),
                                it.insertQuestions(questionForms.map { it.questions }.flatten()),
                                it.insertOptions(questionForms.map { it.options }.flatten())
                        )
            }
}
