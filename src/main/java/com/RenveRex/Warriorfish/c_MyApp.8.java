package com.RenveRex.Warriorfish;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse = 0;
	float m_J_RetinaD = .0f;
	int[] m_imgd = new int[300];
	int m_J_Font = 0;
	int m_MenuIn = 0;
	int m_Paused = 0;
	int m_PausedMove = 0;
	int m_PausedIn = 0;
	int m_n = 0;
	int[] m_Set = new int[25];
	int m_r = 0;
	int m_Orientation = 0;
	int m_sprtup = 0;
	float[]  m_sprt = new float[37500];
	int m_ScreenshotMode = 0;
	int m_mdAll = 0;
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	int m_mdis = 0;
	int m_kdis = 0;
	int m_OptionsOn = 0;
	float m_J_Scale_X = .0f;
	float m_J_Scale_Y = .0f;
	float m_J_Rot = .0f;
	float m_J_R = .0f;
	float m_J_G = .0f;
	float m_J_B = .0f;
	float m_J_A = .0f;
	int m_J_Blend = 0;
	int m_g = 0;
	int m_t = 0;
	int m_y = 0;
	int m_x = 0;
	float m_CogSpin = .0f;
	float[]  m_plr = new float[512];
	int m_Score = 0;
	float m_scrx = .0f;
	float m_aimx = .0f;
	float m_scry = .0f;
	float m_aimy = .0f;
	int m_MostStars = 100;
	float[]  m_Star = new float[5100];
	float[]  m_grid = new float[5000000];
	float[]  m_obj = new float[5100];
	int m_EndofGame = 0;
	int m_MostParticles = 250;
	float[]  m_Part = new float[5100];
	int m_b = 0;
	int m_PausedMenu = 0;
	int m_o = 0;
	float m_PauseRot = .0f;
	float m_PauseRotB = .0f;
	float m_PausePulse = 25.0f;
	float m_PauseRotC = .0f;
	float m_PauseWave = 25.0f;
	float[]  m_PauseBit = new float[512];
	int m_EndReason = 0;
	int m_Ending = 0;
	
	public final int p_Line(float t_fx,float t_fy,float t_fw,float t_fh){
		//Draw a line from fx,fy to fw,fh
		//Queued in the sprite buffer as a line entry
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3715.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	
	//Game
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn = -32;
		//Pause on the pause key (or key 13 on Ouya)
		if ((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
			// Set so the pause menu drawn later this frame does not read the same key 99 press
			// with m_kdis==0 and start closing at once.
			m_kdis = 1;
			m_Paused = 1;
			m_PausedMove = 1;
			m_PausedMenu = 0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_ScreenshotMode==0){
			//Draw the pause icon, faded unless KeyPadMouse is 2
			if(m_KeyPadMouse!=2){
				p_Alpha(0.2f);
			}
			if(p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
				m_Paused = 1;
				m_PausedMove = 1;
				// Blocks the resume button, which is drawn where this touch lands, from firing on
				// the same press.
				m_mdis = 1;
				m_PausedMenu = 0;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			p_Alpha(1.0f);
		}
		//Show the pause menu
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	
	public final int p_PauseMenu(){
		float t_fx = .0f;
		float t_fy = .0f;
		float t_fd = .0f;
		float t_px = .0f;
		p_DoBG(-123,-123,-123,-123.0f);
		//Change the color to see through black
		p_ResetDraw();
		// Alpha follows the slide, e.g. screen height 480 and PausedIn 240 give 240/384=0.625.
		p_SetCol(0.0f,0.0f,0.0f,(float)bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		//Slide the pause menu in or out
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		// Paused stays 1 until the slide passes -32, e.g. 24 steps from 240 end at -48.
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		t_fx = bb_.g_jscrw/2.0f+96.0f;
		t_fy = bb_.g_jscrh/2.0f;
		t_fd = bb_.g_jscrh*0.45f;
		//keep the star inside width
		if((bb_.g_jscrw-96.0f)*0.45f<t_fd){
			t_fd = (bb_.g_jscrw-96.0f)*0.45f;
		}
		m_PauseRot = (m_PauseRot+1.0f) % 360.0f;
		m_PauseRotB = (m_PauseRotB+m_PausePulse) % 360.0f;
		m_PauseRotC = (m_PauseRotC+1.5f) % 360.0f;
		// The point circles at radius fd-wave and a second circle of radius wave spins on top at
		// PausePulse degrees a frame, so it never goes past fd.
		t_fx+=(float)Math.sin((double)(m_PauseRot*bb_std_lang.D2R))*(t_fd-m_PauseWave);
		t_fy-=(float)Math.cos((double)(m_PauseRot*bb_std_lang.D2R))*(t_fd-m_PauseWave);
		t_fx+=(float)Math.sin((double)(m_PauseRotB*bb_std_lang.D2R))*m_PauseWave;
		t_fy-=(float)Math.cos((double)(m_PauseRotB*bb_std_lang.D2R))*m_PauseWave;
		if(p_PlayKeyAll(0,1)!=0){
			m_PauseWave-=1.0f;
		}
		if(p_PlayKeyAll(8,1)!=0){
			m_PauseWave+=1.0f;
		}
		// Keeps fd-wave from going negative; keys 0 and 8 also move the menu highlight below.
		if(m_PauseWave<0.0f){
			m_PauseWave = 0.0f;
		}
		if(m_PauseWave>t_fd){
			m_PauseWave = t_fd;
		}
		if(p_PlayKeyAll(3,1)!=0){
			m_PausePulse-=0.25f;
		}
		if(p_PlayKeyAll(5,1)!=0){
			m_PausePulse+=0.25f;
		}
		if(m_PausePulse<0.0f){
			m_PausePulse = 0.0f;
		}
		if(m_PausePulse>128.0f){
			m_PausePulse = 128.0f;
		}
		p_SetCol(100.0f,255.0f,100.0f,0.8f);
		p_Text(bb_.g_jscrw-8.0f,bb_.g_jscrh-8.0f,String.valueOf((int)(m_PauseWave))+":"+String.valueOf((int)(m_PausePulse)),2.0f,2.0f,0);
		m_PauseBit[202]=t_fx;
		m_PauseBit[203]=t_fy;
		// m_PauseBit holds 102 x,y points with the newest at 202,203; each pass draws a segment
		// and shifts every point one slot down, leaving a 101 segment trail.
		for(m_n=0;m_n<=100;m_n+=1){
			// Each channel stays within 0..2n, so older segments with low n are darker and the
			// newest are brightest.
			m_r=(int)((float)(m_n)+(float)Math.sin((double)((m_PauseRotC+(float)(m_n)*2.0f)*bb_std_lang.D2R))*(float)(m_n));
			if(m_r<0){
				m_r=0;
			}
			if(m_r>255){
				m_r=255;
			}
			m_g=(int)((float)(m_n)+(float)Math.cos((double)((m_PauseRotC+(float)(m_n)*2.0f)*bb_std_lang.D2R))*(float)(m_n));
			if(m_g<0){
				m_g=0;
			}
			if(m_g>255){
				m_g=255;
			}
			m_b=(int)((float)(m_n)-(float)Math.cos((double)((m_PauseRotC+(float)(m_n)*2.0f)*bb_std_lang.D2R))*(float)(m_n));
			if(m_b<0){
				m_b=0;
			}
			if(m_b>255){
				m_b=255;
			}
			p_SetCol((float)(m_r),(float)(m_g),(float)(m_b),1.0f);
			p_Line(m_PauseBit[m_n*2],m_PauseBit[m_n*2+1],m_PauseBit[m_n*2+2],m_PauseBit[m_n*2+3]);
			p_Line(m_PauseBit[m_n*2]-0.5f,m_PauseBit[m_n*2+1]-0.5f,m_PauseBit[m_n*2+2]-0.5f,m_PauseBit[m_n*2+3]-0.5f);
			m_PauseBit[m_n*2]=m_PauseBit[m_n*2+2];
			m_PauseBit[m_n*2+1]=m_PauseBit[m_n*2+3];
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(4,-3717);
		p_Text(bb_.g_jscrw/2.0f+96.0f,bb_.g_jscrh/2.0f,"PAUSED",1.0f,1.0f,0);
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			//Overscan controls
			p_ResetDraw();
			p_SetSize(2.0f,-3717);
			p_Text(bb_.g_jscrw/2.0f,(float)(m_PausedIn-150),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// 96*2.67 is about 256, so the marker spans the 256 wide bar.
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis = 1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				// When both tests pass the second wins, so a tap jumps to 96 when overscan is
				// below 32 and to 1 otherwise.
				if(bb_.g_overscan>1.0f){
					m_Set[14] = 1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14] = 96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14] = m_Set[14]-16;
				m_kdis = 1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14] = m_Set[14]+16;
				m_kdis = 1;
			}
			// Steps of 16 can leave the range, e.g. 1-16=-15 goes back to 1, and 81+16=97 goes to
			// 96.
			if(m_Set[14]<1){
				m_Set[14] = 1;
			}
			if(m_Set[14]>96){
				m_Set[14] = 96;
			}
			bb_.g_overscan = (float)(m_Set[14]);
		}
		//Resume button
		t_px = bb_.g_jscrh/2.0f-m_PausedIn;
		p_SetSize(2.0f,-3717);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x = (int)(64.0f-t_px);
		m_y = (int)(196.0f);
		if(p_Button(97,(float)(m_x),(float)(m_y),3)!=0 && m_mdis==0){
			// Paused stays 1 so the slide-out above can run.
			m_Paused = 1;
			m_PausedMove = -1;
			m_mdis = 1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// PausedMenu is the key highlight: -1 quit, 0 resume, 1 options; key 10 picks it.
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused = 1;
				m_PausedMove = -1;
				m_kdis = 1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu = -1;
				m_kdis = 1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu = 1;
				m_kdis = 1;
				p_PlaySFX(99,1.2f,0.5f,0.0f);
			}
		}
		//Quit button: ends the game
		p_SetSize(2.0f,-3717);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x = (int)(64.0f-t_px);
		m_y = (int)(96.0f);
		if(m_Orientation==0){
			m_x = (int)(bb_.g_jscrw/2.0f-96.0f);
			m_y = (int)((float)(m_PausedIn-96));
		}
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && m_mdis==0){
			// Quit skips the slide-out: Paused is cleared and PausedIn goes straight to -64.
			m_Paused = 0;
			m_PausedMove = -1;
			m_PausedIn = -64;
			m_EndofGame = 1;
			m_EndReason = -1;
			m_mdis = 1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused = 0;
				m_PausedMove = -1;
				m_PausedIn = -64;
				m_EndofGame = 1;
				m_EndReason = -1;
				m_mdis = 1;
				m_kdis = 1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu = 0;
				m_kdis = 1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
		}
		//Options cog
		p_SetSize(1.0f,-3717);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x = (int)(64.0f-t_px);
		m_y = (int)(296.0f);
		if(m_Orientation==0){
			m_x = (int)(bb_.g_jscrw/2.0f+96.0f);
			m_y = (int)((float)(m_PausedIn-96));
		}
		if(m_OptionsOn==0){
			// Both cog layers stop turning while options are open.
			m_CogSpin+=0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0 && m_mdis==0){
			m_OptionsOn =1;
			m_mdis = 1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn = 1;
				m_kdis = 1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu = 0;
				m_kdis = 1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
		}
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis = 1;
			m_Paused = 1;
			m_PausedMove = -1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		//draw the button
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		m_o = 0;
		for(int t_fn=0;t_fn<=9;t_fn+=1){
			//Hit if this touch point is inside the button while pressed
			if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0){
				m_o = 1;
			}
		}
		return m_o;
	}
	
	public final int p_ResetObj(){
		for(int t_fn=0;t_fn<=5099;t_fn+=1){
			m_obj[t_fn]=0.0f;
		}
		return 0;
	}
	
	public final int p_ResetGrid(){
		for(int t_fn=0;t_fn<=4999999;t_fn+=1){
			m_grid[t_fn]=0.0f;
		}
		return 0;
	}
	
	public final int p_ResetStars(int t_newfigure){
		// Seeded from the clock, so each reset gives a new star field.
		p_SeedRnd(bb_app.g_Millisecs());
		// Only 1..499 is taken; the loop is inclusive, so MostStars+1 stars of 10 floats are set,
		// at most 5000 slots.
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars = t_newfigure;
		}
		for(int t_astar=0;t_astar<=m_MostStars;t_astar+=1){
			m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);
		}
		return 0;
	}
	
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles = t_newfigure;
		}
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart+=1){
			// Only the first value of each 10 float particle is cleared.
			m_Part[t_apart*10]=0.0f;
		}
		return 0;
	}
	
	public final int p_ResetPlayers(){
		for(int t_fn=0;t_fn<=499;t_fn+=1){
			m_plr[t_fn]=0.0f;
		}
		return 0;
	}
	
	public final int p_FlushGame(){
		//Clear game memory and reset players
		p_ResetObj();
		// Clears all 5,000,000 floats, so a flush is costly.
		p_ResetGrid();
		p_ResetStars(50);
		p_ResetParticles(250);
		p_ResetPlayers();
		//Make sure game stuff is 0
		m_Paused = 0;
		m_Score = 0;
		m_EndofGame = 0;
		m_Ending = 0;
		m_EndReason = 0;
		m_scrx = 0.0f;
		m_scry = 0.0f;
		m_aimx = 0.0f;
		m_aimy = 0.0f;
		return 0;
	}
	
	public final int p_AddTxt(String t_ftxt){
		int t_fv = 0;
		int t_fw = 0;
		float t_fwt = .0f;
		// The two trailing spaces are stored too.
		String t_ft = t_ftxt+"  ";
		for(int t_fn=0;t_fn<=t_ft.length()-1;t_fn+=1){
			t_fv=(int)(t_ft.charAt(t_fn))-32;
			//Width adjustment for wide and narrow glyphs
			t_fw=0;
			if(t_fv==140){
				t_fn+=1;
				t_fw=2;
			}
			if(t_fv==77 || t_fv==87){
				t_fw=2;
			}
			if(t_fv==45 || t_fv==55){
				t_fw=1;
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw=-3;
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw=-1;
			}
			// Width example: font width 16, adjust -3 and scale 2 give 26.
			t_fwt=(float)(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X;
			m_t=(int)(m_plr[199]);
			m_grid[m_t] = (float)(t_fv);
			// Positions start at jscrw+128 past the running x in plr[198], off the right edge.
			m_grid[m_t+100000] = m_plr[198]+(bb_.g_jscrw+128.0f);
			m_plr[198]=m_plr[198]+t_fwt;
			m_plr[199]+=1.0f;
		}
		return 0;
	}
}
