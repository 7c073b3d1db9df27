package com.RenveRex.Warriorfish;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
int m_GameMode=0;
int m_GameType=0;
int m_n=0;
int[] m_High=new int[150];
int m_sprtup=0;
float[] m_sprt=new float[37500];
int[] m_td=new int[10];
int[] m_tx=new int[10];
int[] m_ty=new int[10];
int m_mdis=0;
int m_kdis=0;
float m_J_R=0.0F;
float m_J_G=0.0F;
float m_J_B=0.0F;
float m_J_A=0.0F;
int m_J_Blend=0;
int m_t=0;
int m_m=0;
int m_y=0;
int m_x=0;
float[] m_plr=new float[512];
int m_Score=0;
float m_scrx=0.0F;
float m_aimx=0.0F;
float[] m_obj=new float[5100];
int m_b=0;
int m_EndReason=0;
int m_Ending=0;
public final int p_LoadGame()
{
	m_GameMode=10;
	p_PlayTune("testmusic",1);
	p_FlushGame();
	for(m_x=0;m_x<=3;m_x=m_x+1){
		for(m_y=0;m_y<=3;m_y=m_y+1){
			m_obj[(m_y*4+m_x)*10+0]=1.0F;
			m_obj[(m_y*4+m_x)*10+8]=(m_y*4+m_x);
		}
	}
	m_plr[101]=1300.0F+bb_.g_jscrw;
	m_plr[102]=bb_.g_jscrh/2.0F;
	m_plr[109]=5.0F;
	m_plr[1]=64.0F;
	m_plr[2]=bb_.g_jscrh/2.0F;
	m_plr[95]=0.0F;
	m_plr[92]=-800.0F;
	m_aimx=m_plr[1];
	m_scrx=m_plr[1];
	m_plr[99]=7.0F;
	p_PlayTune("fishb",1);
	m_plr[199]=0.0F;
	m_plr[198]=0.0F;
	p_SetSize(4.0F,-3717);
	p_AddTxt("Beware | Alert ! Warning | Emergency ! ");
	p_AddTxt("Warriorfish is Reborn     -= Danger =- ");
	p_AddTxt("Take Cover!  Destroy  |  FIGHT! ");
	p_AddTxt(" Thanks for Playing ");
	p_AddTxt(" And thanks to all the wonderful players from OUYA, the OUYAForum, and beyond, who've made this journey so special. ");
	p_AddTxt(" Thankyou to Alice for the amazing console.");
	p_AddTxt(" Thanks to Ben, Carl, Dan and all at TeamOUYA/OfficeHours, for letting me create such crazy things on the system.");
	p_AddTxt(" Many many thanks to Gamerfox for helping me learn to tweak and fix up my games in unique ways, by letting me see how they're played!");
	p_AddTxt(" Extra thanks to Nightowl, Ivan, Pixel42, Mark T. Baker, Zephyr, Q-Studio ");
	p_AddTxt(" and everyone else from the OUYAForum.");
	p_AddTxt(".. and I guess even Silent Comet, but I don't think she's a fan of my sorts of games.");
	p_AddTxt(" Additional hellos to Orbit, Granite, Couch Player, Vex, Paul_Marsh and all the other regulars at SoCoder.net.");
	p_AddTxt(" I'd like to also thank you, for bothering to play this silly game.");
	p_AddTxt(" I hope you'll join us as we head into the new world of Razer Forge TV and Cortex.");
	p_AddTxt(" UHOH!  The Final Warriorfish is still attacking. ");
	return 0;
}
public final int p_Tri(float t_fx1,float t_fy1,float t_fx2,float t_fy2,float t_fx3,float t_fy3)
{
	int t_bad=0;
	// Each triangle takes 15 floats of m_sprt, so 37485 is the last start that still fits a whole
	// record; once the buffer is full, further triangles are silently dropped.
	if(m_sprtup<37485){
		m_sprt[m_sprtup+0]=-3714;
		t_bad=1;
		if(t_fx1>t_fx2 || t_fx3>t_fx2){
			t_bad=0;
		}
		if(t_bad==1){
			m_sprt[m_sprtup+1]=t_fx1;
			m_sprt[m_sprtup+2]=t_fy1;
			m_sprt[m_sprtup+3]=t_fx2;
			m_sprt[m_sprtup+4]=t_fy2;
			m_sprt[m_sprtup+5]=t_fx3;
			m_sprt[m_sprtup+6]=t_fy3;
		}
		// vertex order is reversed when the second point is not the rightmost one
		if(t_bad==0){
			m_sprt[m_sprtup+5]=t_fx1;
			m_sprt[m_sprtup+6]=t_fy1;
			m_sprt[m_sprtup+3]=t_fx2;
			m_sprt[m_sprtup+4]=t_fy2;
			m_sprt[m_sprtup+1]=t_fx3;
			m_sprt[m_sprtup+2]=t_fy3;
		}
		m_sprt[m_sprtup+7]=m_J_A;
		m_sprt[m_sprtup+10]=m_J_R;
		m_sprt[m_sprtup+11]=m_J_G;
		m_sprt[m_sprtup+12]=m_J_B;
		m_sprt[m_sprtup+13]=m_J_Blend;
		// Slots 8, 9 and 14 of the record are never written here and keep whatever they held
		// before.
		m_sprtup+=15;
	}
	return 0;
}
public final String p_MyNth()
{
	String t_ntxt="";
	m_n=0;
	for(m_m=0;m_m<=9;m_m=m_m+1){
		// The high score table holds ten scores per game type, starting at type 1, so m_GameType
		// must be 1 to 15 for 150 entries.
		if(m_Score>=m_High[(m_GameType-1)*10+m_m]){
			// Only the first (best) slot the score meets or beats counts, so ties take the higher
			// rank.
			if(m_n==0){
				m_n=m_m+1;
			}
		}
	}
	// m_n stays 0 when the score is below all ten entries, and an empty string is returned.
	if(m_n==1){
		t_ntxt="1st!";
	}else{
		if(m_n==2){
			t_ntxt="2nd";
		}else{
			if(m_n==3){
				t_ntxt="3rd";
			}else{
				if(m_n==4){
					t_ntxt="4th";
				}else{
					if(m_n==5){
						t_ntxt="5th";
					}else{
						if(m_n==6){
							t_ntxt="6th";
						}else{
							if(m_n==7){
								t_ntxt="7th";
							}else{
								if(m_n==8){
									t_ntxt="8th";
								}else{
									if(m_n==9){
										t_ntxt="9th";
									}else{
										if(m_n==10){
											t_ntxt="10th";
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	return t_ntxt;
}
public final int p_GameOver()
{
	float t_alf=0.0F;
	if(m_Ending>0){
		m_plr[21]=240.0F;
		m_kdis=1;
		m_mdis=1;
		// Fade alpha rises by 1/40 per frame and caps at 0.7; for example, Ending 20 gives 0.5.
		t_alf=m_Ending/40.0F;
		if(t_alf>0.7F){
			t_alf=0.7F;
		}
		if(bb_.g_FadeOutStyle==1){
			p_SetCol(0.0F,0.0F,0.0F,t_alf);
			p_Rect(-(bb_.g_overscan+1.0F),-(bb_.g_overscan+1.0F),bb_.g_jscrw+(bb_.g_overscan+1.0F)*2.0F,bb_.g_jscrh+(bb_.g_overscan+1.0F)*2.0F);
		}else{
			if(bb_.g_FadeOutStyle==2){
				p_SetCol(0.0F,0.0F,0.0F,t_alf);
				int t_cx=(int)(bb_.g_jscrw/2.0F);
				int t_cy=(int)(bb_.g_jscrh+bb_.g_overscan);
				m_t=-12;
				m_b=12;
				// While ending (mode 10 or more), the fan of wedges grows from the left; otherwise
				// it shrinks from that side.
				if(m_GameMode>9){
					m_b=m_Ending/2-12;
					if(m_b>12){
						m_b=12;
					}
				}
				if(m_GameMode<10){
					m_t=12-m_Ending/4;
					if(m_t<-12){
						m_t=-12;
					}
				}
				int t_cn=m_t;
				while(t_cn<=m_b){
					// m_t is reused as a spin offset of 0 to 19 degrees, advancing every 60 ms;
					// t_cn already copied the loop start.
					m_t=bb_app.g_Millisecs()/60%20;
					// Each wedge spans 10 degrees with radius 800 around the bottom centre, and
					// -12 to 12 covers 25 wedges.
					int t_ca=(int)(t_cx+(float)Math.sin((t_cn*10+m_t)*bb_std_lang.D2R)*800.0F);
					int t_cb=(int)(t_cy-(float)Math.cos((t_cn*10+m_t)*bb_std_lang.D2R)*800.0F);
					int t_cc=(int)(t_cx+(float)Math.sin(((t_cn+1)*10+m_t)*bb_std_lang.D2R)*800.0F);
					int t_cd=(int)(t_cy-(float)Math.cos(((t_cn+1)*10+m_t)*bb_std_lang.D2R)*800.0F);
					m_J_A=t_alf;
					// Even wedges get alpha squared, so with the 0.7 cap the stripes alternate
					// between 0.7 and 0.49.
					if(bb_math.g_Abs(t_cn%2)==0){
						m_J_A=t_alf*t_alf;
					}
					p_Tri(t_cx,t_cy,t_ca,t_cb,t_cc,t_cd);
					t_cn=t_cn+1;
				}
			}else{
				p_SetCol(0.0F,0.0F,0.0F,t_alf);
				p_Rect(-1.0F,-1.0F,bb_.g_jscrw+2.0F,bb_.g_jscrh+2.0F);
			}
		}
		// The banners slide 12 pixels per frame and stop at 45% of the screen height.
		m_y=m_Ending*12;
		if(m_y>bb_.g_jscrh*0.45F){
			m_y=(int)(bb_.g_jscrh*0.45F);
		}
		p_ResetDraw();
		p_SetCol(255.0F,255.0F,0.0F,0.5F);
		p_Rect(-1.0F,bb_.g_jscrh*0.45F-8.0F,m_y*2,16.0F);
		p_SetCol(255.0F,128.0F,0.0F,0.5F);
		p_Rect(bb_.g_jscrw-m_y*2,bb_.g_jscrh*0.55F-8.0F,m_y*2+1,16.0F);
		p_ResetDraw();
		p_SetSize(4.0F,-3717);
		p_SetCol(255.0F,180.0F,180.0F,1.0F);
		if(m_EndReason==-1){
			p_Text(0.35F*bb_.g_jscrw,m_y,"Quit",1.0F,1.0F,0);
			p_Text(0.65F*bb_.g_jscrw,bb_.g_jscrh-m_y,"Game",1.0F,1.0F,0);
		}else{
			p_Text(0.35F*bb_.g_jscrw,m_y,"GAME",1.0F,1.0F,0);
			p_Text(0.65F*bb_.g_jscrw,bb_.g_jscrh-m_y,"OVER",1.0F,1.0F,0);
		}
		p_MyNth();
		if(m_n>0){
			p_SetSize(1.0F,-3717);
			p_SetCol(0.0F,125.0F,255.0F,0.5F);
			p_Rect(bb_.g_jscrw*0.35F,bb_.g_jscrh-m_y/1.5F-16.0F,bb_.g_jscrw*0.3F,32.0F);
			p_SetSize(2.0F,-3717);
			p_SetCol(100.0F,255.0F,100.0F,1.0F);
			p_Text(0.5F*bb_.g_jscrw,bb_.g_jscrh-m_y/1.5F,"New Highscore\\n           "+p_MyNth(),0.5F,2.0F,0);
		}
	}
	if(m_GameMode==10){
		m_Ending=m_Ending+1;
		// After 90 frames the mode drops to 2 with Ending at 75, and the fade then unwinds by 2
		// per frame.
		if(m_Ending==90){
			m_GameMode=2;
			m_Ending=75;
			if(bb_.g_HasMusicStream==1){
				p_StopTune();
			}
		}
	}
	if(m_GameMode<10){
		m_Ending=m_Ending-2;
		if(m_Ending<0){
			m_Ending=0;
		}
	}
	return 0;
}
public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh)
{
	boolean t_tb=false;
	p_Rect(t_fx,t_fy,t_fw,t_fh);
	for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
		if(m_td[t_fn]!=0){
			// The hit area reaches 6 pixels before the rectangle but 12 pixels past its right and
			// bottom edges.
			if(m_tx[t_fn]>t_fx-6.0F && m_ty[t_fn]>t_fy-6.0F && m_tx[t_fn]<t_fx+t_fw+12.0F && m_ty[t_fn]<t_fy+t_fh+12.0F){
				t_tb=true;
			}
		}
	}
	if(t_tb==true){
		return 1;
	}else{
		return 0;
	}
}
}
