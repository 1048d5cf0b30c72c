/*
 * Stand-in for the X5 answer to a page's dialog, which is not part of this project; no caller
 * answers through it.
 */
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
}
