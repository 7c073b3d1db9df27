package com.RenveRex.Warriorfish;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_TotalWords;
	int m_wlb;
	int m_KeyPadMouse;
	int m_J_Fullscreen;
	int m_FirstLoad_Jingle;
	int m_MenuSelect;
	float m_MenuScrollAim;
	String m_URLData="N/A";
	c_HttpRequest m_get_req;
	int m_GotURL;
	int m_GameMode;
	int m_J_WW;
	int m_J_WH;
	float m_J_AX_Level;
	float m_J_AY_Level;
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	int m_J_Retina;
	float m_J_RetinaD;
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];
	int m_J_Font;
	int m_J_Loader;
	int m_GameType;
	int m_MenuIn;
	int m_ToSprites;
	int m_Paused;
	int m_PausedMove;
	int m_PausedIn;
	int m_n;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int[] m_chan=new int[33];
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	public final int p_GetURL(String t_URL,String t_Data){
		//Send a HTTP request and reset variables
		m_URLData="N/A";
		// The data is appended after "?" exactly as given. URLData stays "N/A" until a reply
		// replaces it.
		m_get_req=new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this);
		m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		m_GotURL=0;
		return 0;
	}
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(this.m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(this.m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		this.m_img[t_fi]=null;
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,this.m_J_Retina*t_width,this.m_J_Retina*t_height,t_frames,t_flags);
		// Each image slot keeps three ints in imgd: scaled width, scaled height and frame count.
		// That is why imgd holds three times as many entries as img.
		this.m_imgd[t_fi*3]=this.m_J_Retina*t_width;
		this.m_imgd[t_fi*3+1]=this.m_J_Retina*t_height;
		this.m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(this.m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(this.m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		// A font is always 128 frames of 16x16, scaled by J_Retina. imgd keeps the unscaled
		// character size passed in.
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,this.m_J_Retina*16,this.m_J_Retina*16,128,1);
		this.m_imgd[t_fi*3]=t_fw;
		this.m_imgd[t_fi*3+1]=t_fh;
		this.m_imgd[t_fi*3+2]=128;
		this.m_J_Font=t_fi;
		return 0;
	}
	public final int p_Reload(){
		this.m_J_CLS_R=0.0f;
		this.m_J_CLS_G=0.0f;
		this.m_J_CLS_B=0.0f;
		this.m_J_CLS_A=1.0f;
		this.m_J_Retina=1;
		this.m_J_RetinaD=1.0f;
		// Larger devices load -hd (2x) or -hd2 (4x) art. J_RetinaD is the inverse scale.
		// UseHDImages==0 forces standard art.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			this.m_J_Retina=2;
			this.m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			this.m_J_Retina=4;
			this.m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			this.m_J_Retina=1;
			this.m_J_RetinaD=1.0f;
		}
		//Logo
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		this.m_J_Loader=1;
		return 0;
	}
	/**
	 * Reads the saved state as '|'-separated integers in three checksummed sections: 25 settings,
	 * 8 badge words, then 3 highscore tables. A section is read only if enough fields remain, so
	 * short state keeps the defaults set in p_OnCreate. A field that is not a number makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public final int p_Load(){
		int t_sum=0;
		int t_fc=0;
		int t_fv=0;
		String t_out=bb_app.g_LoadState();
		String[] t_bits=bb_std_lang.split(t_out,"|");
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		t_fc=0;
		//Settings
		if(bb_std_lang.length(t_bits)>24){
			for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
				this.m_Set[t_fn]=Integer.parseInt(t_bits[t_fn].trim());
				// Each setting is weighted by its index, so Set[0] never affects the checksum. For
				// example, Set[5]=1 and Set[12]=10 give 5+120=125.
				t_sum+=this.m_Set[t_fn]*t_fn;
			}
			t_fc+=25;
			t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv){
				bb_std_lang.print("Settings Loaded");
			}
			if(t_sum!=t_fv){
				bb_std_lang.print("Settings Checksum Invalid");
				// On a checksum mismatch all settings go back to the same defaults p_OnCreate
				// sets.
				for(int t_fn2=0;t_fn2<=24;t_fn2=t_fn2+1){
					this.m_Set[t_fn2]=0;
				}
				this.m_Set[5]=1;
			}
		}
		if(this.m_Set[10]<64){
			this.m_Set[10]=64;
		}
		if(this.m_Set[11]<64){
			this.m_Set[11]=64;
		}
		if(this.m_Set[12]<8){
			// Values under 8 become 10, not 8.
			this.m_Set[12]=10;
		}
		if(this.m_Set[14]<1){
			this.m_Set[14]=64;
		}
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(this.m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			this.m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		//Badges
		if(bb_std_lang.length(t_bits)>t_fc+8){
			t_sum=0;
			for(int t_fw=0;t_fw<=7;t_fw=t_fw+1){
				t_fv=Integer.parseInt(t_bits[t_fc+t_fw].trim());
				for(int t_fb=0;t_fb<=31;t_fb=t_fb+1){
					// Each of the 8 words holds 32 badge flags, bit b of word w going to
					// Badge[w*32+b], so all 256 flags are filled.
					this.m_Badge[t_fw*32+t_fb]=(((t_fv>>t_fb)&1)!=0);
				}
				t_sum+=t_fv;
			}
			t_fc+=8;
			t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=t_fv){
				bb_std_lang.print("Badge Checksum Invalid");
				for(int t_fb2=0;t_fb2<=255;t_fb2=t_fb2+1){
					this.m_Badge[t_fb2]=false;
				}
			}
		}
		//Highscores
		for(int t_fg=0;t_fg<=2;t_fg=t_fg+1){
			// Each table has 10 pairs stored interleaved: High[t*10+h], then High[t*10+h+30], then
			// one checksum field.
			if(bb_std_lang.length(t_bits)>t_fc+20){
				t_sum=0;
				for(int t_fh=0;t_fh<=9;t_fh=t_fh+1){
					this.m_High[t_fg*10+t_fh]=Integer.parseInt(t_bits[t_fh*2+t_fc].trim());
					t_sum+=this.m_High[t_fg*10+t_fh]*(t_fh+4);
					this.m_High[t_fg*10+t_fh+30]=Integer.parseInt(t_bits[t_fh*2+t_fc+1].trim());
					// Weights are h+4 and t+h+3. For table 0, entry 0 that is 4 and 3, so values
					// 100 and 2 add 406.
					t_sum+=this.m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
				}
				t_fc+=20;
				t_fv=Integer.parseInt(t_bits[t_fc].trim());
				t_fc+=1;
				if(t_sum!=t_fv){
					for(int t_fh2=0;t_fh2<=9;t_fh2=t_fh2+1){
						this.m_High[t_fg*10+t_fh2]=0;
						this.m_High[t_fg*10+t_fh2+30]=0;
					}
				}
			}
		}
		bb_std_lang.print("Highscores Loaded");
		return 0;
	}
	@Override
	public final int p_OnCreate(){
		this.m_TotalWords=0;
		this.m_wlb=0;
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			this.m_KeyPadMouse=1;
		}
		this.m_J_Fullscreen=0;
		this.m_FirstLoad_Jingle=0;
		this.m_MenuSelect=0;
		// Menu entries are 32 units apart.
		this.m_MenuScrollAim=-(this.m_MenuSelect*32.0f);
		if(bb_.g_J_On_Allow==1){
			p_GetURL("http://gamesite.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
		}
		this.m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		this.m_J_WW=bb_app.g_DeviceWidth();
		this.m_J_WH=bb_app.g_DeviceHeight();
		this.m_J_AX_Level=0.0f;
		this.m_J_AY_Level=0.0f;
		// p_Reload must run after J_WW and J_WH are read so the loader flag and image scale match
		// the current device.
		p_Reload();
		this.m_GameType=2;
		this.m_MenuIn=-32;
		this.m_ToSprites=50;
		this.m_Paused=0;
		this.m_PausedMove=-1;
		this.m_PausedIn=-64;
		//Badges
		for(this.m_n=0;this.m_n<=14;this.m_n+=1){
			this.m_BadgeGet[this.m_n]=0;
			this.m_BadgeTick[this.m_n]=0;
		}
		for(this.m_n=0;this.m_n<=127;this.m_n+=1){
			this.m_Badge[this.m_n]=false;
		}
		//Buttons
		for(this.m_n=0;this.m_n<=18;this.m_n+=1){
			this.m_but[this.m_n]=0;
		}
		//Settings
		for(this.m_n=0;this.m_n<=24;this.m_n+=1){
			this.m_Set[this.m_n]=0;
		}
		this.m_Set[5]=1;
		//Reset the scores
		for(this.m_n=0;this.m_n<=30;this.m_n+=1){
			this.m_High[this.m_n]=0;
		}
		// p_Load runs after the defaults are set so that any section it skips keeps them.
		p_Load();
		for(this.m_n=0;this.m_n<=32;this.m_n+=1){
			this.m_chan[this.m_n]=this.m_n;
		}
		return 0;
	}
	int m_fpsr;
	int m_fpsra;
	int m_lmsr;
	float m_scaleX;
	float m_scaleY;
	int m_r;
	int m_Orientation;
	int m_ToTileNum;
	int m_sprtup;
	float[] m_sprt=new float[37500];
	int m_a;
	int m_BankLoader;
	c_DataBuffer m_BankFile;
	int m_BankLoaded;
	int m_e;
	int[] m_WordBank=new int[5];
	int m_wlbyte;
	int m_ScreenshotMode;
	@Override
	public final int p_OnRender(){
		// Skips the FPS reading when no millisecond has passed, which avoids dividing by zero.
		if((((bb_app.g_Millisecs()-this.m_lmsr)>0))){
			this.m_fpsr=(int)(1000.0f/(float)((bb_app.g_Millisecs()-this.m_lmsr)));
		}
		//Smooth Out FPS Readout
		float t_fps1=(float)(this.m_fpsra*9+this.m_fpsr)/10.0f;
		this.m_fpsra=(int)(t_fps1);
		this.m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
		bb_graphics.g_SetAlpha(this.m_J_CLS_A);
		// The rectangle overhangs each edge by a pixel so the clear colour covers the whole
		// screen.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		if((this.m_J_WW!=bb_app.g_DeviceWidth()) || (this.m_J_WH!=bb_app.g_DeviceHeight())){
			this.m_J_Loader=1;
			this.m_J_WW=bb_app.g_DeviceWidth();
			this.m_J_WH=bb_app.g_DeviceHeight();
		}
		if(this.m_J_WW==1920 && this.m_J_WH!=1080){
		}
		float t_multi=1.0f;
		// In portrait the virtual screen is 1.5 times larger, which shrinks the scale.
		if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
			t_multi=1.5f;
		}
		this.m_scaleX=((float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f)/(bb_.g_rawscrw*t_multi);
		this.m_scaleY=((float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f)/(bb_.g_rawscrh*t_multi);
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/(bb_.g_rawscrw*t_multi);
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/(bb_.g_rawscrh*t_multi);
		this.m_r=1;
		if((bb_math.g_Abs2(this.m_scaleY-1.0f))<(bb_math.g_Abs2(this.m_scaleX-1.0f))){
			this.m_r=2;
		}
		// Both axes end up on the larger of the two scales. jscrw and jscrh are the device size
		// divided by the unpadded scale.
		if(this.m_scaleX>this.m_scaleY){
			this.m_r=1;
		}
		if(this.m_scaleY>this.m_scaleX){
			this.m_r=2;
		}
		if(this.m_r==2){
			this.m_scaleX=this.m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		if(this.m_r==1){
			this.m_scaleY=this.m_scaleX;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		//Redo Screen Scale
		this.m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			this.m_Orientation=0;
		}
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		// The sprite list is 15 floats per entry, and m_sprtup counts the floats in use. Field 0
		// is an image slot or a shape code. Field 7 is alpha and fields 10 to 12 are colour.
		if(this.m_sprtup>0){
			for(int t_fn=0;t_fn<=this.m_sprtup-15;t_fn+=15){
				bb_graphics.g_SetAlpha(this.m_sprt[t_fn+7]);
				bb_graphics.g_SetColor(this.m_sprt[t_fn+10],this.m_sprt[t_fn+11],this.m_sprt[t_fn+12]);
				float t_5=this.m_sprt[t_fn];
				if(t_5==-3717.0f){
					bb_graphics.g_DrawRect(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX,this.m_sprt[t_fn+5]*this.m_scaleY);
				}else{
					if(t_5==-3716.0f){
						bb_graphics.g_DrawEllipse(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX,this.m_sprt[t_fn+5]*this.m_scaleY);
					}else{
						if(t_5==-3715.0f){
							bb_graphics.g_DrawLine(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+5]*this.m_scaleY+t_o2);
						}else{
							if(t_5==-3714.0f){
								// For polygons, fields 1 to 6 are three x,y corners.
								bb_graphics.g_DrawPoly(new float[]{this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+3]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+4]*this.m_scaleY+t_o2,this.m_sprt[t_fn+5]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+6]*this.m_scaleY+t_o2});
							}else{
								// Negative values other than the shape codes, and empty image
								// slots, are not drawn. Image scale is multiplied by J_RetinaD so
								// HD art draws at the same size as standard art.
								if(this.m_sprt[t_fn]>-1.0f && this.m_img[(int)(this.m_sprt[t_fn])]!=null){
									bb_graphics.g_DrawImage2(this.m_img[(int)(this.m_sprt[t_fn])],this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+3],this.m_sprt[t_fn+4]*this.m_scaleX*this.m_J_RetinaD,this.m_sprt[t_fn+5]*this.m_scaleY*this.m_J_RetinaD,(int)(this.m_sprt[t_fn+6]));
								}
							}
						}
					}
				}
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	//Game MUSIC
	int m_J_MusicPlaying;
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis;
	int m_mdel;
	int m_kdis;
	//Credits
	int m_CreditsOn;
	//Options and Badges
	int m_OptionsOn;
	int m_BadgesOn;
	//Colours
	float m_bgraim;
	float m_bggaim;
	float m_bgbaim;
	float m_bgr;
	float m_bgg;
	float m_bgb;
	//Clipping
	float m_J_ClipA;
	float m_J_ClipB;
	float m_J_ClipC;
	float m_J_ClipD;
	//Scaling & Rotating of images
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	//Colouring images
	float m_J_R;
	float m_J_G;
	float m_J_B;
	float m_J_A;
	int m_J_Blend;
	//Badges
	float m_BadgesIn;
	float m_BarWide;
	int m_MenuTap;
	//Options
	float m_dx;
	int m_CogOpt=1;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_LChan;
	int m_g;
	int m_t;
	int m_s;
	int m_l;
	int m_m;
	float m_MenuAccel;
	float m_MenuScroll;
	int m_y;
	int m_x;
	float m_CogSpin;
	int m_mcx;
	int m_mcy;
	int m_d;
	int m_u;
	float m_cx;
	float m_cy;
	float m_dy;
	int m_q;
	float[] m_plr=new float[512];
	int m_BadgeSel;
	float m_credscrA;
	int m_credscrB;
	int m_Score;
	int m_wr;
	float m_scrx;
	float m_aimx;
	float m_scry;
	float m_aimy;
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	float m_ControlX;
	float m_ControlY;
	float m_ControlY2;
	float m_ControlX2;
	float[] m_grid=new float[5000000];
	float[] m_obj=new float[5100];
	int m_EndofGame;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	String m_LastTune="";
	int m_f;
	int m_b;
	int m_i;
	int m_ShowScore;
	int m_PausedMenu;
	int m_o;
	float m_PauseRot;
	float m_PauseRotB;
	float m_PausePulse=25.0f;
	float m_PauseRotC;
	float m_PauseWave=25.0f;
	float[] m_PauseBit=new float[512];
	int m_EndReason;
	int m_Ending;
	int m_OptionsIn;
	int m_Okdis;
	int m_Omdis;
	int m_OptionsSelect;
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
	int m_w;
}
