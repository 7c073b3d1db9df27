// Stand-in for the engine's app module and its host: a fixed 1280x720 Swing window, a timer that runs
// the frames, the clock, the update rate and the saved state. Not the engine itself.
package com.RenveRex.Warriorfish;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

class bb_app{
	static c_App g_app;
	static boolean g_created;
	static long g_start=System.currentTimeMillis();
	static int g_rate=60;
	static JFrame g_window;
	static Timer g_timer;
	// Where the saved state is kept, in the working directory.
	static String g_StateFile="savedstate.txt";
	public static int g_DeviceWidth(){
		return bb_graphics.g_surface.getWidth();
	}
	public static int g_DeviceHeight(){
		return bb_graphics.g_surface.getHeight();
	}
	public static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g_start);
	}
	public static int g_SetUpdateRate(int t_hz){
		g_rate=t_hz;
		if(g_timer!=null){
			g_timer.setDelay(1000/t_hz);
		}
		return 0;
	}
	public static int g_SaveState(String t_state){
		try{
			Files.writeString(Path.of(g_StateFile),t_state,StandardCharsets.UTF_8);
		}catch(IOException t_e){
			bb_std_lang.print("Could not save the state: "+t_e.getMessage());
		}
		return 0;
	}
	public static String g_LoadState(){
		try{
			return Files.readString(Path.of(g_StateFile),StandardCharsets.UTF_8);
		}catch(IOException t_e){
			return "";
		}
	}
	// One frame: OnCreate the first time, then OnUpdate, OnRender onto the surface, show it, and clear the hits.
	static void g_Frame(){
		if(!g_created){
			g_created=true;
			g_app.p_OnCreate();
		}
		g_app.p_OnUpdate();
		g_app.p_OnRender();
		if(g_window!=null){
			g_window.repaint();
		}
		bb_input.g_ClearHits();
	}
	// Opens the window and runs the frames on the event thread at the update rate until the app ends.
	static void g_Run(){
		SwingUtilities.invokeLater(()->{
			g_window=new JFrame("Arcade shooter");
			JPanel t_view=new JPanel(){
				@Override
				protected void paintComponent(Graphics t_g){
					t_g.drawImage(bb_graphics.g_surface,0,0,null);
				}
			};
			t_view.setPreferredSize(new Dimension(g_DeviceWidth(),g_DeviceHeight()));
			g_window.add(t_view);
			g_window.setResizable(false);
			g_window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			g_window.addWindowListener(new WindowAdapter(){
				@Override
				public void windowIconified(WindowEvent t_e){
					g_app.p_OnSuspend();
				}
				@Override
				public void windowDeiconified(WindowEvent t_e){
					g_app.p_OnResume();
				}
			});
			bb_input.g_Listen(t_view);
			g_window.pack();
			g_window.setVisible(true);
			t_view.requestFocusInWindow();
			g_timer=new Timer(1000/g_rate,t_e->{
				try{
					g_Frame();
				}catch(RuntimeException t_end){
					g_timer.stop();
					g_window.dispose();
					if("".equals(t_end.getMessage())){
						System.exit(0);
					}
					t_end.printStackTrace();
					System.exit(1);
				}
			});
			g_timer.start();
		});
	}
}
