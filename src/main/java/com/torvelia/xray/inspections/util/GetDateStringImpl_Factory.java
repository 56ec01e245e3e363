/*
 * Supplies GetDateStringImpl, which takes no dependencies; get() returns a new instance on every
 * call, while create() returns one shared factory.
 */
package com.torvelia.xray.inspections.util;

import dagger.internal.Factory;

public final class GetDateStringImpl_Factory implements Factory<GetDateStringImpl> {
  @Override
  public GetDateStringImpl get() {
    return newInstance();
  }

  public static GetDateStringImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetDateStringImpl newInstance() {
    return new GetDateStringImpl();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, so the shared factory is
   * created lazily and at most once, even when threads race.
   */
  private static final class InstanceHolder {
    private static final GetDateStringImpl_Factory INSTANCE = new GetDateStringImpl_Factory();
  }
}
