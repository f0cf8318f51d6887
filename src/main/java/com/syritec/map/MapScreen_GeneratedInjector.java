/*
 * Declares the method through which a MapScreen receives its injected members.
 */
package com.syritec.map;

public interface MapScreen_GeneratedInjector {
  void injectMapScreen(MapScreen mapScreen);
}
