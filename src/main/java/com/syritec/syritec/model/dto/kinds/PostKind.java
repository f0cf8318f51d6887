/*
 * Post listing kinds, declared in lowercase, so their default toString is lowercase too.
 */
package com.syritec.syritec.model.dto.kinds;

public enum PostKind {
    log, me, following
}
