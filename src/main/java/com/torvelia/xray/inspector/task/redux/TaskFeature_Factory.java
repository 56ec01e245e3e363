/*
 * Builds TaskFeature objects by pulling a TaskActor and a TaskNewsPublisher from two providers on
 * each get() call and handing them to newInstance. The actor is requested before the publisher,
 * and neither value is checked for null here.
 */
package com.torvelia.xray.inspector.task.redux;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskFeature_Factory implements Factory<TaskFeature> {
  private final Provider<TaskActor> actorProvider;

  private final Provider<TaskNewsPublisher> newsPublisherProvider;

  public TaskFeature_Factory(
      Provider<TaskActor> actorProvider,
      Provider<TaskNewsPublisher> newsPublisherProvider) {
    this.actorProvider = actorProvider;
    this.newsPublisherProvider = newsPublisherProvider;
  }

  @Override
  public TaskFeature get() {
    return newInstance(actorProvider.get(), newsPublisherProvider.get());
  }

  public static TaskFeature_Factory create(Provider<TaskActor> actorProvider,
      Provider<TaskNewsPublisher> newsPublisherProvider) {
    return new TaskFeature_Factory(actorProvider, newsPublisherProvider);
  }

  public static TaskFeature newInstance(TaskActor actor, TaskNewsPublisher newsPublisher) {
    return new TaskFeature(actor, newsPublisher);
  }
}
