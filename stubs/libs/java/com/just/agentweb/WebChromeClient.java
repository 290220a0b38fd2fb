package com.just.agentweb;

/**
 * Stand-in (AgentWeb): the base of the app's chrome client; the platform's behaviour as it is.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
