/*
 * Shared constants: asset paths of UI images, scale factors for tablet screens, timing values for
 * animations and screen transitions, and the name of the application data folder.
 */
package com.cylelix.lom.utils;

public class Consts
{
	public static final String COACHING_INTRODUCTION_IMAGE_NAME	         = "ui/popup/coaching_introduction.png";
	public static final String DRAG_DOWN_GESTURE_IMAGE_NAME			     = "ui/help/help_drag_down.png";
	public static final String TRAINING_AGENDA_LOCKER_IMAGE_NAME            = "ui/dashboard/picto_locker.png";
	public static final String HOME_LOCKER_IMAGE_NAME                       = "ui/home/picto_locker.png";
	public static final String FULLSCREEN_IMAGE_NAME                        = "ui/cards/fullscreen.png" ;
	public static final String CARD_CHECK_IMAGE_NAME                        = "ui/cards/card_check.png" ;
	public static final String BANNER_IMAGE_NAME                            = "ui/banner/top_banner.png" ;


	/**
	 * Plain multipliers: a size ratio of 2.0 doubles a dimension, and a text ratio of 1.5 makes
	 * text half as large again.
	 */
	public static final float TABLET_SIZE_RATIO  = 2.0f;
	public static final float TABLET_TEXT_RATIO  = 1.5f;

	/**
	 * All durations are long counts in one common unit, so they compare directly. For example, the
	 * flip (700) runs 1.4 times as long as the base animation (500).
	 */
	public static final long ANIMATION_DURATION          = 500;
	public static final long FLIP_ANIMATION_DURATION     = 700;
	public static final long FADE_ANIMATION_DURATION     = 400;
	public static final long RESIZE_ANIMATION_DURATION   = 400;
	public static final long SLIDE_ANIMATION_DURATION    = 350;
	public static final long POPUP_ANIMATION_DURATION    = 300;
	public static final long SPLASHSCREEN_TIME_DURATION  = 1500;
	public static final long TRANSITION_TIME_DURATION    = 1000;

	/**
	 * A relative folder name that FakeData joins with File.separator to build asset paths.
	 */
	public static final String APPLICATION_DATA_FOLDER   = "applicationData";

}
