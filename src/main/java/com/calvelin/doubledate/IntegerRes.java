/*
 * Declares six named int constants, 2131427328 to 2131427333, each value used once.
 * abc_max_action_buttons holds the lowest though declared third, and javac inlines all six into
 * callers.
 */
package com.calvelin.doubledate;

public final class IntegerRes {
    public static final int abc_config_activityDefaultDur=2131427329;
    public static final int abc_config_activityShortDur=2131427330;
    public static final int abc_max_action_buttons=2131427328;
    public static final int cancel_button_image_alpha=2131427331;
    public static final int default_circle_indicator_orientation=2131427332;
    public static final int status_bar_notification_info_maxnum=2131427333;
}
