/*
 * Declares the method through which a FeatureActivity receives its injected members.
 */
package com.syritec.app_entry;

public interface FeatureActivity_GeneratedInjector {
  void injectFeatureActivity(FeatureActivity featureActivity);
}
