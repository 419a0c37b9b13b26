/*
 * Small working replacement of AgentWeb's MiddlewareWebChromeBase under the name the code uses: a
 * chrome client placed first in the chain; super calls go on to the next one.
 */
package com.just.agentweb;

public class MiddlewareWebChromeBase extends WebChromeClient {
}
