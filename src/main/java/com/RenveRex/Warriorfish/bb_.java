/*
 * Holds the program's global settings in static fields and starts it. main runs g_Main before
 * bb_app.g_Run because each frame of g_Run calls the app that building c_MyApp leaves in
 * bb_app.g_app.
 */
package com.RenveRex.Warriorfish;

class bb_{
	//Virtual screen; p_OnRender recomputes jscrw and jscrh each frame
	public static float g_rawscrw=640.0f;
	public static float g_rawscrh=360.0f;
	public static float g_jscrw=640.0f;
	public static float g_jscrh=360.0f;
	/**
	 * Becomes 64 once the app starts with g_isOuya on, as JobsTest checks.
	 */
	public static float g_overscan=0.0f;
	//This build's switches
	public static int g_isOuya=0;
	public static int g_iCadeControls=0;
	public static int g_OnScreenControls=0;
	public static int g_AccelerometerControls=0;
	public static int g_HasMusicStream=1;
	public static int g_DebugMode=0;
	public static int g_UseHDImages=0;
	public static int g_FadeOutStyle=2;
	public static int g_J_On_Allow=1;
	public static int g_J_On_Able=0;
	public static int g_GameNum=1;
	//Name and description of each game type
	public static String[] g_MenuSet=new String[]{"Showdown","Face the last great fish of the deep"};
	public static String[] g_CreditText=new String[]{"A small arcade shooter","Code, art and sound by its author","Made with a cross-platform game language","Thank you for playing",""};
	public static int g_Main(){
		(new c_MyApp()).m_MyApp_new();
		return 0;
	}
	public static void main(String[] t_args){
		g_Main();
		bb_app.g_Run();
	}
}
