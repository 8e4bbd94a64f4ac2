/*
 * A single action with no arguments and no result.
 */
package com.calvelin.doubledate.video.util;

/**
 * What a TargetCommandTask runs for command 0.
 */
public interface VideoCommandTarget
{
	void execute();
}
