/*
 * Small working replacement of AgentWeb's PermissionInterceptor under the name the code uses. The
 * code only passes it through (null); the replacement keeps it and grants pages nothing itself.
 */
package com.just.agentweb;

public interface PermissionInterceptor {
}
