/*
 * Declares an empty abstract base type that has no members.
 */
package com.ellazo.woman.net.http;

public abstract class RequestCallback {}
