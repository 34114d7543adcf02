/*
 * Integer ids that select texture regions from the loaded pack library and also serve as button
 * tags read by click listeners.
 */
package com.welsarex.summy.resource;

public interface Graph {
	int BTN_HOME_ID = 0;
	int BTN_LEAD_ID = 1;
	int BTN_NO_ADS_ID = 2;
	int BTN_NO_SOUND_ID = 3;
	int BTN_RATE_ID = 4;
	int BTN_SOUND_ID = 5;
	int BTN_START_ID = 6;
	int GAME_OVER_ID = 7;
	int LOGO_ID = 8;
	int NEW_1_ID = 9;
	int NEW_2_ID = 10;
	int NUM_CONTAINER_ID = 11;
	int NUM_SELECT_CONTAINER_ID = 12;
	int QUEST_CONTAINER_ID = 13;
	int SCORE_CONTAINER_ID = 14;
}
