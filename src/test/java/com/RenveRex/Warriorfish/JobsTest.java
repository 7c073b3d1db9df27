/*
 * Plays the game from outside through GameTest's host. A test sets keys, mouse, tilt or iCade
 * characters and steps whole frames. It then checks app fields, the audio module's channels and
 * music, the state file, the glyphs queued that frame or pixels of the surface. App fields exist
 * once bb_.g_Main has run, either directly or through start() or play(). Globals such as
 * bb_.g_isOuya are set before start() so they hold from the first frame.
 */
package com.RenveRex.Warriorfish;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class JobsTest extends GameTest{
	@Test
	public void startLoadsUnderTheLoadingScreenThenShowsTheMenu(){
		bb_.g_Main();
		app=(c_MyApp)bb_app.g_app;
		// One frame only, so the loader is still running; start() would run 32 frames and reach
		// the menu.
		frames(1);
		// Set[5] is the sound setting that the options test cycles; with an empty state file it is
		// 1.
		assertEquals(1,app.m_Set[5]);
		assertNotNull(app.m_img[93]);
		assertTrue(app.m_J_Loader>0);
		assertTrue(drawn().contains("Loading..."));
		// At 15 floats per sprite, m_sprtup/15 counts sprites, and besides the glyphs of its text
		// the loading screen queues 34.
		assertEquals(33,app.m_sprtup/15-drawn().length()-1);
		frames(30);
		assertEquals(0,app.m_J_Loader);
		assertTrue(sounding("sfx/096.wav"));
		for(int t_slot:new int[]{1,2,80,85,86,89,90,93,94,95,96,97,98,99}){
			assertNotNull("image "+t_slot,app.m_img[t_slot]);
		}
		frames(1);
		assertEquals(1,app.m_GameMode);
		assertFalse(drawn().contains("Loading"));
		// A second load (the window changed size) plays no jingle.
		java.util.Arrays.fill(bb_audio.g_channelSound,null);
		app.m_J_Loader=1;
		frames(32);
		// The channels were emptied first, so the jingle would show here only if this reload
		// played it.
		assertFalse(sounding("sfx/096.wav"));
	}

	@Test
	public void menuMovesTheHighlightSpinsTheWheelAndShowsTheTables(){
		start();
		app.m_High[0]=4321;
		app.m_High[30]=1234;
		frames(40);
		String t_menu=drawn();
		assertTrue(t_menu.contains("Top6") && t_menu.contains("4321"));
		assertTrue(t_menu.contains("Last6") && t_menu.contains("1234"));
		assertTrue(t_menu.contains("Facethelastgreatfishofthedeep"));
		assertEquals(1,queued(98));
		// CogOpt is the focused control: 0 is the options cog, 1 the wheel it starts on and 2 the
		// side bar.
		tap(RIGHT);
		assertEquals(2,app.m_CogOpt);
		tap(LEFT);
		tap(LEFT);
		assertEquals(0,app.m_CogOpt);
		tap(RIGHT);
		tap(UP);
		tap(DOWN);
		assertEquals(0,app.m_MenuSelect);
		// Drag on the wheel: it turns, and the game doesn't start.
		mouse(150,300,1);
		frames(1);
		mouse(150,250,-1);
		frames(3);
		assertNotEquals(0.0f,app.m_MenuScroll,0.01f);
		mouse(150,250,0);
		frames(120);
		assertEquals(1,app.m_GameMode);
		// A tap on the item plays.
		mouse(app.m_dx,app.m_dy,1);
		frames(1);
		// A click on the item's point gives GameMode 11 on the next frame, before the playing mode
		// 10 that play() sees.
		assertEquals(11,app.m_GameMode);
	}

	@Test
	public void optionsCycleTheSoundAndCloseWithSaving(){
		start();
		tap(LEFT);
		tap(FIRE);
		assertEquals(1,app.m_OptionsOn);
		frames(30);
		tap(DOWN);
		assertEquals(1,app.m_OptionsSelect);
		bb_audio.g_musicState=1;
		app.m_J_MusicPlaying=1;
		tap(FIRE);
		assertEquals(2,app.m_Set[5]);
		assertEquals(0,bb_audio.g_musicState);
		assertTrue(drawn().contains("Sound:SFX"));
		tap(FIRE);
		// Two more presses pass 3 and wrap to 0, so the setting runs 1, 2, 3, 0.
		tap(FIRE);
		assertEquals(0,app.m_Set[5]);
		assertTrue(drawn().contains("Sound:Off"));
		tap(ESC);
		assertEquals(0,app.m_OptionsOn);
		// Escape closes the panel and saves; the sixth pipe-separated field of the state is
		// Set[5].
		assertEquals("0",bb_app.g_LoadState().split("\\|")[5]);
		// A click on the cog opens it again.
		frames(40);
		// The cog lies 12 units across per step of MenuIn, starting from 38, and 64 above the
		// bottom, so the click point is worked out from MenuIn at click time.
		mouse(app.m_MenuIn*12+38,bb_.g_jscrh-64,1);
		frames(1);
		assertEquals(1,app.m_OptionsOn);
	}

	@Test
	public void sideBarShowsCreditsAndStatsAndCloses(){
		start();
		tap(RIGHT);
		tap(FIRE);
		assertEquals(1,app.m_BadgesOn);
		frames(60);
		String t_bar=drawn();
		assertTrue(t_bar.contains("DebugStats"));
		assertTrue(t_bar.contains("640x360") && t_bar.contains("1280x720"));
		assertTrue(t_bar.contains("Codedin"));
		assertTrue(t_bar.contains("Thankyouforplaying"));
		assertTrue(app.m_credscrB>0);
		tap(ESC);
		assertEquals(0,app.m_BadgesOn);
		assertEquals(1,app.m_GameMode);
		tap(FIRE);
		assertEquals(1,app.m_BadgesOn);
		mouse(300,100,1);
		frames(1);
		assertEquals(0,app.m_BadgesOn);
	}

	@Test
	public void escOnTheMenuQuits(){
		start();
		// Escape held on the menu ends the program with an empty-message exception on the next
		// frame, which is what assertQuits expects.
		key(ESC,true);
		assertQuits();
	}

	@Test
	public void aGameIsPlayedThroughItsPhases(){
		play();
		assertEquals(10,app.m_GameMode);
		assertEquals("sfx/fishb.ogg",bb_audio.g_musicPath);
		assertEquals(1,bb_audio.g_musicState);
		for(int t_cell=0;t_cell<16;t_cell++){
			assertEquals(1.0f,app.m_obj[t_cell*10],0.0f);
		}
		assertTrue(app.m_plr[199]>100);
		frames(60);
		assertTrue(drawn().contains("Yourfightisnearlyover"));
		mouse(100,100,1);
		frames(2);
		mouse(136,100,-1);
		frames(1);
		assertEquals(0.5f,app.m_ControlX,0.05f);
		mouse(136,100,0);
		float t_x=app.m_plr[1];
		key(RIGHT,true);
		frames(10);
		key(RIGHT,false);
		assertTrue(app.m_plr[1]>t_x+10);
		key(SPACE,true);
		frames(30);
		assertTrue(app.m_plr[12]>6);
		key(SPACE,false);
		frames(1);
		assertEquals(2.0f,app.m_plr[12],0.0f);
		// Aim at the enemy and fire until it sinks, then until it has cost a life.
		boolean t_congratulated=false;
		// Runs while plr[99] stays 7, for up to 8000 frames. Space goes down every other frame so
		// each shot is a new press, and up or down keep plr[2] within 4 units of plr[102].
		for(int t_i=0;t_i<8000 && app.m_plr[99]==7.0f;t_i++){
			key(SPACE,t_i%2==0);
			key(DOWN,app.m_plr[102]>app.m_plr[2]+4);
			key(UP,app.m_plr[102]<app.m_plr[2]-4);
			frames(1);
			t_congratulated|=drawn().contains("CONGRATULATIONS!") && bb_audio.g_musicPath.equals("sfx/fishc.ogg");
		}
		assertTrue(t_congratulated);
		assertEquals(3.0f,app.m_plr[95],0.0f);
		assertEquals("sfx/fish.ogg",bb_audio.g_musicPath);
		assertTrue(app.m_Score>80);
		assertEquals(6.0f,app.m_plr[99],0.0f);
		assertEquals(60.0f,app.m_plr[15],1.0f);
	}

	@Test
	public void pauseMenuResumesQuitsAndOpensOptions(){
		play();
		tap(ESC);
		assertEquals(1,app.m_Paused);
		assertEquals(2,bb_audio.g_musicState);
		assertTrue(drawn().contains("PAUSED"));
		float t_wave=app.m_PauseWave,t_pulse=app.m_PausePulse;
		key(DOWN,true);
		key(RIGHT,true);
		frames(5);
		key(DOWN,false);
		key(RIGHT,false);
		frames(1);
		assertTrue(app.m_PauseWave>t_wave && app.m_PausePulse>t_pulse);
		assertEquals(1,app.m_PausedMenu);
		tap(FIRE);
		assertEquals(1,app.m_OptionsOn);
		frames(30);
		tap(DOWN);
		tap(FIRE);
		tap(FIRE);
		assertEquals(3,app.m_Set[5]);
		assertEquals("sfx/fishb.ogg",bb_audio.g_musicPath);
		tap(ESC);
		assertEquals(0,app.m_OptionsOn);
		frames(30);
		tap(ESC);
		frames(20);
		assertEquals(0,app.m_Paused);
		assertEquals(1,bb_audio.g_musicState);
		// A click on the pause icon, then fire resumes.
		mouse(16,16,1);
		frames(1);
		mouse(16,16,0);
		assertEquals(1,app.m_Paused);
		frames(20);
		tap(FIRE);
		frames(20);
		assertEquals(0,app.m_Paused);
		tap(ESC);
		tap(UP);
		tap(FIRE);
		assertEquals(1,app.m_EndofGame);
		assertEquals(-1,app.m_EndReason);
	}

	@Test
	public void gameOverFadesThenFilesTheScore(){
		play();
		app.m_Score=120;
		app.m_plr[99]=-1.0f;
		frames(30);
		assertTrue(queued(-3714)>10);
		String t_over=drawn();
		assertTrue(t_over.contains("GAME") && t_over.contains("OVER"));
		assertTrue(t_over.contains("NewHighscore") && t_over.contains("1st!"));
		// The game over keeps mode 10 for 90 frames in all (30 plus 60), then shows mode 2 for one
		// frame before the menu, mode 1.
		frames(59);
		assertEquals(10,app.m_GameMode);
		frames(1);
		assertEquals(2,app.m_GameMode);
		frames(1);
		assertEquals(1,app.m_GameMode);
		assertEquals(120,app.m_High[0]);
		assertEquals(120,app.m_High[30]);
		assertEquals("120",bb_app.g_LoadState().split("\\|")[35]);
		assertTrue(drawn().contains("120"));
	}

	@Test
	public void savedStateIsReadAtStart(){
		start();
		app.m_Set[5]=3;
		app.m_Badge[33]=true;
		app.m_High[0]=900;
		app.m_High[31]=700;
		app.p_Save();
		resetAndStart();
		assertEquals(3,app.m_Set[5]);
		assertTrue(app.m_Badge[33]);
		assertFalse(app.m_Badge[32]);
		assertEquals(900,app.m_High[0]);
		assertEquals(700,app.m_High[31]);
	}

	/**
	 * Builds a new app without GameTest's reset, so the state file saved earlier in the test is
	 * the one loaded.
	 */
	void resetAndStart(){
		bb_app.g_app=null;
		bb_app.g_created=false;
		start();
	}

	@Test
	public void suspendSavesAndMidGameResumesPaused() throws Exception{
		start();
		app.m_Set[5]=2;
		app.p_OnSuspend();
		assertEquals(5,bb_app.g_rate);
		assertEquals("2",bb_app.g_LoadState().split("\\|")[5]);
		app.p_OnResume();
		assertEquals(60,bb_app.g_rate);
		assertEquals(0,app.m_Paused);
		// Suspending on the menu doesn't pause, but once a game has started the resume comes back
		// paused.
		tap(FIRE);
		frames(1);
		app.p_OnSuspend();
		app.p_OnResume();
		frames(1);
		assertEquals(1,app.m_Paused);
		assertTrue(drawn().contains("PAUSED"));
	}

	@Test
	public void renderScalesTheQueueOntoTheSurface(){
		start();
		frames(60);
		int t_bg=bb_graphics.g_surface.getRGB(700,500);
		// The colours are compared as packed numbers, so 0x030303 bounds their whole difference,
		// not each channel.
		assertEquals(0x1450A0,t_bg&0xFFFFFF,0x030303);
		app.p_CLS2D(0,0,0,1);
		app.p_SetCol(255,0,0,1);
		app.p_Rect(10,10,20,10);
		app.p_SetCol(0,255,0,1);
		app.p_Oval(100,100,10,10);
		app.p_SetCol(0,0,255,1);
		app.p_Line(200,50,300,50);
		app.p_SetCol(255,255,0,1);
		app.p_Tri(400,100,450,100,425,50);
		app.p_SetCol(255,255,255,1);
		app.p_SetSize(2,-3717);
		app.p_DrawImg(2,500,200,3);
		app.p_OnRender();
		java.awt.image.BufferedImage t_s=bb_graphics.g_surface;
		// Rendering doubles the 640 by 360 queue onto the surface. The rectangle at 10,10, 20 by
		// 10, covers 20 to 60 across and 20 to 40 down, so 58,38 is red and 62,42 is not.
		assertEquals(0xFF0000,t_s.getRGB(21,21)&0xFFFFFF);
		assertEquals(0xFF0000,t_s.getRGB(58,38)&0xFFFFFF);
		assertEquals(0x000000,t_s.getRGB(62,42)&0xFFFFFF);
		// The oval at 100,100 with radius 10 lands at 200,200 with radius 20, so 18 to the right
		// is inside and 22 is outside.
		assertEquals(0x00FF00,t_s.getRGB(200+18,200)&0xFFFFFF);
		assertEquals(0x000000,t_s.getRGB(200+22,200)&0xFFFFFF);
		// The line lands at height 100 from 400 to 600; the triangle's corners become 800,200,
		// 900,200 and 850,100, which enclose 850,180.
		assertEquals(0x0000FF,t_s.getRGB(500,100)&0xFFFFFF);
		assertEquals(0xFFFF00,t_s.getRGB(850,180)&0xFFFFFF);
		// An 8x8 frame at scale 2, centred, drawn twice as large again.
		assertEquals(0xFFFFFF,t_s.getRGB(1000+15,400+15)&0xFFFFFF);
		assertEquals(0x000000,t_s.getRGB(1000+17,400)&0xFFFFFF);
	}

	@Test
	public void debugAndScreenshotKeys(){
		play();
		frames(2);
		assertTrue(drawn().contains("00000000"));
		// Key 113, F2, hides the score through ScreenshotMode; key 112, F1, turns on debug mode,
		// in which p_Save also prints the state it writes.
		tap(113);
		assertEquals(1,app.m_ScreenshotMode);
		assertFalse(drawn().contains("00000000"));
		PrintStream t_out=System.out;
		ByteArrayOutputStream t_printed=new ByteArrayOutputStream();
		System.setOut(new PrintStream(t_printed,true));
		try{
			tap(112);
			assertEquals(1,bb_.g_DebugMode);
			assertTrue(drawn().contains("2.0,2.0-"));
			app.p_Save();
		}finally{
			System.setOut(t_out);
		}
		assertTrue(t_printed.toString().contains(bb_app.g_LoadState()));
	}

	@Test
	public void housecallReplyIsKept() throws Exception{
		HttpServer t_server=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
		String[] t_asked=new String[1];
		t_server.createContext("/",t_ex->{
			t_asked[0]=t_ex.getRequestHeaders().getFirst("Host")+t_ex.getRequestURI().getPath()+"?"+t_ex.getRequestURI().getQuery();
			byte[] t_body="welcome".getBytes(StandardCharsets.UTF_8);
			t_ex.sendResponseHeaders(200,t_body.length);
			t_ex.getResponseBody().write(t_body);
			t_ex.close();
		});
		t_server.start();
		// Pointing Java's HTTP proxy at the local server sends the game's request there, with the
		// site it was addressed to kept in the Host header.
		String t_port=System.getProperty("http.proxyPort","9");
		System.setProperty("http.proxyHost","127.0.0.1");
		System.setProperty("http.proxyPort",String.valueOf(t_server.getAddress().getPort()));
		try{
			start();
			// Replies come back through the async-event queue that the frames poll, so the test
			// sleeps between frames, for up to 200 frames, until GotURL is set.
			for(int t_i=0;t_i<200 && app.m_GotURL==0;t_i++){
				Thread.sleep(10);
				frames(1);
			}
		}finally{
			System.setProperty("http.proxyPort",t_port);
			t_server.stop(0);
		}
		assertEquals("gamesite.example/housecall.php?hello=1&gameID=1",t_asked[0]);
		assertEquals("welcome",app.m_URLData);
		assertEquals(1,bb_.g_J_On_Able);
	}

	@Test
	public void ouyaBackOpensUnexpectedQuit(){
		bb_.g_isOuya=1;
		start();
		assertEquals(64.0f,bb_.g_overscan,0.0f);
		mouse(300,100,1);
		frames(1);
		assertEquals(0,app.m_mdAll);
		mouse(300,100,0);
		tap(ESC);
		assertEquals(4,app.m_GameMode);
		assertTrue(drawn().contains("UnexpectedQuit"));
		// Key 74 triggers command 10, like FIRE and SPACE in RulesTest's table, and here it
		// returns to the menu; 75 triggers command 11 and confirms the quit.
		tap(74);
		assertEquals(1,app.m_GameMode);
		tap(ESC);
		key(75,true);
		assertQuits();
	}

	@Test
	public void onScreenPadMovesThePlayerAndIsDraggedWhilePaused(){
		bb_.g_OnScreenControls=1;
		play();
		float t_x=app.m_plr[1];
		mouse(app.m_DPadX+32*app.m_DPadZ,app.m_DPadY,1);
		frames(10);
		assertTrue(app.m_plr[1]>t_x+5);
		mouse(0,0,0);
		tap(ESC);
		frames(20);
		mouse(app.m_DPadX,app.m_DPadY,1);
		for(int t_step=1;t_step<=8;t_step++){
			frames(1);
			mouse(64+17*t_step,296-12*t_step,-1);
		}
		frames(2);
		mouse(200,200,0);
		// The drag ends at 200,200; Set[10] keeps the x of 200, while Set[11] holds 160.
		assertEquals(200,app.m_Set[10]);
		assertEquals(160,app.m_Set[11]);
	}

	@Test
	public void tiltFollowsTheSensorAndLevels(){
		bb_.g_AccelerometerControls=1;
		start();
		bb_input.g_accel[0]=0.5f;
		frames(40);
		assertEquals(0.5f,app.m_J_AXU,0.01f);
		// The button at the bottom-left corner stores the current reading, 0.5, as J_AX_Level, and
		// J_AXU is then measured from it, so it falls to 0.
		mouse(24,bb_.g_jscrh-24,1);
		frames(1);
		mouse(24,bb_.g_jscrh-24,0);
		assertEquals(0.5f,app.m_J_AX_Level,0.0f);
		frames(40);
		assertEquals(0.0f,app.m_J_AXU,0.01f);
	}

	@Test
	public void iCadeLetterPairsPressAndRelease(){
		start();
		app.p_iCade(1);
		bb_input.g_chars.add((int)'d');
		frames(2);
		assertEquals(2,app.m_CogOpt);
		assertEquals(2,app.m_but[5]);
		bb_input.g_chars.add((int)'c');
		frames(1);
		assertEquals(0,app.m_but[5]);
		key(87,true);
		frames(1);
		assertEquals(0,app.p_PlayKey(0,1,0));
	}
}
