// Stands in for MVICore's com.badoo.mvicore.feature.BaseFeature (badoo MVICore, not served by any registry here).
package com.badoo.mvicore.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * A wish becomes an action; the actor turns the current state and the action into effects; each
 * effect is folded into the state by the reducer, then may give news and a further action. The
 * bootstrapper's actions are run from creation on.
 *
 * Actions and effects each pass through a serialized queue: whichever thread delivers one while
 * another is being handled leaves it to that thread, so the state is changed by one effect at a
 * time and states and news go out in order, whatever threads the actors emit on.
 */
open class BaseFeature<Wish : Any, Action : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: Bootstrapper<Action>? = null,
    private val wishToAction: (Wish) -> Action,
    private val actor: Actor<State, Action, Effect>,
    private val reducer: Reducer<State, Effect>,
    private val postProcessor: PostProcessor<Action, Effect, State>? = null,
    private val newsPublisher: NewsPublisher<Action, Effect, State, News>? = null
) : Feature<Wish, State, News> {

    private val states = BehaviorSubject.createDefault(initialState)
    private val newsSubject = PublishSubject.create<News>()
    private val actions = PublishSubject.create<Action>().toSerialized()
    private val effects = PublishSubject.create<Pair<Action, Effect>>().toSerialized()

    override val news: ObservableSource<News> = newsSubject

    init {
        effects.subscribe { (action, effect) -> handle(action, effect) }
        actions.subscribe { action ->
            actor(states.value!!, action).subscribe { effect -> effects.onNext(action to effect) }
        }
        bootstrapper?.invoke()?.subscribe { actions.onNext(it) }
    }

    override fun accept(wish: Wish) {
        actions.onNext(wishToAction(wish))
    }

    override fun subscribe(observer: Observer<in State>) {
        states.subscribe(observer)
    }

    private fun handle(action: Action, effect: Effect) {
        val state = reducer(states.value!!, effect)
        states.onNext(state)
        newsPublisher?.invoke(action, effect, state)?.let { newsSubject.onNext(it) }
        postProcessor?.invoke(action, effect, state)?.let { actions.onNext(it) }
    }
}
