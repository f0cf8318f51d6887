/*
 * Empty final class with no members, fields or behavior.
 */
package com.syritec.syritec;

public final class SyritecApplication_ComponentTreeDeps {
}
