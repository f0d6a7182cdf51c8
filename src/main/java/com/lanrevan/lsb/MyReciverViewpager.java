package com.lanrevan.lsb;

/**
 * The reading-plan pager as the daily reminder (MyReceiver) opens it, with the same extras as
 * ReadingPlanViewpager; it shares that screen's static mPlayer.
 */
public class MyReciverViewpager extends ReadingPlanViewpager {
}
