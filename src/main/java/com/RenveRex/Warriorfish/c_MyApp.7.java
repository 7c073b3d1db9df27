package com.RenveRex.Warriorfish;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_n = 0;
	int m_r = 0;
	int m_e = 0;
	int m_mdAll = 0;
	float m_J_Scale_X = 0.0F;
	float m_J_Scale_Y = 0.0F;
	float m_J_Rot = 0.0F;
	float m_dx = 0.0F;
	int m_g = 0;
	int m_t = 0;
	int m_s = 0;
	int m_l = 0;
	int m_m = 0;
	int m_y = 0;
	int m_x = 0;
	float m_dy = 0.0F;
	float[] m_plr = new float[512];
	int m_Score = 0;
	float m_scrx = 0.0F;
	float m_aimx = 0.0F;
	float m_scry = 0.0F;
	float m_aimy = 0.0F;
	float m_ControlX = 0.0F;
	float m_ControlY = 0.0F;
	float[] m_grid = new float[5000000];
	float[] m_obj = new float[5100];
	int m_EndofGame = 0;
	int m_f = 0;
	int m_b = 0;
	int m_i = 0;

	public final int p_Game(){
		p_DoBG(0,0,80,-123.0F);
		// The camera closes an eighth of the remaining gap each frame: 80 units short gives a step
		// of 10.
		m_dx=(m_scrx-m_aimx)/8.0F;
		m_dy=(m_scry-m_aimy)/8.0F;
		m_scrx-=m_dx;
		m_scry-=m_dy;
		p_DoStars(m_dx,m_dy-0.5F);
		p_AnalogueControl();
		String t_txt="";
		m_l=0;
		// Messages shown while the screen scrolls in
		if(m_plr[95]==0.0F){
			m_aimx+=1.0F;
			m_x=1;
			m_g=320;
			// Messages occupy 320-unit bands of scroll, blank for the first 30 of each. For
			// example, scroll 350 to 640 shows the second message.
			if(m_scrx>(m_x-1)*m_g+30 && m_scrx<m_x*m_g){
				t_txt="Your fight is nearly over";
			}
			m_x++;
			if(m_scrx>(m_x-1)*m_g+30 && m_scrx<m_x*m_g){
				t_txt="Only one fishy left to defeat.";
			}
			m_x++;
			if(m_scrx>(m_x-1)*m_g+30 && m_scrx<m_x*m_g){
				t_txt="Be careful out there.";
			}
			m_x++;
			if(m_scrx>(m_x-1)*m_g+30 && m_scrx<m_x*m_g){
				t_txt="The Final Warriorfish approaches.";
			}
			m_x++;
			p_SetSize(2.0F,-3717.0F);
			p_Text(bb_.g_jscrw/2.0F,bb_.g_jscrh/2.0F,t_txt,1.0F,1.0F,0);
			// Scroll-in ends once the enemy is within 128 units of the right edge.
			if(m_plr[101]-m_scrx<bb_.g_jscrw-128.0F){
				m_plr[95]=1.0F;
			}
		}
		if(m_plr[95]==2.0F){
			p_ResetDraw();
			p_SetSize(5.0F,-3717.0F);
			if(m_plr[108]>100.0F){
				p_Alpha(bb_random.g_Rnd2(0.3F,0.7F));
			}
			if(m_plr[108]>150.0F){
				p_Alpha(bb_random.g_Rnd2(0.0F,0.5F));
			}
			if(m_plr[108]<189.0F){
				p_Text(bb_.g_jscrw/2.0F,bb_.g_jscrh/2.0F,"CONGRATULATIONS!",1.0F,1.0F,0);
				m_l=1;
			}
			// plr[108] rises by exactly 1 per frame, so each floor test matches on a single frame.
			if((float)Math.floor(m_plr[108])==100.0F){
				p_PlaySFX(16,1.0F,1.0F,0.0F);
			}
			if((float)Math.floor(m_plr[108])==140.0F){
				p_StopTune();
			}
		}
		p_ResetDraw();
		p_SetSize(4.0F,-3717.0F);
		m_n=0;
		while(m_n<=m_plr[199]){
			if(m_plr[95]==3.0F){
				m_grid[m_n+100000]=m_grid[m_n+100000]-3.5F;
			}
			if(m_grid[m_n+200000]>0.0F){
				m_grid[m_n+200000]=m_grid[m_n+200000]+4.0F;
			}
			if(m_grid[m_n+100000]<-256.0F){
				// The sprite wraps by the strip width plus a screen and margin. Its fall is
				// cleared, so it returns upright.
				m_grid[m_n+100000]=m_grid[m_n+100000]+(m_plr[198]+bb_.g_jscrw+256.0F);
				m_grid[m_n+200000]=0.0F;
			}
			if(m_grid[m_n+100000]>-256.0F && m_grid[m_n+100000]<bb_.g_jscrw+256.0F && m_grid[m_n]>0.0F){
				m_J_Rot=(float)Math.sin((m_n*24+bb_app.g_Millisecs()/8)*bb_std_lang.D2R)*16.0F;
				p_DrawImg(89,m_grid[m_n+100000],bb_.g_jscrh-64.0F+m_J_Rot+m_grid[m_n+200000],m_grid[m_n]);
				// Player shots knocking down the sprites along the bottom
				if(m_grid[m_n+100000]<bb_.g_jscrw && m_grid[m_n+200000]==0.0F){
					m_m=0;
					while(m_m<=100){
						if(m_obj[m_m*10]==10.0F
								&& bb_math.g_Abs2(m_obj[m_m*10+1]-m_scrx-m_grid[m_n+100000])<24.0F
								&& bb_math.g_Abs2(m_obj[m_m*10+2]-m_scry-(bb_.g_jscrh-64.0F+m_J_Rot+m_grid[m_n+200000]))<24.0F){
							m_obj[m_m*10]=0.0F;
							m_grid[m_n+200000]=m_grid[m_n+200000]+4.0F;
							m_Score++;
						}
						m_m++;
					}
				}
			}
			m_n++;
		}
		p_ResetDraw();
		p_SetSize(2.0F,-3717.0F);
		m_x=0;
		// Attached cells follow the enemy at 16-unit spacing and get fresh random velocity and
		// spin every frame. They keep these values when they break loose.
		while(m_x<=3){
			m_y=0;
			while(m_y<=3){
				if(m_obj[(m_y*4+m_x)*10]==1.0F){
					m_obj[(m_y*4+m_x)*10+1]=m_x*16+m_plr[101];
					m_obj[(m_y*4+m_x)*10+2]=m_y*16+m_plr[102];
					m_obj[(m_y*4+m_x)*10+3]=bb_random.g_Rnd2(-1.0F,1.0F);
					m_obj[(m_y*4+m_x)*10+4]=bb_random.g_Rnd2(0.2F,1.0F);
					m_obj[(m_y*4+m_x)*10+5]=0.0F;
					m_obj[(m_y*4+m_x)*10+6]=bb_random.g_Rnd2(-3.0F,3.0F);
				}
				m_y++;
			}
			m_x++;
		}
		p_SetSize(2.0F,-3717.0F);
		float t_spd=3.0F;
		// Velocity decays by 0.9 per frame, snaps to 0 below 0.15, and is held to plus or minus 3.
		m_plr[3]=m_plr[3]*0.9F;
		m_plr[4]=m_plr[4]*0.9F;
		m_plr[3]=m_plr[3]+m_ControlX*1.5F;
		m_plr[4]=m_plr[4]+m_ControlY*1.5F;
		if(bb_math.g_Abs2(m_plr[3])<0.15F){
			m_plr[3]=0.0F;
		}
		if(bb_math.g_Abs2(m_plr[4])<0.15F){
			m_plr[4]=0.0F;
		}
		if(m_plr[3]<-t_spd){
			m_plr[3]=-t_spd;
		}
		if(m_plr[4]<-t_spd){
			m_plr[4]=-t_spd;
		}
		if(m_plr[3]>t_spd){
			m_plr[3]=t_spd;
		}
		if(m_plr[4]>t_spd){
			m_plr[4]=t_spd;
		}
		if(m_EndofGame==0){
			m_plr[1]=m_plr[1]+m_plr[3];
			m_plr[2]=m_plr[2]+m_plr[4];
		}
		if(m_plr[1]<m_scrx+16.0F){
			m_plr[1]=m_scrx+16.0F;
		}
		if(m_plr[2]<m_scry+16.0F){
			m_plr[2]=m_scry+16.0F;
		}
		// The player is kept in the left half of the screen.
		if(m_plr[1]>m_scrx+bb_.g_jscrw/2.0F){
			m_plr[1]=m_scrx+bb_.g_jscrw/2.0F;
		}
		if(m_plr[2]>m_scry+(bb_.g_jscrh-16.0F)){
			m_plr[2]=m_scry+(bb_.g_jscrh-16.0F);
		}
		if(m_EndofGame==0){
			p_DrawImg(1,m_plr[1]-m_scrx,m_plr[2]-m_scry,0.0F);
		}
		if(m_EndofGame!=0){
			m_e=0;
			while(m_e<=2){
				p_ThrowParticle(m_plr[1],m_plr[2],p_Rand(1.0F,2.0F),p_Rand(5.0F,6.0F),bb_random.g_Rnd2(0.0F,360.0F),bb_random.g_Rnd2(2.0F,4.0F));
				m_e++;
			}
		}
		// Flashing ring while the player is invulnerable after a hit
		if(m_plr[15]>0.0F){
			m_plr[15]=m_plr[15]-1.0F;
			p_SetCol(255.0F,100.0F,100.0F,0.5F);
			// The ring shows on 13 of every 20 frames of the 60-frame invulnerability.
			if(m_plr[15]%20.0F>6.0F){
				p_Oval(m_plr[1]-m_scrx,m_plr[2]-m_scry,24.0F,24.0F);
			}
			p_SetCol(255.0F,255.0F,255.0F,1.0F);
		}
		m_plr[101]=m_plr[101]+m_plr[103];
		m_plr[102]=m_plr[102]+m_plr[104];
		// About 2 frames in 60 pick a new target for the enemy.
		if(bb_random.g_Rnd2(0.0F,60.0F)<2.0F){
			m_plr[111]=m_scrx+p_Rand(bb_.g_jscrw*0.5F,bb_.g_jscrw*0.8F);
			m_plr[112]=p_Rand(64.0F,bb_.g_jscrh-64.0F);
		}
		if(bb_math.g_Abs2(m_plr[101]-m_plr[111])<4.0F){
			m_plr[111]=m_plr[1]+p_Rand(bb_.g_jscrw*0.25F,bb_.g_jscrw*0.4F);
		}
		if(bb_math.g_Abs2(m_plr[102]-m_plr[112])<4.0F){
			m_plr[112]=p_Rand(64.0F,bb_.g_jscrh-64.0F);
		}
		if(m_plr[95]==2.0F){
			m_plr[103]=0.0F;
			m_plr[104]=0.0F;
		}
		if(m_plr[95]!=2.0F && m_plr[95]>0.0F){
			// The enemy steers 0.15 per frame toward the target, capped at 1 per axis.
			if(m_plr[101]>m_plr[111]){
				m_plr[103]=m_plr[103]-0.15F;
			}
			if(m_plr[102]>m_plr[112]){
				m_plr[104]=m_plr[104]-0.15F;
			}
			if(m_plr[101]<m_plr[111]){
				m_plr[103]=m_plr[103]+0.15F;
			}
			if(m_plr[102]<m_plr[112]){
				m_plr[104]=m_plr[104]+0.15F;
			}
			m_dx=1.0F;
			if(m_plr[103]<-m_dx){
				m_plr[103]=-m_dx;
			}
			if(m_plr[104]<-m_dx){
				m_plr[104]=-m_dx;
			}
			if(m_plr[103]>m_dx){
				m_plr[103]=m_dx;
			}
			if(m_plr[104]>m_dx){
				m_plr[104]=m_dx;
			}
		}
		m_plr[105]=m_plr[105]+m_plr[106];
		m_s=7;
		// The enemy sinks 0.5 per frame to near the bottom, then plr[108] counts frames. Past 260,
		// plr[95] becomes 3.
		if(m_plr[95]==2.0F){
			m_s=8;
			if(m_plr[102]<bb_.g_jscrh-32.0F){
				m_plr[102]=m_plr[102]+0.5F;
				m_plr[105]=m_plr[105]+0.5F;
			}
			if(m_plr[102]>bb_.g_jscrh-36.0F){
				m_plr[108]=m_plr[108]+1.0F;
				if(m_plr[108]>60.0F && m_plr[108]%30.0F>15.0F && p_Rand(0.0F,1.0F)==1){
					m_s=9;
				}
				if(m_plr[108]>190.0F){
					m_s=9;
				}
				if(m_plr[108]>260.0F){
					m_plr[95]=3.0F;
					p_PlaySFX(17,1.0F,1.0F,0.0F);
				}
			}
			m_plr[92]=-80.0F;
		}
		// m_t caps the attack roll at 1 to 7. A roll of 6 starts a 16-frame burst of p_Chuck(1)
		// instead of a single throw.
		m_t=(int)(m_plr[90]+1.0F);
		if(m_t<1){
			m_t=1;
		}
		if(m_t>7){
			m_t=7;
		}
		if(m_plr[95]==3.0F){
			m_s=14;
			m_g=m_WhichWayDoIGo(m_plr[105],0.0F,0,359);
			if(m_g<-1){
				m_g=-1;
			}
			if(m_g>1){
				m_g=1;
			}
			m_plr[105]=m_plr[105]+m_g;
			// plr[92] is held at -80 while plr[95] is 2, so the tune starts about 40 frames after
			// it turns 3. plr[88] stops it from restarting.
			if(bb_math.g_Abs2(m_plr[92]-(-40.0F))<3.0F && m_plr[88]==0.0F){
				p_PlayTune("fish",1);
				m_plr[88]=1.0F;
			}
			m_plr[92]=m_plr[92]+bb_random.g_Rnd2(0.5F,1.5F);
			if(m_plr[92]>80.0F){
				m_plr[92]=0.0F;
				m_r=p_Rand(1.0F,m_t);
				if(m_r!=6){
					p_Chuck(m_r);
				}
				if(m_r==6){
					m_plr[89]=16.0F;
				}
			}
		}
		if(m_plr[89]>0.0F){
			m_plr[89]=m_plr[89]-1.0F;
			p_Chuck(1);
		}
		m_plr[93]=m_plr[93]-1.0F;
		if(m_plr[93]<1.0F){
			m_plr[93]=0.0F;
			m_plr[91]=0.0F;
		}
		if(m_plr[91]>0.0F){
			m_s=(int)(14.0F+m_plr[91]);
		}
		p_SetRot(m_plr[105]);
		p_DrawImg(1,m_plr[101]-m_scrx,m_plr[102]-m_scry,m_s);
		// Firing
		m_b=p_PlayKey(10,1,0)==0 && m_mdAll<=0 ? 0 : 1;
		m_plr[11]=m_plr[11]-1.0F;
		if(m_b==0){
			m_plr[11]=0.0F;
			m_plr[12]=2.0F;
		}
		// No shots are fired while the congratulations text is showing.
		if(m_b!=0 && m_plr[11]<1.0F && m_l==0){
			m_f=p_FreeObj(100);
			if(m_f>-1){
				// Each shot while fire is held lengthens the next delay by 2 frames (2, 4, 6,
				// ...). Releasing fire resets the delay to 2.
				m_plr[11]=m_plr[12];
				m_plr[12]=m_plr[12]+2.0F;
				p_PlaySFX(p_Rand(11.0F,14.0F),bb_random.g_Rnd2(0.8F,1.3F),1.0F,0.0F);
				m_obj[m_f]=10.0F;
				m_obj[m_f+1]=m_plr[1]+16.0F;
				m_obj[m_f+2]=m_plr[2]+1.0F;
				m_obj[m_f+3]=8.0F;
				m_obj[m_f+4]=0.0F;
				m_obj[m_f+5]=0.0F;
				m_obj[m_f+6]=0.0F;
			}
		}
		// m_t now counts attached block cells. Fewer than 2 left ends the fight.
		m_t=0;
		m_n=0;
		while(m_n<=100){
			m_i=m_n*10;
			if(m_obj[m_i]>0.0F){
				m_J_Rot=m_obj[m_i+5];
				m_dx=m_obj[m_i+1]-m_scrx;
				m_dy=m_obj[m_i+2]-m_scry;
				if(m_obj[m_i]>20.0F && m_obj[m_i]<30.0F){
					m_J_Scale_X=2.0F;
					m_J_Scale_Y=2.0F;
					m_s=21;
					if(m_obj[m_i]==22.0F){
						m_obj[m_i+7]=m_obj[m_i+7]+bb_random.g_Rnd2(0.05F,0.25F);
						m_obj[m_i+6]=m_obj[m_i+6]+bb_random.g_Rnd2(0.0F,0.05F);
						// The charge counter in slot 7 picks frames 21 to 24, one per 4 units,
						// clamped.
						m_s=(int)((float)m_s+(float)Math.floor(m_obj[m_i+7]/4.0F));
						if(m_s<21){
							m_s=21;
						}
						if(m_s>24){
							m_s=24;
						}
						// The zero check on slot 3 makes the launch happen once. The vertical
						// speed closes the gap to the player's y in 40 frames: from y 200 with the
						// player at 120, it is -2.
						if(m_obj[m_i+7]>24.0F && m_obj[m_i+3]==0.0F){
							m_obj[m_i+3]=-7.0F;
							m_obj[m_i+4]=-((m_obj[m_i+2]-m_plr[2])/40.0F);
							p_PlaySFX(10,bb_random.g_Rnd2(0.8F,1.3F),1.0F,0.0F);
						}
						m_J_Scale_X=1.0F;
						m_J_Scale_Y=1.0F;
					}
					p_DrawImg(1,m_dx,m_dy,m_s);
					m_J_Scale_X=2.0F;
					m_J_Scale_Y=2.0F;
					// Enemy projectile hitting the player
					float t_fx=m_plr[1]-m_obj[m_i+1];
					float t_fy=m_plr[2]-m_obj[m_i+2];
					float t_fd=t_fx*t_fx+t_fy*t_fy;
					m_s=10;
					if(m_obj[m_i]==21.0F){
						m_s=16;
					}
					// A hit costs a life. Dropping below 0 clears invulnerability, and the
					// end-of-game flag is set later in the frame.
					if(t_fd<m_s*m_s && m_plr[15]==0.0F && m_EndofGame==0){
						m_plr[15]=60.0F;
						m_e=0;
						while(m_e<=35){
							p_ThrowParticle(m_plr[1],m_plr[2],1,9,m_e*10+bb_random.g_Rnd2(-3.0F,3.0F),bb_random.g_Rnd2(4.0F,6.0F));
							p_ThrowParticle(m_plr[1],m_plr[2],1,9,m_e*10+bb_random.g_Rnd2(-3.0F,3.0F),bb_random.g_Rnd2(6.0F,8.0F));
							m_e++;
						}
						m_plr[99]=m_plr[99]-1.0F;
						if(m_plr[99]<0.0F){
							m_plr[15]=0.0F;
							p_StopTune();
						}
						p_PlaySFX(p_Rand(1.0F,9.0F),bb_random.g_Rnd2(0.8F,1.3F),1.0F,0.0F);
						p_PlaySFX(15,1.0F,1.0F,0.0F);
					}
					m_J_Scale_X=2.0F;
					m_J_Scale_Y=2.0F;
				}
				m_dx=m_obj[m_i+1]-m_scrx;
				m_dy=m_obj[m_i+2]-m_scry;
				if(m_obj[m_i]==1.0F){
					p_DrawImg(2,m_dx-24.0F,m_dy-24.0F,m_obj[m_i+8]);
					m_t++;
					// Once the fight ends, remaining cells fall, speeding up by 0.05 per frame.
					if(m_plr[95]==2.0F){
						m_obj[m_i]=2.0F;
					}
				}
				if(m_obj[m_i]==2.0F){
					p_DrawImg(2,m_dx,m_dy,m_obj[m_i+8]);
					m_obj[m_i+4]=m_obj[m_i+4]+0.05F;
				}
				if(m_obj[m_i]==10.0F){
					m_J_Scale_X=1.0F;
					m_J_Scale_Y=1.0F;
					p_DrawImg(1,m_dx,m_dy,1.0F);
					m_J_Scale_X=2.0F;
					m_J_Scale_Y=2.0F;
					if(m_dx>bb_.g_jscrw+32.0F){
						m_obj[m_i]=0.0F;
					}
					// Player shot hitting the enemy fish
					float t_fx=m_plr[101]-m_obj[m_i+1];
					float t_fy=m_plr[102]-m_obj[m_i+2];
					// 784 is 28 squared, the radius for hitting the enemy.
					if(t_fx*t_fx+t_fy*t_fy<784.0F){
						p_ThrowParticle(m_obj[m_i+1],m_obj[m_i+2],p_Rand(1.0F,2.0F),p_Rand(5.0F,6.0F),bb_random.g_Rnd2(0.0F,360.0F),bb_random.g_Rnd2(1.0F,3.0F));
						p_PlaySFX(p_Rand(1.0F,9.0F),bb_random.g_Rnd2(0.8F,1.3F),1.0F,0.0F);
						m_plr[109]=m_plr[109]-1.0F;
						if(m_plr[109]<0.0F){
							// A random cell of the 4x4 block is tried, and the score rises by 5
							// either way. The counter resets to 3 only if that cell was still
							// attached, so a miss leaves the next hit to try again.
							m_x=p_Rand(0.0F,3.0F);
							m_y=p_Rand(0.0F,3.0F);
							m_s=5;
							m_Score+=m_s;
							if(m_obj[(m_y*4+m_x)*10]==1.0F){
								m_obj[(m_y*4+m_x)*10]=2.0F;
								// Attached cells are drawn 24 units up and left of their stored
								// position. Subtracting 24 keeps a loosened cell where it
								// appeared.
								m_obj[(m_y*4+m_x)*10+1]=m_obj[(m_y*4+m_x)*10+1]-24.0F;
								m_obj[(m_y*4+m_x)*10+2]=m_obj[(m_y*4+m_x)*10+2]-24.0F;
								m_plr[109]=3.0F;
							}
						}
						m_obj[m_i]=0.0F;
					}
				}
				m_obj[m_i+1]=m_obj[m_i+1]+m_obj[m_i+3];
				m_obj[m_i+2]=m_obj[m_i+2]+m_obj[m_i+4];
				m_obj[m_i+5]=m_obj[m_i+5]+m_obj[m_i+6];
				// Culling uses the position from before this frame's move.
				if(m_dx<-128.0F || m_dy<-128.0F || m_dy>bb_.g_jscrh+128.0F){
					m_obj[m_i]=0.0F;
				}
			}
			m_n++;
		}
		if(m_t<2 && m_plr[95]<2.0F){
			m_plr[95]=2.0F;
			p_PlayTune("fishc",1);
		}
		p_DoParticles(1.0F);
		if(m_plr[99]<0.0F){
			m_EndofGame=1;
		}
		p_ScoreDisplay();
		return 0;
	}

}
