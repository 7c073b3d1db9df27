// Stand-in for the engine's input module, fed by the window's key and mouse listeners. The mouse is touch 0.
// There is no joystick or tilt sensor here: their state stays 0 unless a test sets it.
package com.RenveRex.Warriorfish;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayDeque;

class bb_input{
	static int[] g_keyDown=new int[512];
	static int[] g_keyHits=new int[512];
	static int g_mouseX;
	static int g_mouseY;
	static int g_mouseDown;
	static int g_mouseHits;
	static boolean g_keepChars;
	static ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();
	// Joystick state: buttons at unit*32+button, stick axes at unit*2 (x) and unit*2+1 (y); tilt in g_accel.
	static int[] g_joyButtons=new int[128];
	static int[] g_joyButtonHits=new int[128];
	static float[] g_joyStick=new float[8];
	static float[] g_accel=new float[2];
	// The engine's key codes are Java's, but for Enter (13) and Delete (46).
	static int g_Code(int t_vk){
		if(t_vk==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_vk==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_vk;
	}
	static void g_Press(int t_key,boolean t_down){
		if(t_key<0 || t_key>=g_keyDown.length){
			return;
		}
		if(t_down && g_keyDown[t_key]==0){
			g_keyHits[t_key]+=1;
		}
		g_keyDown[t_key]=t_down ? 1 : 0;
	}
	static void g_Mouse(int t_x,int t_y,int t_down){
		g_mouseX=t_x;
		g_mouseY=t_y;
		if(t_down==1 && g_mouseDown==0){
			g_mouseHits+=1;
		}
		if(t_down>=0){
			g_mouseDown=t_down;
		}
	}
	static void g_ClearHits(){
		java.util.Arrays.fill(g_keyHits,0);
		java.util.Arrays.fill(g_joyButtonHits,0);
		g_mouseHits=0;
	}
	static void g_Listen(Component t_view){
		t_view.setFocusable(true);
		t_view.setFocusTraversalKeysEnabled(false);
		t_view.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent t_e){
				g_Press(g_Code(t_e.getKeyCode()),true);
			}
			@Override
			public void keyReleased(KeyEvent t_e){
				g_Press(g_Code(t_e.getKeyCode()),false);
			}
			@Override
			public void keyTyped(KeyEvent t_e){
				if(g_keepChars && t_e.getKeyChar()!=KeyEvent.CHAR_UNDEFINED){
					g_chars.add((int)t_e.getKeyChar());
				}
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent t_e){
				if(t_e.getButton()==MouseEvent.BUTTON1){
					g_Mouse(t_e.getX(),t_e.getY(),1);
				}
			}
			@Override
			public void mouseReleased(MouseEvent t_e){
				if(t_e.getButton()==MouseEvent.BUTTON1){
					g_Mouse(t_e.getX(),t_e.getY(),0);
				}
			}
			@Override
			public void mouseMoved(MouseEvent t_e){
				g_Mouse(t_e.getX(),t_e.getY(),-1);
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				g_Mouse(t_e.getX(),t_e.getY(),-1);
			}
		};
		t_view.addMouseListener(t_mouse);
		t_view.addMouseMotionListener(t_mouse);
	}
	public static int g_KeyDown(int t_key){
		return g_keyDown[t_key];
	}
	public static int g_KeyHit(int t_key){
		return g_keyHits[t_key];
	}
	public static float g_MouseX(){
		return (float)g_mouseX;
	}
	public static float g_MouseY(){
		return (float)g_mouseY;
	}
	/**
	 * Only the left button is tracked, because the listener ignores the other buttons, so buttons
	 * 1 and 2 always give 0 here, unlike the engine, which also reports the right and middle
	 * buttons.
	 */
	public static int g_MouseDown(int t_button){
		return t_button==0 ? g_mouseDown : 0;
	}
	public static int g_MouseHit(int t_button){
		return t_button==0 ? g_mouseHits : 0;
	}
	public static int g_TouchDown(int t_index){
		return t_index==0 ? g_mouseDown : 0;
	}
	public static float g_TouchX(int t_index){
		return t_index==0 ? (float)g_mouseX : 0.0f;
	}
	public static float g_TouchY(int t_index){
		return t_index==0 ? (float)g_mouseY : 0.0f;
	}
	public static int g_GetChar(){
		Integer t_c=g_chars.poll();
		return t_c==null ? 0 : t_c;
	}
	public static int g_EnableKeyboard(){
		g_keepChars=true;
		return 0;
	}
	public static int g_DisableKeyboard(){
		g_keepChars=false;
		g_chars.clear();
		return 0;
	}
	public static int g_JoyDown(int t_button,int t_unit){
		return g_joyButtons[t_unit*32+t_button];
	}
	public static int g_JoyHit(int t_button,int t_unit){
		return g_joyButtonHits[t_unit*32+t_button];
	}
	/**
	 * Only stick 0 is stored, so the second stick (index 1), which the engine also reads, always
	 * gives 0 here.
	 */
	public static float g_JoyX(int t_stick,int t_unit){
		return t_stick==0 ? g_joyStick[t_unit*2] : 0.0f;
	}
	public static float g_JoyY(int t_stick,int t_unit){
		return t_stick==0 ? g_joyStick[t_unit*2+1] : 0.0f;
	}
	public static float g_AccelX(){
		return g_accel[0];
	}
	public static float g_AccelY(){
		return g_accel[1];
	}
}
