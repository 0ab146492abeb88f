package com.torreno.ad;

/**
 * Told by AdController what became of a show request; flag is the one the request carried.
 */
public interface AdControllerListener {
	/** The ad was shown and the player closed it. */
	public static final int FINISH_TYPE_CLOSED = 0;
	/** No ad was loaded when it was asked for. */
	public static final int FINISH_TYPE_NOT_READY = 1;
	/** The ad that was waited for failed to load. */
	public static final int FINISH_TYPE_FAILED = 2;

	/**
	 * Called once a request ends, with one of the FINISH_TYPE constants.
	 */
	public void onAdFinished(int finishType, int flag);

	/**
	 * Called when a shown ad opens, before its FINISH_TYPE_CLOSED.
	 */
	public void onAdShowed(int flag);
}
