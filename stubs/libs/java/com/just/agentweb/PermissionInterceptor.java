package com.just.agentweb;

/** Stand-in (AgentWeb): pages' permission requests; the stand-in asks for none. */
public interface PermissionInterceptor {
}
