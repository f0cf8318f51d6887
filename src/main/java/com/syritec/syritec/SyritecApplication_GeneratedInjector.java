/*
 * Declares a single member-injection method for SyritecApplication.
 */
package com.syritec.syritec;

public interface SyritecApplication_GeneratedInjector {
  void injectSyritecApplication(SyritecApplication syritecApplication);
}
