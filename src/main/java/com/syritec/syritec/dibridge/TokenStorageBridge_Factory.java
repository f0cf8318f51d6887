/*
 * Dagger factory for TokenStorageBridge; create hands out one shared factory from a holder class,
 * and every get returns a fresh instance because newInstance takes no arguments.
 */
package com.syritec.syritec.dibridge;

import dagger.internal.Factory;

public final class TokenStorageBridge_Factory implements Factory<TokenStorageBridge> {
  @Override
  public TokenStorageBridge get() {
    return newInstance();
  }

  public static TokenStorageBridge_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenStorageBridge newInstance() {
    return new TokenStorageBridge();
  }

  private static final class InstanceHolder {
    private static final TokenStorageBridge_Factory INSTANCE = new TokenStorageBridge_Factory();
  }
}
