package com.brilano.zensdk;

/**
 * Implemented by the game's main activity and handed to ZenSDK.Initialize; ZenSDK and its managers
 * run their tasks through it.
 */
public interface ZenGameListener {
	public void runOnJavaThread(Runnable runnable);

	/**
	 * Runs the task on the GL thread instead of the caller's.
	 */
	public void runOnGLThread(Runnable runnable);
}
