package com.just.agentweb;

/** Stand-in (AgentWeb): a custom layout around the WebView; the stand-in always uses its own frame. */
public interface IWebLayout {
}
