/*
 * One callback that takes any number of untyped arguments, which implementers must cast.
 */
package com.raldanex.Reasoning.listener;

public interface CommonListener {
	public abstract void callback(Object... obj);
}
