package com.RenveRex.Warriorfish;

// This file holds part of the c_MyApp class: the thrown-object, particle and score display code,
// and the fields those parts use. The methods below are declared elsewhere in the class:
//   public final int p_ResetDraw()
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_Alpha(float t_fa)
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final String p_rstr(int t_fn, int t_fd, String t_ftxt)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy, int t_plusfont)
//   public final int p_SetRot(float t_fr)
//   public final int p_Ink(int t_fn, float t_fd)
//   public final int p_Rand(float t_fa, float t_fb)
//   public final int p_FreeObj(int t_MaxObj)
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameType=0;
	int m_n=0;
	int[] m_High=new int[150];
	int m_r=0;
	int m_a=0;
	int m_e=0;
	int m_ScreenshotMode=0;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	int m_m=0;
	int m_x=0;
	float[] m_plr=new float[512];
	int m_Score=0;
	float m_scrx=.0f;
	float m_scry=.0f;
	float[] m_obj=new float[5100];
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_f=0;
	int m_b=0;
	int m_ShowScore=0;

	/**
     * Chuck - plays the throw sounds and spawns thrown objects from the player's position,
     * in a pattern chosen by t_fin.
     */
	public final int p_Chuck(int t_fin){
		
		p_PlaySFX(18,bb_random.g_Rnd2(.7f,1.4f),1.0f,.0f);
		
		m_plr[90]=m_plr[90]+0.25f;
		m_plr[93]=30;
		m_plr[91]=.0f;
		
		p_PlaySFX(p_Rand(11.0f,14.0f),bb_random.g_Rnd2(.8f,1.3f),1.0f,.0f);
		
		int t_chuckType=t_fin;
		// The breaks make this act as a switch. Values other than 1 to 5 spawn nothing, but the
		// sounds and player fields above still change.
		do{
			if(t_chuckType==1){
				m_plr[91]=1.0f;
				for(m_e=0;m_e<=0;m_e=m_e+1){
					m_f=p_FreeObj(100);
					// p_FreeObj returns -1 when no slot is free, and that object is skipped.
					if(m_f>-1){
						m_obj[m_f]=21.0f;
						m_obj[m_f+1]=m_plr[101];
						m_obj[m_f+2]=m_plr[102];
						// Angle 270 gives velocity (-8, 0).
						m_obj[m_f+3]=(float)Math.sin((m_e*12+270)*bb_std_lang.D2R)*8.0f;
						m_obj[m_f+4]=-(float)Math.cos((m_e*12+270)*bb_std_lang.D2R)*8.0f;
						m_obj[m_f+5]=bb_random.g_Rnd2(.0f,360.0f);
						m_obj[m_f+6]=bb_random.g_Rnd2(-5.0f,5.0f);
					}
				}
				break;
			}
			if(t_chuckType==2){
				m_plr[91]=1.0f;
				// Three objects at 243, 270 and 297 degrees.
				for(m_e=-1;m_e<=1;m_e=m_e+1){
					m_f=p_FreeObj(100);
					if(m_f>-1){
						m_obj[m_f]=21.0f;
						m_obj[m_f+1]=m_plr[101];
						m_obj[m_f+2]=m_plr[102];
						m_obj[m_f+3]=(float)Math.sin((m_e*27+270)*bb_std_lang.D2R)*5.5f;
						m_obj[m_f+4]=-(float)Math.cos((m_e*27+270)*bb_std_lang.D2R)*5.5f;
						m_obj[m_f+5]=bb_random.g_Rnd2(.0f,360.0f);
						m_obj[m_f+6]=bb_random.g_Rnd2(-5.0f,5.0f);
					}
				}
				break;
			}
			if(t_chuckType==3){
				m_plr[91]=1.0f;
				// Seven objects from 234 to 306 degrees, 12 apart.
				for(m_e=-3;m_e<=3;m_e=m_e+1){
					m_f=p_FreeObj(100);
					if(m_f>-1){
						m_obj[m_f]=21.0f;
						m_obj[m_f+1]=m_plr[101];
						m_obj[m_f+2]=m_plr[102];
						m_obj[m_f+3]=(float)Math.sin((m_e*12+270)*bb_std_lang.D2R)*3.0f;
						m_obj[m_f+4]=-(float)Math.cos((m_e*12+270)*bb_std_lang.D2R)*3.0f;
						m_obj[m_f+5]=bb_random.g_Rnd2(.0f,360.0f);
						m_obj[m_f+6]=bb_random.g_Rnd2(-5.0f,5.0f);
					}
				}
				break;
			}
			if(t_chuckType==4){
				m_plr[91]=2.0f;
				for(m_e=0;m_e<=0;m_e=m_e+1){
					m_f=p_FreeObj(100);
					if(m_f>-1){
						m_obj[m_f]=22.0f;
						m_obj[m_f+1]=m_plr[101]+32;
						m_obj[m_f+2]=m_plr[102];
						m_obj[m_f+3]=.0f;
						m_obj[m_f+4]=.0f;
						m_obj[m_f+5]=bb_random.g_Rnd2(.0f,360.0f);
						m_obj[m_f+6]=bb_random.g_Rnd2(-5.0f,5.0f);
						m_obj[m_f+7]=.0f;
					}
				}
				break;
			}
			if(t_chuckType==5){
				m_plr[91]=2.0f;
				m_m=p_Rand(1.0f,4.0f);
				m_r=p_Rand(1.0f,3.0f);
				for(m_e=0;m_e<=m_m;m_e=m_e+1){
					m_f=p_FreeObj(100);
					if(m_f>-1){
						m_obj[m_f]=22.0f;
						m_obj[m_f+1]=m_plr[101]+p_Rand(16.0f,40.0f);
						m_obj[m_f+2]=m_plr[102]+p_Rand(-48.0f,48.0f);
						m_obj[m_f+3]=.0f;
						m_obj[m_f+4]=.0f;
						m_obj[m_f+5]=bb_random.g_Rnd2(.0f,360.0f);
						m_obj[m_f+6]=bb_random.g_Rnd2(-5.0f,5.0f);
						// Each later object gets a more negative start value, m_e*m_r lower.
						m_obj[m_f+7]=0-(m_e*m_r);
					}
				}
			}
		}while(false);
		
		return 0;
	}
	
	public final int p_DoParticles(float t_fz){
		p_ResetDraw();
		int t_apart=0;
		// The bound is inclusive, so slots 0 to m_MostParticles are all updated. With stride 10,
		// slot 250 ends at index 2509, inside m_Part.
		for(t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			int t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
				m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
				m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				// Text particles are always drawn unrotated, whatever their spin.
				if(m_Part[t_ID2]==99.0f){
					p_SetRot(.0f);
				}
				if(m_Part[t_ID2]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
				}
				if(m_Part[t_ID2]==3.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.98f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
					if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
						m_Part[t_ID2+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
					}
				}
				p_Alpha(m_Part[t_ID2+7]);
				// Life above 1 draws fully opaque, so it holds full opacity longer before fading.
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(t_fz,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)m_Part[t_ID2+8],1.0f);
				if(m_Part[t_ID2]>.0f && m_Part[t_ID2]<10.0f){
					p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2]==16.0f){
					p_Ink((int)m_Part[t_ID2+8],1.0f);
					// Screen position is snapped down to a 16-pixel grid.
					p_Rect((float)Math.floor((m_Part[t_ID2+1]-m_scrx)/16)*16,(float)Math.floor((m_Part[t_ID2+2]-m_scry)/16)*16,16.0f,16.0f);
				}
				if(m_Part[t_ID2]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)m_Part[t_ID2+9]),1.0f,1.0f,0);
				}
				// Type 4 skips this decay and loses only 0.003 per frame. Type 16 loses both
				// amounts, 0.013. From 1.0 that is about 334 and 77 frames.
				if(m_Part[t_ID2]!=4.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
				}
				if(m_Part[t_ID2]==4.0f || m_Part[t_ID2]==16.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.003f;
				}
				// A slot is freed only after its last draw; type 0 marks it free.
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	
	/**
	 * Places outside 1 to 30 give an empty string.
	 */
	public final String p_Nth(int t_fn){
		String t_fout="";
		int t_place=t_fn;
		do{
			if(t_place==1){
				t_fout="1st";
				break;
			}
			if(t_place==2){
				t_fout="2nd";
				break;
			}
			if(t_place==3){
				t_fout="3rd";
				break;
			}
			if(t_place==4){
				t_fout="4th";
				break;
			}
			if(t_place==5){
				t_fout="5th";
				break;
			}
			if(t_place==6){
				t_fout="6th";
				break;
			}
			if(t_place==7){
				t_fout="7th";
				break;
			}
			if(t_place==8){
				t_fout="8th";
				break;
			}
			if(t_place==9){
				t_fout="9th";
				break;
			}

			if(t_place==10){
				t_fout="10th";
				break;
			}
			if(t_place==11){
				t_fout="11th";
				break;
			}
			if(t_place==12){
				t_fout="12th";
				break;
			}
			if(t_place==13){
				t_fout="13th";
				break;
			}
			if(t_place==14){
				t_fout="14th";
				break;
			}
			if(t_place==15){
				t_fout="15th";
				break;
			}
			if(t_place==16){
				t_fout="16th";
				break;
			}
			if(t_place==17){
				t_fout="17th";
				break;
			}
			if(t_place==18){
				t_fout="18th";
				break;
			}
			if(t_place==19){
				t_fout="19th";
				break;
			}
			
			if(t_place==20){
				t_fout="20th";
				break;
			}
			if(t_place==21){
				t_fout="21st";
				break;
			}
			if(t_place==22){
				t_fout="22nd";
				break;
			}
			if(t_place==23){
				t_fout="23rd";
				break;
			}
			if(t_place==24){
				t_fout="24th";
				break;
			}
			if(t_place==25){
				t_fout="25th";
				break;
			}
			if(t_place==26){
				t_fout="26th";
				break;
			}
			if(t_place==27){
				t_fout="27th";
				break;
			}
			if(t_place==28){
				t_fout="28th";
				break;
			}
			if(t_place==29){
				t_fout="29th";
				break;
			}
			if(t_place==30){
				t_fout="30th";
				break;
			}
		}while(false);
		return t_fout;
	}
	
	public final int p_ScoreDisplay(){
		// Eases the shown score toward the real one by a sixth of the gap per call, using integer
		// division. From 0 toward 600 it shows 100, then 183, and so on.
		m_ShowScore=m_ShowScore-((m_ShowScore-m_Score)/6);
		// Once the gap is under 6, the division yields 0 and the value would stall short, so it
		// snaps to the real score.
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		// Only drawing is skipped in screenshot mode; the easing above still runs.
		if(m_ScreenshotMode!=1){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,28.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f,0);
			
			p_SetSize(1.0f,-3717.0f);

			p_SetCol(255.0f,255.0f,100.0f,0.8f);
			m_a=10;
			// Each game type owns ten consecutive entries from (m_GameType-1)*10, so m_GameType
			// must be 1 to 15 to stay within the 150 slots.
			m_b=m_High[((m_GameType-1)*10)+9];
			// Counting down, the last match is the smallest slot the score beats or that is still
			// empty. The target is the entry just above it. If nothing matches, place 11 and entry
			// 9 are shown.
			for(m_m=9;m_m>=1;m_m=m_m-1){
				if(m_Score>m_High[((m_GameType-1)*10)+m_m] || m_High[((m_GameType-1)*10)+m_m]==0){
					m_a=m_m-1;
					m_b=m_High[((m_GameType-1)*10)+(m_m-1)];
				}
			}
			p_SetSize(1.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,10.0f,p_Nth(m_a+1)+" "+p_rstr(m_b,8,"0"),1.0f,1.0f,0);

			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			m_x=(int)((bb_.g_jscrw/2.0f)+64);
			p_SetSize(0.75f,-3717.0f);
			// One icon per unit of m_plr[99], 16 pixels apart, the first one 80 pixels right of
			// centre.
			for(m_n=1;m_n<=m_plr[99];m_n=m_n+1){
				m_x=m_x+16;
				p_DrawImg(97,m_x,24.0f,11.0f);
			}
			
			p_ResetDraw();

		}
		return 0;
	}
}
