/*
 * Small working replacement of AgentWeb's MiddlewareWebClientBase under the name the code uses: a
 * web view client placed first in the chain; super calls go on to the next one.
 */
package com.just.agentweb;

public class MiddlewareWebClientBase extends WebViewClient {
}
