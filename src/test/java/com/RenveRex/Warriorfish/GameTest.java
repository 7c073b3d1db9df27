package com.RenveRex.Warriorfish;

import java.io.IOException;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// Runs the game as the program joins it: bb_.g_Main, then the host's one-frame step, with keys and the mouse
// set in the input stand-in. Each test starts from this build's configuration with a state file of its own.
abstract class GameTest{
	static final int UP=38,DOWN=40,LEFT=37,RIGHT=39,FIRE=13,SPACE=32,ESC=27;
	@Rule
	public TemporaryFolder folder=new TemporaryFolder();
	c_MyApp app;

	@Before
	public void resetHost() throws IOException{
		bb_app.g_app=null;
		bb_app.g_created=false;
		bb_app.g_StateFile=folder.getRoot()+"/state.txt";
		Arrays.fill(bb_input.g_keyDown,0);
		bb_input.g_ClearHits();
		bb_input.g_mouseDown=0;
		bb_input.g_keepChars=false;
		bb_input.g_chars.clear();
		Arrays.fill(bb_input.g_accel,0.0f);
		Arrays.fill(bb_input.g_joyStick,0.0f);
		Arrays.fill(bb_audio.g_channelSound,null);
		bb_audio.g_musicState=0;
		bb_asyncevent.g_finished.clear();
		bb_.g_jscrw=640.0f;
		bb_.g_jscrh=360.0f;
		bb_.g_overscan=0.0f;
		bb_.g_isOuya=0;
		bb_.g_iCadeControls=0;
		bb_.g_OnScreenControls=0;
		bb_.g_AccelerometerControls=0;
		bb_.g_DebugMode=0;
		bb_.g_J_On_Able=0;
	}

	// Creates the app and runs the loader into the menu.
	void start(){
		bb_.g_Main();
		app=(c_MyApp)bb_app.g_app;
		frames(32);
	}

	// From the menu, fire on the wheel starts a game.
	void play(){
		start();
		tap(FIRE);
		frames(1);
	}

	void frames(int t_n){
		for(int t_i=0;t_i<t_n;t_i++){
			bb_app.g_Frame();
		}
	}

	void key(int t_key,boolean t_down){
		bb_input.g_Press(t_key,t_down);
	}

	void tap(int t_key){
		key(t_key,true);
		frames(1);
		key(t_key,false);
		frames(1);
	}

	// The mouse at a point of the virtual screen.
	void mouse(float t_x,float t_y,int t_down){
		bb_input.g_Mouse((int)(t_x*app.m_scaleX+bb_.g_overscan),(int)(t_y*app.m_scaleY+bb_.g_overscan*720.0f/1280.0f),t_down);
	}

	// The characters queued in the font this frame (spaces are not drawn).
	String drawn(){
		StringBuilder t_s=new StringBuilder();
		for(int t_i=0;t_i<app.m_sprtup;t_i+=15){
			if(app.m_sprt[t_i]==app.m_J_Font){
				t_s.append((char)(app.m_sprt[t_i+6]+32));
			}
		}
		return t_s.toString();
	}

	int queued(float t_kind){
		int t_n=0;
		for(int t_i=0;t_i<app.m_sprtup;t_i+=15){
			if(app.m_sprt[t_i]==t_kind){
				t_n++;
			}
		}
		return t_n;
	}

	// The next frame ends the program, as bb_std_lang.error("") does.
	void assertQuits(){
		try{
			frames(1);
			org.junit.Assert.fail("no quit");
		}catch(RuntimeException t_quit){
			org.junit.Assert.assertEquals("",t_quit.getMessage());
		}
	}

	// Whether any channel holds this sound.
	boolean sounding(String t_path){
		for(c_Sound t_s:bb_audio.g_channelSound){
			if(t_s!=null && t_s.m_path.equals(t_path)){
				return true;
			}
		}
		return false;
	}
}
