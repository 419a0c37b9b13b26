/*
 * Small working replacement of AgentWeb's AgentWebUIControllerImplBase under the name the code uses:
 * the dialogs AgentWeb shows for a page. The replacement shows none of its own, so this holds nothing.
 */
package com.just.agentweb;

public class AgentWebUIControllerImplBase {
}
