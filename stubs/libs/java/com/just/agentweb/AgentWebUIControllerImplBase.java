package com.just.agentweb;

/** Stand-in (AgentWeb): custom dialogs for page events; the stand-in shows the platform's. */
public class AgentWebUIControllerImplBase {
}
