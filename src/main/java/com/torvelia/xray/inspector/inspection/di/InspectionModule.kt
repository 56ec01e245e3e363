/*
 * Builds the inspection feature from the actor, the news publisher and a source that starts it by
 * loading the inspection named in Args.
 */
package com.torvelia.xray.inspector.inspection.di

import com.torvelia.xray.inspector.inspection.redux.InspectionAction
import com.torvelia.xray.inspector.inspection.redux.InspectionActor
import com.torvelia.xray.inspector.inspection.redux.InspectionFeature
import com.torvelia.xray.inspector.inspection.redux.InspectionNewsPublisher
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class InspectionModule {

  /**
   * The lambda yields an Observable of a single Load action for args.inspectionId, so each feature
   * built here loads only its own inspection.
   */
  @Provides
  fun getInspectionFeature(
    args: Args,
    actor: InspectionActor,
    newsPublisher: InspectionNewsPublisher
  ): InspectionFeature =
    InspectionFeature(actor, newsPublisher, { Observable.just(InspectionAction.Load(args.inspectionId)) })
}
