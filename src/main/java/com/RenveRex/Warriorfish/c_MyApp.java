/*
 * Runs a whole small shooter and its menus as one application object. The platform calls
 * p_OnCreate once, then p_OnUpdate every tick and p_OnRender every frame, with p_OnSuspend and
 * p_OnResume around interruptions. p_OnUpdate reads mouse, touch, keys, joypads and a
 * character-stream pad into shared fields, then dispatches on m_GameMode to the menu, the game,
 * the quit prompt or the staged asset loader. Drawing helpers only append 15-float entries to
 * m_sprt; screens start by emptying it through p_CLS2D or p_DoBG, and p_OnRender replays it scaled
 * to the device, so queue order decides what is on top. m_Set, m_Badge and m_High persist through
 * one pipe-separated string with per-section checksums, and the m_kdis and m_mdis latches make
 * each press act only once.
 */
package com.RenveRex.Warriorfish;

/**
 * Passes itself as the listener of its HTTP request, so completion is reported through
 * p_OnHttpRequestComplete at the end of the class.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_TotalWords;
	int m_wlb;
	int m_KeyPadMouse;
	int m_J_Fullscreen;
	int m_FirstLoad_Jingle;
	int m_MenuSelect;
	float m_MenuScrollAim;
	/**
	 * Body of the last reply; set to N/A whenever a request is sent and replaced only when the
	 * matching request completes.
	 */
	String m_URLData="N/A";
	c_HttpRequest m_get_req;
	int m_GotURL;
	// The current game mode; values above 9 mean a game is in progress.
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
	/**
	 * Image slots addressed by fixed numbers that callers agree on; p_OnRender skips an entry
	 * whose slot is still null.
	 */
	c_Image[] m_img=new c_Image[100];
	/**
	 * Three ints per image slot at t_fi*3: width, height, frame count. p_LoadImg stores the
	 * density-multiplied pixel size, while p_LoadFont stores the logical glyph advance and line
	 * height. Hit tests multiply by m_J_RetinaD to get back to logical units.
	 */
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
	/**
	 * 256 badge flags; p_Save packs them 32 to an int into 8 words and p_Load unpacks them the
	 * same way.
	 */
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	/**
	 * Persisted settings. Indices given a meaning in this class: 5 sound mode, 10 and 11 on-screen
	 * pad position measured from the left and from the bottom, 12 pad scale in tenths, 14 overscan
	 * in pixels.
	 */
	int[] m_Set=new int[25];
	/**
	 * Score tables in blocks of 10 per game type. Best scores start at (type-1)*10 and recent
	 * scores at that offset plus 30; best lists are highest first and recent lists newest first.
	 */
	int[] m_High=new int[150];
	/**
	 * Maps the rotating sound slot used by p_PlaySFX to an audio channel; p_OnCreate fills it with
	 * 0..32, so slot n is channel n.
	 */
	int[] m_chan=new int[33];
	/**
	 * Chained constructor: runs the base App setup and returns this.
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Fires an asynchronous GET to t_URL with t_Data appended as the query string. m_GotURL and
	 * m_URLData mark the request as pending until p_OnHttpRequestComplete sees the same object in
	 * m_get_req, so a second call replaces the request being waited for.
	 */
	public final int p_GetURL(String t_URL,String t_Data){
		//Send a HTTP request and reset variables
		m_URLData="N/A";
		m_get_req=new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this);
		m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		m_GotURL=0;
		return 0;
	}
	/**
	 * Loads a sprite sheet into slot t_fi, choosing the -hd or -hd2 file by m_J_Retina. Frame size
	 * is multiplied by the same factor: at density 2 a 32x32 frame is read as 64x64, m_imgd
	 * records 64 and 64, and p_OnRender halves it again through m_J_RetinaD.
	 */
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
		this.m_imgd[t_fi*3]=this.m_J_Retina*t_width;
		this.m_imgd[t_fi*3+1]=this.m_J_Retina*t_height;
		this.m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Loads a 128-frame glyph sheet whose cells are always 16x16 logical units times the density,
	 * but records t_fw and t_fh as the advance and line height that p_Text uses. The slot also
	 * becomes the current font, so the last font loaded wins.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(this.m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(this.m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,this.m_J_Retina*16,this.m_J_Retina*16,128,1);
		this.m_imgd[t_fi*3]=t_fw;
		this.m_imgd[t_fi*3+1]=t_fh;
		this.m_imgd[t_fi*3+2]=128;
		this.m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Resets the clear colour to opaque black, chooses the image density for this device, loads
	 * the logo and font needed by the loading screen, and sets m_J_Loader to 1 so p_OnUpdate hands
	 * the following ticks to p_Loader for the remaining assets.
	 */
	public final int p_Reload(){
		this.m_J_CLS_R=0.0f;
		this.m_J_CLS_G=0.0f;
		this.m_J_CLS_B=0.0f;
		this.m_J_CLS_A=1.0f;
		this.m_J_Retina=1;
		this.m_J_RetinaD=1.0f;
		// Density tiers by device side: up to 630 uses 1, above 630 uses 2, above 1230 uses 4. A
		// 1280x720 device passes both tests and ends at 4 with m_J_RetinaD 0.25; g_UseHDImages 0
		// then forces the tier back to 1.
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
		// A non-zero loader step blocks every screen in p_OnUpdate until p_Loader has walked
		// through all its steps.
		this.m_J_Loader=1;
		return 0;
	}
	/**
	 * Restores m_Set, m_Badge and m_High from the string p_Save writes. Tokens are consumed in
	 * order with t_fc as the cursor: 25 settings and a checksum, 8 badge words and a checksum,
	 * then up to three score rows of 20 values and a checksum. A section is read only if enough
	 * tokens remain, and a section whose checksum fails is zeroed rather than partly kept.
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
		if(bb_std_lang.length(t_bits)>25){
			for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
				this.m_Set[t_fn]=Integer.parseInt(t_bits[t_fn].trim());
				t_sum+=this.m_Set[t_fn]*t_fn;
			}
			t_fc+=25;
			t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			// The settings checksum weights each value by its index, so with only m_Set[5] at 1
			// the stored sum must be 5; the same value at another index gives a different sum.
			if(t_sum==t_fv){
				bb_std_lang.print("Settings Loaded");
			}
			if(t_sum!=t_fv){
				bb_std_lang.print("Settings Checksum Invalid");
				for(int t_fn2=0;t_fn2<=24;t_fn2=t_fn2+1){
					this.m_Set[t_fn2]=0;
				}
				// After a failed checksum every setting is 0 except the sound mode, which gets the
				// same default of 1 as p_OnCreate.
				this.m_Set[5]=1;
			}
		}
		// These floors apply whether or not settings were read: pad position at least 64, pad
		// scale 10 when below 8, overscan 64 when unset. p_OnUpdate later clamps 10, 11 and 12
		// into its own ranges.
		if(this.m_Set[10]<64){
			this.m_Set[10]=64;
		}
		if(this.m_Set[11]<64){
			this.m_Set[11]=64;
		}
		if(this.m_Set[12]<8){
			this.m_Set[12]=10;
		}
		if(this.m_Set[14]<1){
			this.m_Set[14]=64;
		}
		// Overscan is taken from the saved setting only when g_isOuya is 1; otherwise the setting
		// is pinned to 1 and the border removed.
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
			// Each row needs 21 tokens: ten pairs of best and recent score followed by the row
			// checksum. Only rows for game types 1 to 3 are read.
			if(bb_std_lang.length(t_bits)>t_fc+20){
				t_sum=0;
				for(int t_fh=0;t_fh<=9;t_fh=t_fh+1){
					this.m_High[t_fg*10+t_fh]=Integer.parseInt(t_bits[t_fh*2+t_fc].trim());
					// Best scores are weighted by position+4 and recent scores by row+position+3,
					// as in p_Save; a row-0 best score of 100 at position 0 contributes 400.
					t_sum+=this.m_High[t_fg*10+t_fh]*(t_fh+4);
					this.m_High[t_fg*10+t_fh+30]=Integer.parseInt(t_bits[t_fh*2+t_fc+1].trim());
					t_sum+=this.m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
				}
				t_fc+=20;
				t_fv=Integer.parseInt(t_bits[t_fc].trim());
				t_fc+=1;
				// A failed row clears both its best and recent lists; rows already read keep their
				// values.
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
	/**
	 * Sets the starting state once: input flavour, menu position, an optional announcement
	 * request, update rate, remembered screen size, the first asset load via p_Reload, then
	 * default settings and scores. p_Load runs after the defaults, so anything missing or rejected
	 * in storage keeps these values.
	 */
	@Override
	public final int p_OnCreate(){
		this.m_TotalWords=0;
		this.m_wlb=0;
		// With g_isOuya 1, a 64-pixel overscan border and pad-style prompts (m_KeyPadMouse 1) are
		// the defaults before settings load.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			this.m_KeyPadMouse=1;
		}
		this.m_J_Fullscreen=0;
		this.m_FirstLoad_Jingle=0;
		this.m_MenuSelect=0;
		// The game ring rests when its aim equals -(selection*32), which is 0 for selection 0.
		this.m_MenuScrollAim=-(this.m_MenuSelect*32.0f);
		// The request is sent only when g_J_On_Allow is 1; its reply handler sets g_J_On_Able when
		// a non-empty body comes back.
		if(bb_.g_J_On_Allow==1){
			p_GetURL("http://gamesite.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
		}
		this.m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		// The remembered size lets p_OnRender notice a later resize and restart asset loading.
		this.m_J_WW=bb_app.g_DeviceWidth();
		this.m_J_WH=bb_app.g_DeviceHeight();
		this.m_J_AX_Level=0.0f;
		this.m_J_AY_Level=0.0f;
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
		p_Load();
		// p_PlaySFX looks up channels in this table, so it is filled before any sound can play.
		for(this.m_n=0;this.m_n<=32;this.m_n+=1){
			this.m_chan[this.m_n]=this.m_n;
		}
		return 0;
	}
	/**
	 * Render timing: instantaneous frames per second, the smoothed figure, and the time of the
	 * previous render in milliseconds.
	 */
	int m_fpsr;
	int m_fpsra;
	int m_lmsr;
	/**
	 * Device pixels per virtual unit, set in p_OnRender and reused by p_OnUpdate to turn pointer
	 * positions back into virtual coordinates.
	 */
	float m_scaleX;
	float m_scaleY;
	int m_r;
	int m_Orientation;
	int m_ToTileNum;
	/**
	 * Floats used in m_sprt, always a multiple of 15. The 37500-float queue holds 2500 entries;
	 * every queue method only adds while this is below 37485, so a full queue silently drops
	 * further shapes instead of overflowing.
	 */
	int m_sprtup;
	// Sprite queue: 15 floats per entry (image or -3717 rect / -3716 oval, x, y, rotation,
	// scale x / width, scale y / height, frame, alpha, -, -, red, green, blue, blend).
	float[] m_sprt=new float[37500];
	// iCade support.
	int m_a;
	int m_BankLoader;
	c_DataBuffer m_BankFile;
	int m_BankLoaded;
	int m_e;
	int[] m_WordBank=new int[5];
	int m_wlbyte;
	int m_ScreenshotMode;
	/**
	 * Draws one frame from the queue filled by the last update: clears the device, derives a
	 * uniform scale and the virtual screen size g_jscrw and g_jscrh, then replays each 15-float
	 * entry as a rectangle, ellipse, line, triangle or image. Apart from timing, scale, m_r and
	 * m_Orientation, the only state it changes is m_J_Loader on a resize.
	 */
	@Override
	public final int p_OnRender(){
		// The guard avoids dividing by zero when two renders land in the same millisecond; the
		// previous reading is kept then.
		if((((bb_app.g_Millisecs()-this.m_lmsr)>0))){
			this.m_fpsr=(int)(1000.0f/(float)((bb_app.g_Millisecs()-this.m_lmsr)));
		}
		//Smooth Out FPS Readout
		float t_fps1=(float)(this.m_fpsra*9+this.m_fpsr)/10.0f;
		// Smoothing with weight one tenth: a running 50 that sees one 60 fps frame becomes 51.
		this.m_fpsra=(int)(t_fps1);
		this.m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
		bb_graphics.g_SetAlpha(this.m_J_CLS_A);
		// Covers one pixel past each edge so the overscan border is cleared too.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A change in device size sets the loader back to step 1, so every asset is reloaded at
		// the new density over the next ticks.
		if((this.m_J_WW!=bb_app.g_DeviceWidth()) || (this.m_J_WH!=bb_app.g_DeviceHeight())){
			this.m_J_Loader=1;
			this.m_J_WW=bb_app.g_DeviceWidth();
			this.m_J_WH=bb_app.g_DeviceHeight();
		}
		if(this.m_J_WW==1920 && this.m_J_WH!=1080){
		}
		// When the device is taller than wide the design size counts as 1.5 times larger, so
		// everything is drawn smaller.
		float t_multi=1.0f;
		if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
			t_multi=1.5f;
		}
		// Per-axis scale leaves g_overscan on both sides; the t_r values are the same without the
		// border and define the virtual screen size.
		this.m_scaleX=((float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f)/(bb_.g_rawscrw*t_multi);
		this.m_scaleY=((float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f)/(bb_.g_rawscrh*t_multi);
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/(bb_.g_rawscrw*t_multi);
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/(bb_.g_rawscrh*t_multi);
		// Chooses which axis's scale both axes share. The first test only decides when the two are
		// equal; otherwise the larger wins. A 1000x500 device with a 480x320 design gives 2.083
		// and 1.5625, so both axes use 2.083 and the virtual screen becomes 480 by 240.
		this.m_r=1;
		if((bb_math.g_Abs2(this.m_scaleY-1.0f))<(bb_math.g_Abs2(this.m_scaleX-1.0f))){
			this.m_r=2;
		}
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
		// Vertical border scaled by the device aspect, so it is thinner on a wide screen;
		// p_OnUpdate subtracts the same amount from pointer positions.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		if(this.m_sprtup>0){
			// Entries are 15 floats apart and slot 0 selects the kind: -3717 rectangle, -3716
			// ellipse, -3715 line, -3714 triangle, anything above -1 an image slot.
			for(int t_fn=0;t_fn<=this.m_sprtup-15;t_fn+=15){
				bb_graphics.g_SetAlpha(this.m_sprt[t_fn+7]);
				bb_graphics.g_SetColor(this.m_sprt[t_fn+10],this.m_sprt[t_fn+11],this.m_sprt[t_fn+12]);
				if(this.m_sprt[t_fn]==-3717.0f){
					// Rectangles and ellipses use slots 4 and 5 as size, which is scaled but not
					// offset; the rotation in slot 3 is not applied to them.
					bb_graphics.g_DrawRect(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX,this.m_sprt[t_fn+5]*this.m_scaleY);
				}else{
					if(this.m_sprt[t_fn]==-3716.0f){
						bb_graphics.g_DrawEllipse(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX,this.m_sprt[t_fn+5]*this.m_scaleY);
					}else{
						// Lines and triangles store end points, so every coordinate gets both the
						// scale and the border offset.
						if(this.m_sprt[t_fn]==-3715.0f){
							bb_graphics.g_DrawLine(this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+5]*this.m_scaleY+t_o2);
						}else{
							if(this.m_sprt[t_fn]==-3714.0f){
								bb_graphics.g_DrawPoly(new float[]{this.m_sprt[t_fn+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+2]*this.m_scaleY+t_o2,this.m_sprt[t_fn+3]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+4]*this.m_scaleY+t_o2,this.m_sprt[t_fn+5]*this.m_scaleX+bb_.g_overscan,this.m_sprt[t_fn+6]*this.m_scaleY+t_o2});
							}else{
								// Images need a loaded slot; the slot number is slot 0 truncated.
								// Size multiplies the queued scale by m_J_RetinaD to undo the
								// density the image was loaded at, and slot 6 is the frame.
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
	/**
	 * Pointer position in virtual units this tick (m_mx, m_my) and the previous tick (m_mwx,
	 * m_mwy).
	 */
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	/**
	 * m_md is raw mouse button 0; m_mdAll is 1 while the mouse or any touch is down; m_mdAll2
	 * holds the mouse hit count.
	 */
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	/**
	 * Ten touch points with a down flag and virtual position; idle points are parked at -3717 so
	 * they fall outside every hit box.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	/**
	 * Input latches: whatever a touch or key triggers sets m_mdis or m_kdis to 1, checks that need
	 * 0 then ignore input, and p_OnUpdate clears them only when everything is released. -1 marks a
	 * drag on the menu ring.
	 */
	int m_mdis;
	int m_mdel;
	int m_kdis;
	//Credits
	int m_CreditsOn;
	//Options and Badges
	int m_OptionsOn;
	int m_BadgesOn;
	//Colours
	// Background advanced fade.
	float m_bgraim;
	float m_bggaim;
	float m_bgbaim;
	float m_bgr;
	float m_bgg;
	float m_bgb;
	//Clipping
	// Basic drawing setup.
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
	/**
	 * Shared game state. Slots used here: 1-4 player position and speed, 11-12 fire timing, 15 hit
	 * invulnerability, 21-22 menu key repeat, 88-93 attack timing and pose, 95 game phase, 99
	 * lives, 101-112 enemy position, speed, angle, hit counter and target, 198-199 text band width
	 * and glyph count.
	 */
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
	/**
	 * Ten floats per star: frame, x, y, speed (also its alpha), unused, angle, spin; m_MostStars+1
	 * stars are live.
	 */
	float[] m_Star=new float[5100];
	float m_ControlX;
	float m_ControlY;
	float m_ControlY2;
	float m_ControlX2;
	/**
	 * Scrolling text band: glyph codes from index 0, x positions from 100000 and fall offsets from
	 * 200000; p_AddTxt fills it and p_Game draws it.
	 */
	float[] m_grid=new float[5000000];
	/**
	 * Ten floats per object: type (0 free), x, y, x speed, y speed, angle, spin, timer, frame.
	 * Slots 0-15 are the 4x4 fish formation.
	 */
	float[] m_obj=new float[5100];
	int m_EndofGame;
	int m_MostParticles=250;
	/**
	 * Ten floats per particle: type (0 free), x, y, x speed, y speed, angle or floor height, spin,
	 * life used as alpha, colour index, frame.
	 */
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
	/**
	 * Trail of the pause pattern as x,y pairs; the newest point goes in 202-203 and each tick
	 * every pair takes the value of the next one.
	 */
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

	// Switches iCade keyboard controls on (1) or off (0).
	public final int p_iCade(int toggle){
		if (toggle == 1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls = 1;
			// Make SURE there's no keys left in the buffer holding a character.
			do{
				m_a = bb_input.g_GetChar();
			}while(m_a != 0);
		}
		if (toggle == 0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls = 0;
			// Make sure NONE of the buttons are now activated, thanks.
			for(int i = 0;
					i <= 18;
					i = i + 1){
				m_but[i] = 0;
			}
		}
		return 0;
	}

	/**
	 * Writes m_Set, m_Badge and m_High as values each followed by '|': 25 settings with an
	 * index-weighted checksum, 8 badge words with their sum, then 8 score rows of ten best/recent
	 * pairs, each with a weighted checksum. p_Load reads the same order and weights, so a change
	 * here needs the matching change there.
	 */
	public final int p_Save(){
		// Create a string to keep all our saved variables.
		String buffer = "";
		// Let's keep a few checksums while we're at it.
		int checkMe = 0;
	
		for (int i = 0;i <= 24;i = i + 1){
			buffer = buffer + String.valueOf(m_Set[i]) + "|";
			// Make the checksum slightly more mixed up.
			checkMe += (m_Set[i] * i);
		}
	
		// Add a checksum.
		buffer = buffer + String.valueOf(checkMe) + "|";
		checkMe = 0;
	
		// Now for badges, which hold up to 256.
		for (int j = 0;j <= 7;j = j + 1){
			int badgeSection = 0;
			for (int i = 0;i <= 31;i = i + 1){
				// Bit i of word j is flag j*32+i. Bit 31 makes the word negative, which still
				// round-trips because p_Load parses signed numbers and tests each bit with a
				// shift.
				badgeSection += ((m_Badge[j * 32 + i] ? 1 : 0) << i);
			}
			buffer = buffer + String.valueOf(badgeSection) + "|";
			checkMe += badgeSection;
		}
	
		buffer = buffer + String.valueOf(checkMe) + "|";
		checkMe = 0;
	
		c_StringStack scores = new c_StringStack().m_StringStack_new2();

		// Now for high scores.
		for (int y = 0;y <= 7;y = y + 1){
			for (int x = 0;x <= 9;x = x + 1){
				// Push to the stringstack.
				scores.p_Push7(String.valueOf(m_High[x + (y * 10)]));
				scores.p_Push7("|");
				// Weights match p_Load: position+4 for best scores, row+position+3 for recent
				// ones.
				checkMe += (m_High[x + (y * 10)] * (x + 4));
	
				// Push to the stringstack.
				scores.p_Push7(String.valueOf(m_High[x + (y * 10) + 30]));
				scores.p_Push7("|");
				checkMe += (m_High[x + (y * 10) + 30] * (x + y + 3));
		 	}
		 	// Add a checksum for this row.
			scores.p_Push7(String.valueOf(checkMe));
			scores.p_Push7("|");
		 	checkMe = 0;
		}

		// Put together the buffers.
		buffer = buffer + scores.p_Join("");
	
		if (bb_.g_DebugMode == 1){
			bb_std_lang.print(buffer);
		}
		// Finish the save.
		bb_app.g_SaveState(buffer);
		return 0;
	}

	/**
	 * Turns the character-stream pad off, drops to 5 updates per second and saves. A game in
	 * progress is set to come back paused with the pause panel already fully in at half the screen
	 * height; menus come back unpaused.
	 */
	@Override
	public final int p_OnSuspend(){
		// Switch off iCade.
		p_iCade(0);
		// Ensure that when the game is loaded again, it knows to pause.
		
		if (m_GameMode < 10){
			m_Paused = 0;
			m_PausedMove = 0;
			m_PausedIn = 0;
		}
		
		if (m_GameMode > 9){
			m_Paused = 1;
			m_PausedMove = 1;
			m_PausedIn = (int)(bb_.g_jscrh / 2.0f);
		}
	
		// Reduce update rate during the suspension.
		bb_app.g_SetUpdateRate(5);
		// Save current state.
		p_Save();
		return 0;
	}

	/**
	 * Repeats p_OnSuspend's pause setup, restores 60 updates per second and keeps the
	 * character-stream pad off.
	 */
	@Override
	public final int p_OnResume(){
		if (m_GameMode < 10){
			m_Paused = 0;
			m_PausedMove = 0;
			m_PausedIn = 0;
		}
		
		if (m_GameMode > 9){
			m_Paused = 1;
			m_PausedMove = 1;
			m_PausedIn = (int)(bb_.g_jscrh / 2.0f);
		}

		bb_app.g_SetUpdateRate(60);
		// Switch iCade off.
		p_iCade(0);
		return 0;
	}

	public final int p_BankLoad(){
		return 0;
	}

	public final int p_FullscreenFlip(){
		return 0;
	}

	/**
	 * Axis value for joypad t_number; a negative port returns 0 without querying the device.
	 * p_StickX below works the same way.
	 */
	public final float p_StickY(int which, int number){
		if (number > -1){
			return bb_input.g_JoyY(which,number);
		}
		return 0;
	}

	public final float p_StickX(int which, int number){
		if (number > -1){
			return bb_input.g_JoyX(which,number);
		}
		return 0;
	}

	/**
	 * Returns 1 if logical command t_which is active, else 0. Commands 0, 3, 5 and 8 are
	 * directions matching negative stick Y, negative X, positive X and positive Y; 10-15 are
	 * action buttons; 98 and 99 are back groups. Player 0 or above checks that joypad plus
	 * keyboard and m_but; -1 checks only keyboard and m_but. In character-stream mode the letter
	 * keys are left out, because those letters are decoded into m_but by p_OnUpdate.
	 */
	public final int p_PlayKey(int which, int includeStick, int player){
		if (!(player > -1)){
		}else{
			if (bb_.g_iCadeControls == 0){
				// includeStick 1 also lets an analogue push beyond 0.4 count as a direction.
				switch(which){
					case 0:
						if (!(bb_input.g_KeyDown(38) != 0) && !(bb_input.g_KeyDown('W') != 0)){
							if (!(bb_input.g_JoyDown(9,player) != 0) && !(p_StickY(0,player) < -0.4f && includeStick == 1)){
								if (!(m_but[0] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 3:
						if (!(bb_input.g_KeyDown(37) != 0) && !(bb_input.g_KeyDown('A') != 0)){
							if (!(bb_input.g_JoyDown(8,player) != 0) && !(p_StickX(0,player) < -0.4f && includeStick == 1)){
								if (!(m_but[3] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 5:
						if (!(bb_input.g_KeyDown(39) != 0) && !(bb_input.g_KeyDown('D') != 0)){
							if (!(bb_input.g_JoyDown(10,player) != 0) && !(p_StickX(0,player) > 0.4f && includeStick == 1)){
								if (!(m_but[5] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 8:
						if (!(bb_input.g_KeyDown(40) != 0) && !(bb_input.g_KeyDown('S') != 0)){
							if (!(bb_input.g_JoyDown(11,player) != 0) && !(p_StickY(0,player) > 0.4f && includeStick == 1)){
								if (!(m_but[8] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 10:
						if (!(bb_input.g_KeyDown('Z') != 0) && !(bb_input.g_KeyDown('J') != 0) && !(bb_input.g_KeyDown(32) != 0) && !(bb_input.g_KeyDown(13) != 0) && !(bb_input.g_JoyDown(0,player) != 0)){
							if (!(m_but[10] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 11:
						if (!(bb_input.g_KeyDown('X') != 0) && !(bb_input.g_KeyDown('K') != 0) && !(bb_input.g_KeyDown(17) != 0) && !(bb_input.g_JoyDown(1,player) != 0)){
							if (!(m_but[11] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 12:
						if (!(bb_input.g_KeyDown('C') != 0) && !(bb_input.g_KeyDown('L') != 0) && !(bb_input.g_KeyDown(16) != 0) && !(bb_input.g_JoyDown(2,player) != 0)){
							if (!(m_but[12] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 13:
						if (!(bb_input.g_KeyDown('V') != 0) && !(bb_input.g_KeyDown('I') != 0) && !(bb_input.g_JoyDown(3,player) != 0)){
							if (!(m_but[13] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 14:
						if (!(bb_input.g_KeyDown('B') != 0) && !(bb_input.g_KeyDown('U') != 0) && !(bb_input.g_JoyDown(4,player) != 0)){
							if (!(m_but[14] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 15:
						if (!(bb_input.g_KeyDown('N') != 0) && !(bb_input.g_KeyDown('O') != 0) && !(bb_input.g_JoyDown(5,player) != 0)){
							if (!(m_but[15] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					// 98 and 99 check the same inputs when g_isOuya is 0; with g_isOuya 1, 99
					// additionally accepts joypad button 7.
					case 98:
						if (bb_.g_isOuya == 0){
							if (!(bb_input.g_KeyDown(27) != 0) && !(bb_input.g_KeyDown(192) != 0) && !(bb_input.g_KeyDown(46) != 0) && !(bb_input.g_KeyDown(8) != 0)){
								if (!(bb_input.g_JoyDown(6,player) != 0) && !(bb_input.g_JoyDown(7,player) != 0) && !(bb_input.g_JoyDown(14,player) != 0)){
									if (!(m_but[16] != 0) && !(m_but[17] != 0) && !(m_but[19] != 0)){
									}else{
										return 1;
									}
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							if (bb_.g_isOuya == 1){
								if (!(bb_input.g_KeyDown(27) != 0)){
									if (!(m_but[19] != 0)){
										if (!(bb_input.g_JoyDown(6,player) != 0)){
										}else{
											return 1;
										}
									}else{
										return 1;
									}
								}else{
									return 1;
								}
							}
						}
						break;
					case 99:
						if (bb_.g_isOuya == 0){
							if (!(bb_input.g_KeyDown(27) != 0) && !(bb_input.g_KeyDown(192) != 0) && !(bb_input.g_KeyDown(46) != 0) && !(bb_input.g_KeyDown(8) != 0)){
								if (!(bb_input.g_JoyDown(6,player) != 0) && !(bb_input.g_JoyDown(7,player) != 0) && !(bb_input.g_JoyDown(14,player) != 0)){
									if (!(m_but[16] != 0) && !(m_but[17] != 0) && !(m_but[19] != 0)){
									}else{
										return 1;
									}
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							if (bb_.g_isOuya == 1){
								if (!(bb_input.g_KeyDown(27) != 0)){
									if (!(m_but[19] != 0) && !(bb_input.g_JoyDown(6,player) != 0)){
										if (!(bb_input.g_JoyDown(7,player) != 0)){
										}else{
											return 1;
										}
									}else{
										return 1;
									}
								}else{
									return 1;
								}
							}
						}
				}
			}
			// With the character-stream pad there is no case for 98 here, so for a joypad player
			// that command falls through to 0.
			if (bb_.g_iCadeControls == 1){
				switch(which){
					case 0:
						if (!(bb_input.g_KeyDown(38) != 0)){
							if (!(bb_input.g_JoyDown(9,player) != 0)){
								if (!(m_but[0] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 3:
						if (!(bb_input.g_KeyDown(37) != 0)){
							if (!(bb_input.g_JoyDown(8,player) != 0)){
								if (!(m_but[3] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 5:
						if (!(bb_input.g_KeyDown(39) != 0)){
							if (!(bb_input.g_JoyDown(10,player) != 0)){
								if (!(m_but[5] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 8:
						if (!(bb_input.g_KeyDown(40) != 0)){
							if (!(bb_input.g_JoyDown(11,player) != 0)){
								if (!(m_but[8] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 10:
						if (!(bb_input.g_KeyDown(32) != 0) && !(bb_input.g_KeyDown(13) != 0)){
							if (!(bb_input.g_JoyDown(0,player) != 0)){
								if (!(m_but[10] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 11:
						if (!(bb_input.g_KeyDown(17) != 0)){
							if (!(bb_input.g_JoyDown(1,player) != 0)){
								if (!(m_but[11] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 12:
						if (!(bb_input.g_KeyDown(16) != 0)){
							if (!(bb_input.g_JoyDown(2,player) != 0)){
								if (!(m_but[12] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 13:
						if (!(bb_input.g_JoyDown(3,player) != 0)){
							if (!(m_but[13] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 14:
						if (!(bb_input.g_JoyDown(4,player) != 0)){
							if (!(m_but[14] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 15:
						if (!(bb_input.g_JoyDown(5,player) != 0)){
							if (!(m_but[15] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 99:
						if (!(bb_input.g_KeyDown(27) != 0) && !(bb_input.g_KeyDown(46) != 0) && !(bb_input.g_KeyDown(8) != 0)){
							if (!(bb_input.g_JoyDown(7,player) != 0) && !(bb_input.g_JoyDown(6,player) != 0) && !(bb_input.g_JoyDown(14,player) != 0)){
								if (!(m_but[16] != 0) && !(m_but[17] != 0) && !(m_but[19] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							return 1;
						}
				}
			}
		}
		// Player -1 ignores joypads; p_Menu uses it to tell a keyboard start from a pad start.
		if (player == -1){
			if (bb_.g_iCadeControls == 0){
				switch(which){
					case 0:
						if (!(bb_input.g_KeyDown(38) != 0) && !(bb_input.g_KeyDown('W') != 0)){
							if (!(m_but[0] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 3:
						if (!(bb_input.g_KeyDown(37) != 0) && !(bb_input.g_KeyDown('A') != 0)){
							if (!(m_but[3] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 5:
						if (!(bb_input.g_KeyDown(39) != 0) && !(bb_input.g_KeyDown('D') != 0)){
							if (!(m_but[5] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 8:
						if (!(bb_input.g_KeyDown(40) != 0) && !(bb_input.g_KeyDown('S') != 0)){
							if (!(m_but[8] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 10:
						if (!(bb_input.g_KeyDown('Z') != 0) && !(bb_input.g_KeyDown('J') != 0) && !(bb_input.g_KeyDown(32) != 0) && !(bb_input.g_KeyDown(13) != 0)){
							if (!(m_but[10] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 11:
						if (!(bb_input.g_KeyDown('X') != 0) && !(bb_input.g_KeyDown('K') != 0) && !(bb_input.g_KeyDown(17) != 0)){
							if (!(m_but[11] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 12:
						if (!(bb_input.g_KeyDown('C') != 0) && !(bb_input.g_KeyDown('L') != 0) && !(bb_input.g_KeyDown(16) != 0)){
							if (!(m_but[12] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 13:
						if (!(bb_input.g_KeyDown('V') != 0) && !(bb_input.g_KeyDown('I') != 0)){
							if (!(m_but[13] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 14:
						if (!(bb_input.g_KeyDown('B') != 0) && !(bb_input.g_KeyDown('U') != 0)){
							if (!(m_but[14] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 15:
						if (!(bb_input.g_KeyDown('N') != 0) && !(bb_input.g_KeyDown('O') != 0)){
							if (!(m_but[15] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 99:
						if (bb_.g_isOuya == 0){
							if (!(bb_input.g_KeyDown(27) != 0) && !(bb_input.g_KeyDown(192) != 0) && !(bb_input.g_KeyDown(46) != 0) && !(bb_input.g_KeyDown(8) != 0)){
								if (!(m_but[16] != 0) && !(m_but[17] != 0) && !(m_but[19] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							if (bb_.g_isOuya == 1){
								// With g_isOuya 1, back for player -1 is exactly m_but[19], which
								// p_OnUpdate copies from joypad button 14 every tick.
								return m_but[19];
							}
						}
				}
			}
			if (bb_.g_iCadeControls == 1){
				switch(which){
					case 0:
						if (bb_input.g_KeyDown(38) != 0 || m_but[0] != 0){
							return 1;
						}
						break;
					case 3:
						if (bb_input.g_KeyDown(37) != 0 || m_but[3] != 0){
							return 1;
						}
						break;
					case 5:
						if (bb_input.g_KeyDown(39) != 0 || m_but[5] != 0){
							return 1;
						}
						break;
					case 8:
						if (bb_input.g_KeyDown(40) != 0 || m_but[8] != 0){
							return 1;
						}
						break;
					case 10:
						if (bb_input.g_KeyDown(32) != 0){
							return 1;
						}
						if (bb_input.g_KeyDown(13) != 0){
							return 1;
						}
						if (m_but[10] != 0){
							return 1;
						}
						break;
					case 11:
						if (bb_input.g_KeyDown(17) != 0 || m_but[11] != 0){
							return 1;
						}
						break;
					case 12:
						if (bb_input.g_KeyDown(16) != 0 || m_but[12] != 0){
							return 1;
						}
						break;
					case 13:
						// 13-15 exist only on the pad in this mode, so the raw m_but value (0, 1
						// or 2) is returned and callers test it for non-zero.
						return m_but[13];
					case 14:
						return m_but[14];
					case 15:
						return m_but[15];
					case 99:
						if (bb_input.g_KeyDown(27) != 0){
							return 1;
						}
						if (bb_input.g_KeyDown(46) != 0){
							return 1;
						}
						if (bb_input.g_KeyDown(8) != 0){
							return 1;
						}
						if (m_but[16] != 0){
							return 1;
						}
						if (m_but[17] != 0){
							return 1;
						}
						if (m_but[19] != 0){
							return 1;
						}
				}
			}
		}
		return 0;
	}

	/**
	 * Sums p_PlayKey over joypads 0-3; keyboard and m_but are checked for each player, so one
	 * keyboard press alone gives 4. Callers only compare with 0.
	 */
	public final int p_PlayKeyAll(int command, int includeStick){
		int result = 0;
		for (int player = 0;player <= 3;player = player + 1){
			result += p_PlayKey(command,includeStick,player);
		}
		return result;
	}

	/**
	 * Restores the pen every queued shape copies: scale 1, no rotation, white, opaque, blend 1.
	 * Called between drawing groups so one group's size or tint does not leak into the next.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X = 1.0f;
		m_J_Scale_Y = 1.0f;
		m_J_Rot = 0.0f;
		m_J_R = 255.0f;
		m_J_G = 255.0f;
		m_J_B = 255.0f;
		m_J_A = 1.0f;
		m_J_Blend = 1;
		return 0;
	}

	/**
	 * Starts a frame of drawing: clip box to the virtual screen, clear colour changed when r is
	 * above -3717, pen reset, queue emptied. Anything queued earlier in the same tick is lost, so
	 * screens call this, usually through p_DoBG, before drawing.
	 */
	public final int p_CLS2D(float r, float g, float b, float a){
		// Set initial values
		m_J_ClipA = 0;
		m_J_ClipB = 0;
		m_J_ClipC = bb_.g_jscrw;
		m_J_ClipD = bb_.g_jscrh;
		// Update colour commands.
		if(r>-3717){
			m_J_CLS_R=r;
			m_J_CLS_G=g;
			m_J_CLS_B=b;
			m_J_CLS_A=a;
		}
		// Reset properties.
		p_ResetDraw();
		// Set up the draw to come (sprites)
		m_sprtup = 0;
		return 0;
	}

	/**
	 * Moves the background colour one eighth of the way to its target each call and clears the
	 * frame with it. A channel argument of -123 or lower keeps that channel's target; alpha -123
	 * means opaque and other values are clamped to 0..1.
	 */
	public final int p_DoBG(int r, int g, int b, float a){
		// Fades the background colour smoothly towards the aim colour.
		if (r > -123){
			m_bgraim = (float)(r);
		}
		if (g > -123){
			m_bggaim = (float)(g);
		}
		if (b > -123){
			m_bgbaim = (float)(b);
		}
	
		// From 0 toward 160 the channel reads 20, 37.5, 52.8 and so on, approaching the target
		// without reaching it exactly.
		m_bgr -= ((m_bgr - m_bgraim) / 8);
		m_bgg -= ((m_bgg - m_bggaim) / 8);
		m_bgb -= ((m_bgb - m_bgbaim) / 8);
		// Prepare regular screen clear.
		if (a == -123){
			a = 1;
		}
		if (a < 0){
			a = 0;
		}
		if (a > 1){
			a = 1;
		}
		// Run the screen clear.
		p_CLS2D(m_bgr,m_bgg,m_bgb,a);
		return 0;
	}

    /**
     * Badge text is 'name|detail'; only number 0 has its own text and every other number gets the
     * same fallback pair, which p_BadgeName and p_BadgeDetail split at '|'.
     */
    public final String p_BadgeID(int t_fn) {
        String t_ftxt;
        if (t_fn == 0) {
            t_ftxt = "Test Badge|This is a Test Badge which has no purpose.";
        } else {
            t_ftxt = "Odd Badge|This badge hasn't been defined!";
        }
        return t_ftxt;
    }

    public final String p_BadgeName(int t_fn) {
        return bb_std_lang.split(p_BadgeID(t_fn), "|")[0];
    }

    public final String p_BadgeDetail(int t_fn) {
        return bb_std_lang.split(p_BadgeID(t_fn), "|")[1];
    }

    /**
     * Passing -3717 as t_fy makes the height scale equal the width scale, the form most callers
     * use.
     */
    public final int p_SetSize(float t_fx, float t_fy) {
        m_J_Scale_X = t_fx;
        m_J_Scale_Y = t_fx;
        if (t_fy > -3717.0f) {
            m_J_Scale_Y = t_fy;
        }
        return 0;
    }

    public final int p_Alpha(float t_fa) {
        m_J_A = t_fa;
        return 0;
    }

    /**
     * Queues image slot t_fi at (t_fx, t_fy) in virtual units with frame t_ff, copying the pen's
     * scale, rotation, alpha, colour and blend. Nothing is drawn until p_OnRender.
     */
    public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff) {
        if (m_sprtup < 37485) {
            m_sprt[m_sprtup] = (float)t_fi;
            m_sprt[m_sprtup + 1] = t_fx;
            m_sprt[m_sprtup + 2] = t_fy;
            m_sprt[m_sprtup + 6] = t_ff;
            m_sprt[m_sprtup + 4] = m_J_Scale_X;
            m_sprt[m_sprtup + 5] = m_J_Scale_Y;
            m_sprt[m_sprtup + 3] = m_J_Rot;
            m_sprt[m_sprtup + 7] = m_J_A;
            m_sprt[m_sprtup + 10] = m_J_R;
            m_sprt[m_sprtup + 11] = m_J_G;
            m_sprt[m_sprtup + 12] = m_J_B;
            m_sprt[m_sprtup + 13] = (float)m_J_Blend;
            m_sprtup += 15;
        }
        return 0;
    }

    /**
     * Alpha changes only when t_fa is above -3717, so -3717 tints without touching transparency.
     */
    public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa) {
        m_J_R = t_fr;
        m_J_G = t_fg;
        m_J_B = t_fb;
        if (t_fa > -3717.0f) {
            m_J_A = t_fa;
        }
        return 0;
    }

    /**
     * Queues a filled rectangle with its top-left corner at (t_fx, t_fy) in the current colour and
     * alpha.
     */
    public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh) {
        if (m_sprtup < 37485) {
            m_sprt[m_sprtup] = -3717.0f;
            m_sprt[m_sprtup + 1] = t_fx;
            m_sprt[m_sprtup + 2] = t_fy;
            m_sprt[m_sprtup + 6] = 0.0f;
            m_sprt[m_sprtup + 4] = t_fw;
            m_sprt[m_sprtup + 5] = t_fh;
            m_sprt[m_sprtup + 3] = m_J_Rot;
            m_sprt[m_sprtup + 7] = m_J_A;
            m_sprt[m_sprtup + 10] = m_J_R;
            m_sprt[m_sprtup + 11] = m_J_G;
            m_sprt[m_sprtup + 12] = m_J_B;
            m_sprt[m_sprtup + 13] = (float)m_J_Blend;
            m_sprtup += 15;
        }
        return 0;
    }

    /**
     * 1 if any down touch point lies strictly inside the box with top-left (t_fx, t_fy); points
     * exactly on an edge miss.
     */
    public final int p_MouseIn(float t_fx, float t_fy, float t_fw, float t_fh) {
        int t_fo = 0;
        for (int t_fn = 0; t_fn <= 9; t_fn = t_fn + 1) {
            if (m_td[t_fn] != 0 && m_tx[t_fn] > t_fx && m_ty[t_fn] > t_fy && m_tx[t_fn] < t_fx + t_fw && m_ty[t_fn] < t_fy + t_fh) {
                t_fo = 1;
            }
        }
        return t_fo;
    }

    /**
     * Plays effect t_fs only in sound modes 1 and 2 and only if it is loaded. Slots rotate through
     * 0..23, each stopped before reuse, so at most 24 effects overlap and a 25th replaces the one
     * started 24 calls earlier. Pitch, volume and pan are set after playback starts.
     */
    public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan) {
        if ((m_Set[5] == 1 || m_Set[5] == 2) && m_sfx[t_fs] != null) {
            m_LChan = (m_LChan + 1) % 24;
            if (m_LChan < 0) {
                m_LChan = 0;
            }
            if (m_LChan > 31) {
                m_LChan = 0;
            }
            bb_audio.g_StopChannel(m_chan[m_LChan]);
            bb_audio.g_PlaySound(m_sfx[t_fs], m_chan[m_LChan], 0);
            bb_audio.g_SetChannelRate(m_chan[m_LChan], t_fpitch);
            bb_audio.g_SetChannelVolume(m_chan[m_LChan], t_fvol);
            bb_audio.g_SetChannelPan(m_chan[m_LChan], t_fpan);
        }
        return 0;
    }

    /**
     * Like p_MouseIn with the box centred on the point: 64 by 64 around (100,100) accepts points
     * strictly between 68 and 132 on each axis.
     */
    public final int p_MouseIn_Centered(float t_fx, float t_fy, float t_fw, float t_fh) {
        int t_fo = 0;
        for (int t_fn = 0; t_fn <= 9; t_fn = t_fn + 1) {
            if (m_td[t_fn] != 0 && m_tx[t_fn] > t_fx - t_fw * 0.5f && m_ty[t_fn] > t_fy - t_fh * 0.5f && m_tx[t_fn] < t_fw * 0.5f + t_fx && m_ty[t_fn] < t_fh * 0.5f + t_fy) {
                t_fo = 1;
            }
        }
        return t_fo;
    }

    /**
     * Right-aligns t_fn in t_fd characters padded with t_ftxt: t_fd+1 copies of the pad, then the
     * digits, keeping the last t_fd characters. rstr(42,8,"0") gives 00000042; a longer number
     * keeps only its last t_fd digits.
     */
    public final String p_rstr(int t_fn, int t_fd, String t_ftxt) {
        String t_fout = t_ftxt;
        for (int t_fm = 1; t_fm <= t_fd; t_fm = t_fm + 1) {
            t_fout = t_fout + t_ftxt;
        }
        t_fout = t_fout + String.valueOf(t_fn);
        return bb_std_lang.slice(t_fout, -t_fd);
    }

    /**
     * Queues bitmap text at (t_fx, t_fy) along the current rotation and scale. t_fc sets
     * horizontal alignment (0 starts at x, 1 centres, 2 ends at x) and t_fcy a vertical shift;
     * character 172 plus a letter draws a button icon, a backslash followed by n starts a new
     * line, and t_plusfont offsets the font slot.
     */
    public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy, int t_plusfont) {
        int t_fl = 0;
        // The added space is counted in the width and advances the pen like a glyph, but glyph 0
        // is never drawn.
        t_ftxt = " " + t_ftxt;
        int t_fwt = 0;
        int t_fn = 0;
        // First pass: measure the total width of the text.
        do {
            // Measuring stops one character early, so with the added space the number of advances
            // equals the original length. Newline markers are not recognised here, so multi-line
            // text is measured as one line.
            if (t_fn > t_ftxt.length() - 2) {
                break;
            }
            int t_fv = t_ftxt.charAt(t_fn) - 32;
            float t_fw = 0.0f;
            // Code 140 is character 172: the next character is skipped and the pair measured as
            // one slightly wider glyph.
            if (t_fv == 140) {
                t_fn = t_fn + 1;
                t_fw = 2.0f;
            }
            if (t_fv == 77 || t_fv == 87) {
                t_fw = 2.0f;
            }
            if (t_fv == 45 || t_fv == 55) {
                t_fw = 1.0f;
            }
            if (t_fv == 70 || t_fv == 73 || t_fv == 76) {
                t_fw = -3.0f;
            }
            if (t_fv == 83 || t_fv == 74 || t_fv == 75 || t_fv == 82 || t_fv == 84 || t_fv == 78 || t_fv == 90) {
                t_fw = -1.0f;
            }
            // Advance is the font cell width plus the glyph's tweak, times the horizontal scale,
            // truncated to a whole number after each addition.
            t_fwt = (int)(t_fwt + (m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
            t_fn = t_fn + 1;
        } while (true);
        // Moves the start back along the text direction by width times t_fc/2; unrotated, that is
        // x minus half the width for t_fc 1 and minus the whole width for t_fc 2.
        float startX = t_fx + (float)Math.sin((-m_J_Rot - 90.0f) * bb_std_lang.D2R) * t_fwt * (t_fc / 2.0f);
        float startY = t_fy - (float)Math.cos((-m_J_Rot - 90.0f) * bb_std_lang.D2R) * t_fwt * (t_fc / 2.0f);
        // Shifts across the text by line height times (t_fcy-1)/2: t_fcy 0 moves down half a line,
        // 1 leaves it, 2 moves up half a line.
        float curX = startX + (float)Math.sin(-m_J_Rot * bb_std_lang.D2R) * (m_imgd[m_J_Font * 3 + 1] * m_J_Scale_Y) * ((t_fcy - 1.0f) / 2.0f);
        float curY = startY - (float)Math.cos(-m_J_Rot * bb_std_lang.D2R) * (m_imgd[m_J_Font * 3 + 1] * m_J_Scale_Y) * ((t_fcy - 1.0f) / 2.0f);
        float t_fsx = curX;
        float t_fsy = curY;
        // Second pass: queue each glyph; character 172 introduces a button icon code.
        for (t_fn = 0; t_fn <= t_ftxt.length() - 1; t_fn = t_fn + 1) {
            int t_fv = t_ftxt.charAt(t_fn) - 32;
            float t_fw = 0.0f;
            if (t_fv == 140) {
                t_fn = t_fn + 1;
                t_fw = 4.0f;
                // Here the following character's own code, not minus 32, picks an icon frame from
                // 96 upward, for example 75 becomes 97. Several icons swap to frame 109, 110 or
                // 104 for 200 ms of every 500 when m_KeyPadMouse is 1, so they blink.
                t_fv = t_ftxt.charAt(t_fn);
                if (t_fv == 74) {
                    t_fv = 96;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 109;
                    }
                } else if (t_fv == 75) {
                    t_fv = 97;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 109;
                    }
                } else if (t_fv == 76) {
                    t_fv = 98;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 109;
                    }
                } else if (t_fv == 73) {
                    t_fv = 99;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 109;
                    }
                } else if (t_fv == 85) {
                    t_fv = 100;
                    t_fw = 6.0f;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 110;
                    }
                } else if (t_fv == 79) {
                    t_fv = 101;
                    t_fw = 6.0f;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 110;
                    }
                } else if (t_fv == 81) {
                    t_fv = 102;
                } else if (t_fv == 69) {
                    t_fv = 103;
                } else if (t_fv == 70) {
                    t_fv = 104;
                } else if (t_fv == 87) {
                    t_fv = 105;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 104;
                    }
                } else if (t_fv == 83) {
                    t_fv = 106;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 104;
                    }
                } else if (t_fv == 65) {
                    t_fv = 107;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 104;
                    }
                } else if (t_fv == 68) {
                    t_fv = 108;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 104;
                    }
                }
                // m_KeyPadMouse 0 uses the icon set 16 frames further on, so prompts match the
                // input in use.
                if (m_KeyPadMouse == 0) {
                    t_fv = t_fv + 16;
                }
            }
            if (t_fv == 77 || t_fv == 87) {
                t_fw = 2.0f;
            }
            if (t_fv == 45 || t_fv == 55) {
                t_fw = 1.0f;
            }
            if (t_fv == 70 || t_fv == 73 || t_fv == 76) {
                t_fw = -3.0f;
            }
            if (t_fv == 83 || t_fv == 74 || t_fv == 75 || t_fv == 82 || t_fv == 84 || t_fv == 78 || t_fv == 90) {
                t_fw = -1.0f;
            }
            // Backslash-n: t_fv -32 suppresses drawing and the normal advance, t_fl counts lines,
            // and the pen returns to the line start plus one glyph and down t_fl line heights.
            if (t_ftxt.charAt(t_fn) == '\\' && t_fn + 1 < t_ftxt.length() && t_ftxt.charAt(t_fn + 1) == 'n') {
                t_fn = t_fn + 1;
                t_fv = -32;
                t_fl = t_fl + 1;
                curX = t_fsx + (float)Math.sin((-m_J_Rot + 180.0f) * bb_std_lang.D2R) * ((m_imgd[m_J_Font * 3 + 1] + t_fw) * m_J_Scale_Y * (float)t_fl) + (float)Math.sin((-m_J_Rot + 90.0f) * bb_std_lang.D2R) * ((m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
                curY = t_fsy - (float)Math.cos((-m_J_Rot + 180.0f) * bb_std_lang.D2R) * ((m_imgd[m_J_Font * 3 + 1] + t_fw) * m_J_Scale_Y * (float)t_fl);
            }
            // Only codes 1-127 are drawn; spaces and negative codes only move the pen or do
            // nothing.
            if (t_fv > 0 && t_fv < 128) {
                p_DrawImg(m_J_Font + t_plusfont, curX, curY, (float)t_fv);
            }
            // Each glyph advances the pen along the rotated baseline by cell width plus tweak,
            // times the horizontal scale.
            if (t_fv > -32) {
                curX = curX + (float)Math.sin((-m_J_Rot + 90.0f) * bb_std_lang.D2R) * (((float)m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
                curY = curY - (float)Math.cos((-m_J_Rot + 90.0f) * bb_std_lang.D2R) * (((float)m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
            }
        }
        return 0;
    }

    /**
     * Stores the negated angle, which every later queued entry copies.
     */
    public final int p_SetRot(float t_fr) {
        m_J_Rot = -t_fr;
        return 0;
    }

    /**
     * Round hit test with radius squared (w/2)^2+(h/2)^2: a 64 by 64 call accepts points whose
     * squared distance is at most 2048, about 45.3 units from the centre.
     */
    public final int p_MouseIn_Radius(float t_fx, float t_fy, float t_fw, float t_fh) {
        int t_fo = 0;
        t_fw = t_fw / 2.0f;
        t_fh = t_fh / 2.0f;
        float t_fda = t_fw * t_fw + t_fh * t_fh;
        for (int t_fn = 0; t_fn <= 9; t_fn = t_fn + 1) {
            if (m_td[t_fn] != 0 && (m_tx[t_fn] - t_fx) * (m_tx[t_fn] - t_fx) + (m_ty[t_fn] - t_fy) * (m_ty[t_fn] - t_fy) <= t_fda) {
                t_fo = 1;
            }
        }
        return t_fo;
    }

    /**
     * Picks one of nine preset colours (1-9, anything else grey) and scales it by t_fd into 0-255
     * for later shapes, leaving alpha alone. Ink(2,1.0) gives 255, 127.5, 25.5; results are
     * clamped to 0..255.
     */
    public final int p_Ink(int t_fn, float t_fd) {
        float t_fr = 0.0f;
        float t_fg = 0.0f;
        float t_fb = 0.0f;
        if (t_fn == 1) {
            t_fr = 1.0f;
            t_fg = 0.1f;
            t_fb = 0.1f;
        } else if (t_fn == 2) {
            t_fr = 1.0f;
            t_fg = 0.5f;
            t_fb = 0.1f;
        } else if (t_fn == 3) {
            t_fr = 1.0f;
            t_fg = 1.0f;
            t_fb = 0.1f;
        } else if (t_fn == 4) {
            t_fr = 0.1f;
            t_fg = 1.0f;
            t_fb = 0.1f;
        } else if (t_fn == 5) {
            t_fr = 0.1f;
            t_fg = 1.0f;
            t_fb = 1.0f;
        } else if (t_fn == 6) {
            t_fr = 0.1f;
            t_fg = 0.1f;
            t_fb = 1.0f;
        } else if (t_fn == 7) {
            t_fr = 0.5f;
            t_fg = 0.1f;
            t_fb = 1.0f;
        } else if (t_fn == 8) {
            t_fr = 1.0f;
            t_fg = 0.1f;
            t_fb = 0.5f;
        } else if (t_fn == 9) {
            t_fr = 1.0f;
            t_fg = 1.0f;
            t_fb = 1.0f;
        } else {
            t_fr = 0.3f;
            t_fg = 0.3f;
            t_fb = 0.3f;
        }
        t_fr = t_fr * t_fd * 255.0f;
        t_fg = t_fg * t_fd * 255.0f;
        t_fb = t_fb * t_fd * 255.0f;
        if (t_fr < 0.0f) {
            t_fr = 0.0f;
        }
        if (t_fr > 255.0f) {
            t_fr = 255.0f;
        }
        if (t_fg < 0.0f) {
            t_fg = 0.0f;
        }
        if (t_fg > 255.0f) {
            t_fg = 255.0f;
        }
        if (t_fb < 0.0f) {
            t_fb = 0.0f;
        }
        if (t_fb > 255.0f) {
            t_fb = 255.0f;
        }
        m_J_R = t_fr;
        m_J_G = t_fg;
        m_J_B = t_fb;
        return 0;
    }

    /**
     * Queues a filled ellipse using slots 4 and 5 as its width and height, scaled like a rectangle
     * when drawn.
     */
    public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh) {
        if (m_sprtup < 37485) {
            m_sprt[m_sprtup] = -3716.0f;
            m_sprt[m_sprtup + 1] = t_fx;
            m_sprt[m_sprtup + 2] = t_fy;
            m_sprt[m_sprtup + 6] = 0.0f;
            m_sprt[m_sprtup + 4] = t_fw;
            m_sprt[m_sprtup + 5] = t_fh;
            m_sprt[m_sprtup + 3] = m_J_Rot;
            m_sprt[m_sprtup + 7] = m_J_A;
            m_sprt[m_sprtup + 10] = m_J_R;
            m_sprt[m_sprtup + 11] = m_J_G;
            m_sprt[m_sprtup + 12] = m_J_B;
            m_sprt[m_sprtup + 13] = (float)m_J_Blend;
            m_sprtup += 15;
        }
        return 0;
    }
	/**
	 * One tick of the main menu: background, title, side bar with score tables, options cog, game
	 * ring, key and touch navigation, and the statistics panel when m_BadgesOn is 1. m_CogOpt
	 * holds focus (0 cog, 1 ring, 2 side bar); a confirm sets t_Play, which at the end opens
	 * options, starts a game (mode 11) or opens the panel depending on focus. Each action sets a
	 * latch so it fires once.
	 */
	public final int p_Menu(){
		// Only one game exists, so the selection is held at 0 or below; negative values occur only
		// with g_isOuya.
		int t_MaxGamesM=1;
		if(m_MenuSelect>0){
			m_MenuSelect=0;
		}
		p_DoBG(20,80,160,-123);
		// Adding 0.25 and truncating toward zero raises a negative m_MenuIn by exactly 1 per tick,
		// -32 becoming -31, so the slide-in lasts 32 ticks.
		if(m_MenuIn<0){
			m_MenuIn=(int)(m_MenuIn+0.25f);
		}
		m_BarWide=140.0f+m_BadgesIn;
		// With g_isOuya 0 the back command on an idle menu goes to bb_std_lang.error; with
		// g_isOuya 1 it opens the quit prompt (mode 4).
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
			bb_std_lang.error("");
		}
		if(m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
			m_GameMode=4;
			m_kdis=1;
			m_mdis=1;
		}
		if(m_mdis==0){
			m_MenuTap=0;
		}
		p_ResetDraw();
		p_SetSize(3.0f,-3717);
		p_SetSize(1.5f,-3717);
		p_Alpha(0.75f);
		p_SetSize(2.0f,-3717);
		p_Alpha(0.5f);
		p_SetSize(1.5f,-3717);
		p_Alpha(1.0f);
		// Title starts at y 96-384 = -288, above the screen, and moves 12 units per tick as
		// m_MenuIn rises.
		p_DrawImg(98,(bb_.g_jscrw-m_BarWide)*0.5f,96.0f+(float)(m_MenuIn)*12.0f,0);
		p_ResetDraw();
		// Left edge of the side bar; it starts 256 units further right and arrives when m_MenuIn
		// reaches 0.
		m_dx=bb_.g_jscrw-m_BarWide-(float)(m_MenuIn)*8.0f;
		p_SetCol(255.0f,255.0f,255.0f,0.2f);
		if(m_CogOpt==2){
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
		}
		p_Rect(m_dx-2.0f,-128.0f,3.0f,bb_.g_jscrh+128.0f);
		p_SetCol(0.0f,0.0f,0.0f,0.45f);
		if(m_CogOpt==2){
			p_SetCol(0.0f,0.0f,0.0f,0.75f);
		}
		p_Rect(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh+128.0f);
		// A first touch on the side bar only moves focus to it; a touch there with focus already 2
		// counts as a confirm below.
		if(p_MouseIn(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh)!=0 && m_CogOpt!=2 && m_mdis==0 && m_kdis==0){
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CogOpt=2;
			m_kdis=1;
			m_mdis=1;
		}
		int t_Play=0;
		p_SetCol(100.0f,255.0f,100.0f,0.5f);
		if(m_CogOpt!=1){
			p_SetCol(100.0f,255.0f,100.0f,0.0f);
		}
		p_SetSize(3.0f,3.0f);
		p_DrawImg(97,bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48.0f,3);
		// Play button at the bottom of the side bar; needs a fresh touch and no overlay open.
		if(p_MouseIn_Centered(bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48.0f,128.0f,128.0f)!=0 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			t_Play=1;
			m_CogOpt=1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,1.0f,0.0f);
		}
		if(p_MouseIn(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh)!=0 && m_CogOpt==2 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CogOpt=2;
			m_kdis=1;
			m_mdis=1;
			t_Play=1;
		}
		// m_g is the table start for this game type and m_l the lines that fit. With a 320-unit
		// height and 10-unit font at 1.5, (320-90-160)/15 truncates to 4, giving 'Top 4'; the
		// count is kept between 1 and 10.
		if(m_GameType>0){
			p_SetCol(255.0f,200.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717);
			m_g=(m_GameType-1)*10;
			m_t=(int)((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
			m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
			m_l=(int)(float)(Math.floor((float)(m_s/m_t)));
			if(m_l<1){
				m_l=1;
			}
			if(m_l>10){
				m_l=10;
			}
			String t_ftxto="Top "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Highscore";
			}
			m_m=0;
			while(m_m<=m_l-1){
				// Each score is right-aligned in 11 characters of spaces and put on its own line
				// with the backslash-n marker p_Text understands.
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11,String.valueOf((char)(32)));
				m_m=m_m+1;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<2){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn)*4.0f),60.0f,t_ftxto,0.0f,0.0f,0);
			}
			p_SetCol(200.0f,255.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717);
			// Adding 30 moves to the recent-score table of the same game type.
			m_g=m_g+30;
			t_ftxto="Last "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Last";
			}
			m_m=0;
			while(m_m<=m_l-1){
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11,String.valueOf((char)(32)));
				m_m=m_m+1;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<2){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn)*4.0f),20.0f+bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f,0);
			}
		}
		p_ResetDraw();
		// Fling momentum moves the target angle and loses a quarter each tick, stopping below 1
		// unit.
		if(m_MenuAccel!=0.0f){
			m_MenuScrollAim+=m_MenuAccel;
			m_MenuAccel*=0.75f;
			if(bb_math.g_Abs2(m_MenuAccel)<1.0f){
				m_MenuAccel=0.0f;
			}
		}
		// The ring eases one eighth of the remaining distance per tick and snaps within half a
		// unit.
		if(m_MenuScrollAim!=m_MenuScroll){
			m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<0.5f){
				m_MenuScroll=m_MenuScrollAim;
			}
		}
		// Ring hub; like the title it slides in while m_MenuIn is negative.
		m_y=(int)(bb_.g_jscrh-64.0f-(float)(m_MenuIn)*8.0f);
		m_x=m_MenuIn*12+38;
		if(m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
			p_SetCol(255.0f,255.0f,255.0f,0.25f);
			if(m_CogOpt==0){
				p_SetCol(255.0f,255.0f,255.0f,0.8f);
			}
			p_SetRot(0.0f);
			p_SetSize(0.5f,-3717);
			p_DrawImg(85,(float)(m_x),(float)(m_y),1.0f);
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(1.5f,-3717);
			if(m_CogOpt==0){
				// The small cogs turn only while the options cog has focus; the angle wraps at
				// 360.
				m_CogSpin=(m_CogSpin+0.3f) % 360.0f;
			}
			p_SetRot(m_CogSpin);
			p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
			p_SetRot(-m_CogSpin*2.0f);
			p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
			p_SetRot(m_CogSpin*4.0f);
			p_DrawImg(95,(float)(m_x),(float)(m_y),10.0f);
			if(p_MouseIn_Centered((float)(m_x),(float)(m_y),64.0f,64.0f)!=0 && m_mdis==0 && m_kdis==0 && m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
				m_OptionsOn=1;
				m_mdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_CogOpt=0;
			}
			p_SetCol(255.0f,255.0f,255.0f,0.25f);
			if(m_CogOpt==1){
				p_SetCol(255.0f,255.0f,255.0f,0.8f);
			}
			p_SetSize(1.5625f,-3717);
			p_SetRot(m_MenuScroll);
			p_DrawImg(85,(float)(m_x),(float)(m_y),3.0f);
			// m_mcx -1 means no drag; a touch sets the anchor on the first tick it is seen.
			if(m_mdAll==0){
				m_mcx=-1;
			}
			// Dragging within the 500-unit square around the hub, but outside its 64-unit centre,
			// spins the ring.
			if(p_MouseIn_Centered((float)(m_x),(float)(m_y),500.0f,500.0f)!=0 && p_MouseIn_Centered((float)(m_x),(float)(m_y),64.0f,64.0f)==0 && m_mdis<1){
				if(m_mcx==-1){
					m_mcx=m_mx;
					m_mcy=m_my;
				}
				if(m_mcx>-1){
					// Drag becomes momentum: horizontal plus vertical movement since last tick,
					// quartered and subtracted, capped at 40 either way. Moving 8 units right and
					// 4 down gives -3 and adds 3; moves over 1 unit set the latches to -1 so
					// lifting the finger is not read as a tap.
					m_dx=(float)((m_mcx-m_mx+(m_mcy-m_my)))*0.25f;
					m_MenuAccel-=m_dx;
					if(m_MenuAccel<-40.0f){
						m_MenuAccel=-40.0f;
					}
					if(m_MenuAccel>40.0f){
						m_MenuAccel=40.0f;
					}
					if(bb_math.g_Abs2(m_dx)>1.0f){
						m_mdis=-1;
						m_kdis=-1;
					}
					m_CogOpt=1;
					m_mcx=m_mx;
					m_mcy=m_my;
				}
			}
			// g_MenuSet holds name and description pairs, so half its length is the entry count;
			// item d uses pair d modulo that count.
			int t_topmen=bb_std_lang.length(bb_.g_MenuSet)/2;
			int t_MenuExit=-1;
			// t_MenuExit is the highest index not shown; with g_isOuya 1 the ring also shows item
			// -1, the exit entry.
			if(bb_.g_isOuya==1){
				t_MenuExit=-2;
			}
			m_e=m_MenuSelect;
			p_ResetDraw();
			m_d=m_MenuSelect-3;
			// Visits the seven positions around the selection; only indices above t_MenuExit and
			// below t_MaxGamesM are drawn.
			while(m_d<=m_MenuSelect+3){
				if(m_d>t_MenuExit && m_d<t_MaxGamesM){
					m_u=m_d % t_topmen;
					// Item angle in degrees; the selected item sits at 48 once settled. cy adds up
					// to 67.5 units of radius near 45 degrees, falling to nothing 45 degrees away,
					// so item 0 at rest gets 63 and a radius of 179.
					m_cx=48.0f+(float)((m_d*32))+m_MenuScroll;
					m_cy=bb_math.g_Abs2(m_cx-45.0f);
					if(m_cy>45.0f){
						m_cy=45.0f;
					}
					m_cy=45.0f-m_cy;
					m_cy=m_cy*1.5f;
					// While momentum remains, item 0 outside 30-200 degrees sets it to +4 and item
					// 0 between 60 and 200 sets it to -4; an item passing through 30-60 becomes
					// the selection with a click.
					if(bb_math.g_Abs2(m_MenuAccel)>0.05f){
						if((m_cx<30.0f || m_cx>200.0f) && m_d==0){
							m_MenuAccel=4.0f;
						}
						if(m_cx>60.0f && m_cx<200.0f && m_d==0){
							m_MenuAccel=-4.0f;
						}
						if(m_cx>30.0f && m_cx<60.0f && m_d!=m_e && (m_MenuTap==0 || bb_math.g_Abs(m_MenuSelect-m_d)>1)){
							m_MenuSelect=m_d;
							p_PlaySFX(99,1.0f,1.0f,0.0f);
						}
					}
					// Angle 0 points straight up from the hub and angles grow clockwise, since x
					// uses sine and y subtracts cosine.
					m_dx=(float)(m_x)+(float)(Math.sin((double)(m_cx*bb_std_lang.D2R)))*(116.0f+m_cy);
					m_dy=(float)(m_y)-(float)(Math.cos((double)(m_cx*bb_std_lang.D2R)))*(116.0f+m_cy);
					p_SetSize(0.75f,-3717);
					p_Alpha(1.0f);
					if(m_MenuSelect==m_d){
						p_SetSize(1.0f+m_cy/60.0f,-3717);
						p_Alpha(1.0f);
						p_SetSize(1.75f,-3717);
					}
					if(m_CogOpt!=1){
						p_Alpha(0.3f);
					}
					p_SetRot((m_cx-55.0f)/2.0f);
					m_s=m_d % 6;
					if(m_d>-1){
						p_DrawImg(95,m_dx,m_dy,(float)(m_s));
						p_SetSize(m_J_Scale_X*1.5f,-3717);
						p_Text(m_dx,m_dy,bb_.g_MenuSet[m_u*2],1.0f,1.0f,0);
					}
					if(m_d==-1){
						p_SetSize(m_J_Scale_X*2.0f,-3717);
						p_SetCol(255.0f,180.0f,180.0f,-3717);
						p_DrawImg(97,m_dx,m_dy,1.0f);
						p_SetCol(255.0f,255.0f,255.0f,-3717);
					}
					if(m_d==m_MenuSelect){
						m_q=m_u*2+1;
					}
					// Tapping the selected item while the ring is within 2 units of rest confirms
					// it; tapping another item (the smaller 52-unit circle) only selects it and
					// sets m_MenuTap so the same touch cannot also confirm.
					if(p_MouseIn_Radius(m_dx,m_dy,64.0f,64.0f)!=0 && m_mdis==0 && m_mdAll>0 && m_MenuTap==0 && m_MenuSelect==m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
						m_MenuSelect=m_d;
						m_MenuScrollAim=-((float)((m_MenuSelect*32)));
						m_CogOpt=1;
						m_mdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						t_Play=1;
					}
					if(p_MouseIn_Radius(m_dx,m_dy,52.0f,52.0f)!=0 && m_mdis<1 && m_MenuTap==0 && m_mdAll>0 && m_MenuSelect!=m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
						m_MenuSelect=m_d;
						m_MenuScrollAim=-((float)((m_MenuSelect*32)));
						m_CogOpt=1;
						m_mdis=-1;
						m_MenuTap=1;
						p_PlaySFX(99,1.0f,1.0f,0.0f);
					}
				}
				m_d=m_d+1;
			}
			p_ResetDraw();
			// Key repeat: m_plr[21] counts to the next repeat and m_plr[22] is the next delay.
			// Releasing resets them to 0 and 30; holding gives repeats after roughly 30, 18 and 6
			// ticks, then about every 3, since each repeat cuts the delay by 12 down to 3.
			if(p_PlayKey(0,1,0)==0 && p_PlayKey(8,1,0)==0){
				m_plr[21]=0.0f;
				m_plr[22]=30.0f;
			}
			if(p_PlayKey(0,1,0)!=0 || p_PlayKey(8,1,0)!=0){
				m_plr[21]=m_plr[21]-1.0f;
				if(m_plr[21]<0.0f){
					m_kdis=0;
				}
			}
			if(m_CogOpt==1){
				if(bb_.g_jscrw>600.0f && m_MenuSelect>-1){
					p_SetSize(1.5f,-3717);
					p_Text(240.0f,bb_.g_jscrh-52.0f-(float)(m_MenuIn)*3.0f,bb_.g_MenuSet[m_q],0.0f,0.0f,0);
				}
				// Up needs a selection above t_MenuExit+1 and down a negative one, so with one
				// game and no exit item neither key moves the selection.
				if(p_PlayKey(0,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect>t_MenuExit+1 && m_plr[21]<1.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
					m_plr[21]=m_plr[22];
					m_plr[22]=m_plr[22]-12.0f;
					if(m_plr[22]<3.0f){
						m_plr[22]=3.0f;
					}
					m_kdis=1;
					m_mdis=1;
					m_MenuSelect=m_MenuSelect-1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_MenuScrollAim=-((float)((m_MenuSelect*32)));
				}
				if(p_PlayKey(8,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect<0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
					m_plr[21]=m_plr[22];
					m_plr[22]=m_plr[22]-12.0f;
					if(m_plr[22]<3.0f){
						m_plr[22]=3.0f;
					}
					m_kdis=1;
					m_mdis=1;
					m_MenuSelect=m_MenuSelect+1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_MenuScrollAim=-((float)((m_MenuSelect*32)));
				}
			}
			// Left and right move focus between cog (0), ring (1) and side bar (2).
			if(p_PlayKey(3,1,0)!=0 && m_CogOpt>0 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt=m_CogOpt-1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			if(p_PlayKey(5,1,0)!=0 && m_CogOpt<2 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt=m_CogOpt+1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			// Action buttons confirm whatever has focus; only the key latch is checked, so a held
			// touch does not block them.
			if((p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				t_Play=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_kdis=1;
			}
			// Game type is the selection plus one, clamped to the single game, so it stays 1.
			m_GameType=m_MenuSelect+1;
			if(m_GameType<1){
				m_GameType=1;
			}
			if(m_GameType>t_MaxGamesM){
				m_GameType=t_MaxGamesM;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				// Confirm by focus: the cog opens options, the ring starts a game, the side bar
				// opens the panel.
				if(t_Play==1 && m_CogOpt==0){
					m_OptionsOn=1;
					m_mdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_CogOpt=0;
					m_kdis=1;
				}
				if(t_Play==1 && m_CogOpt==1){
					// Confirming the exit item (-1) ends in bb_std_lang.error.
					if(m_MenuSelect==-1){
						bb_std_lang.error("");
					}
					// Records how the game was started so prompts match: 2 for touch, 1 for a pad,
					// 0 when a keyboard action key (player -1) is held.
					if(m_mdAll>0){
						m_KeyPadMouse=2;
					}
					if(m_mdAll==0){
						m_KeyPadMouse=1;
						if(p_PlayKey(10,0,-1)!=0 || p_PlayKey(11,0,-1)!=0 || p_PlayKey(12,0,-1)!=0 || p_PlayKey(13,0,-1)!=0 || p_PlayKey(14,0,-1)!=0 || p_PlayKey(15,0,-1)!=0){
							m_KeyPadMouse=0;
						}
					}
					m_MenuScrollAim=-((float)((m_MenuSelect*32)));
					m_mdis=1;
					m_kdis=1;
					m_GameMode=11;
				}
				if(t_Play==1 && m_CogOpt==2){
					m_mdis=1;
					m_kdis=1;
					m_BadgesOn=1;
					m_mdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_kdis=1;
				}
			}
		}
		p_ResetDraw();
		p_SetSize(0.25f,-3717);
		if(m_CogOpt==2){
			p_SetSize(0.35f,-3717);
		}
		p_DrawImg(93,bb_.g_jscrw-m_BarWide/2.0f,32.0f,0);
		p_ResetDraw();
		if(m_BadgesOn==0){
			m_BadgeSel=0;
		}
		// Panel: scrolls g_CreditText upward, prints screen sizes and both frame rates, and
		// circles 11 coloured rings; any action button or touch closes it.
		if(m_BadgesOn==1){
			m_credscrA-=0.3f;
			if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
				m_credscrA-=1.5f;
			}
			// Every 16 units the offset wraps and the starting line advances, so the text loops;
			// up or down raises the speed from 0.3 to 1.8 units per tick.
			if(m_credscrA<-16.0f){
				m_credscrA+=16.0f;
				m_credscrB+=1;
			}
			m_t=(bb_std_lang.length(bb_.g_CreditText)-1);
			m_n=-3;
			while(m_n<=4){
				// Lines within 12 units of the middle are opaque, fading to invisible at 52.
				float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
				if(t_fp<0.0f){
					t_fp=0.0f;
				}
				if(t_fp>1.0f){
					t_fp=1.0f;
				}
				p_Alpha(1.0f-t_fp);
				// Index wraps modulo the line count minus one, negatives moved into range: with 5
				// lines and m_n+m_credscrB of -2 the line is 2.
				m_m=(m_n+m_credscrB) % m_t;
				if(m_m<0){
					m_m=m_t+m_m;
				}
				p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-160.0f),bb_.g_jscrh/2.0f+24.0f-24.0f*t_fp+(float)((m_n*16))+m_credscrA,bb_.g_CreditText[m_m],0.8f,0.8f,0);
				m_n=m_n+1;
			}
			p_ResetDraw();
			p_SetSize(1.0f,-3717);
			m_y=16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),"Debug Stats",2.0f,1.0f,0);
			m_y=m_y+16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),"Engine",2.0f,1.0f,0);
			m_y=m_y+12;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),String.valueOf((int)(float)(Math.floor((double)(bb_.g_jscrw))))+"x"+String.valueOf((int)(float)(Math.floor((double)(bb_.g_jscrh)))),2.0f,1.0f,0);
			m_y=m_y+16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),"Screen",2.0f,1.0f,0);
			m_y=m_y+12;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),String.valueOf((int)(float)(Math.floor((double)(bb_app.g_DeviceWidth()))))+"x"+String.valueOf((int)(float)(Math.floor((double)(bb_app.g_DeviceHeight())))),2.0f,1.0f,0);
			m_y=m_y+16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),"FPS",2.0f,1.0f,0);
			m_y=m_y+12;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),String.valueOf((int)(float)(Math.floor((double)(m_fpsua))))+" : "+String.valueOf((int)(float)(Math.floor((double)(m_fpsra)))),2.0f,1.0f,0);
			m_y=m_y+12;
			m_n=0;
			while(m_n<=10){
				p_Ink(m_n,1.0f);
				p_Alpha(0.3f);
				// Rings orbit at radius 100, each 24 degrees from the next (6 steps of 4 degrees),
				// turning with the credit scroll.
				float t_dx=bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-150.0f)+(float)(Math.sin((double)((m_credscrB+-m_credscrA/16.0f+(float)((m_n*6)))*4.0f*bb_std_lang.D2R))*100.0f);
				float t_dy=bb_.g_jscrh/2.0f+-(float)(Math.cos((double)((m_credscrB+-m_credscrA/16.0f+(float)((m_n*6)))*4.0f*bb_std_lang.D2R))*100.0f);
				p_Oval(t_dx,t_dy,32.0f,32.0f);
				m_n=m_n+1;
			}
			if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || m_mdAll>0) && m_kdis==0 && m_mdis==0){
				m_BadgesOn=0;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_kdis=1;
				m_mdis=1;
			}
			float t_dx2=bb_.g_jscrw-m_BarWide+bb_.g_jscrw*0.3f;
			float t_dy2=bb_.g_jscrh-64.0f;
			p_ResetDraw();
			p_DrawImg(95,t_dx2,t_dy2,12.0f);
			p_Text(t_dx2+32.0f,t_dy2+16.0f,"Coded in",0.0f,0.0f,0);
			p_Text(t_dx2+32.0f,t_dy2+28.0f,"Monkey-X.com",0.0f,0.0f,0);
		}
		return 0;
	}
	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
	public final int p_GC_Badges(){
		return 0;
	}
	/**
	 * Runs after a finished game: puts m_Score into the best list for this game type, pushes it
	 * onto the recent list, then saves. Both lists keep 10 entries, so the last entry falls off.
	 */
	public final int p_LoadMenu(){
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		while(m_n<=9){
			// The score goes before the first entry it strictly beats; a tie goes after.
			// [100,80,50,0,...] with 60 gives slot 2 and becomes [100,80,60,50,0,...].
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
			m_n+=1;
		}
		if(m_u>-1){
			m_n=9;
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+((m_n-1))];
				m_n+=-1;
			}
			m_High[m_g+m_u]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		//the recent-scores list sits 30 entries after the high scores
		m_g+=30;
		// The recent list always shifts down one and takes the new score at its head, whatever its
		// value.
		m_n=9;
		while(m_n>=1){
			m_High[m_g+m_n]=m_High[m_g+((m_n-1))];
			m_n+=-1;
		}
		m_High[m_g]=m_Score;
		p_Save();
		return 0;
	}
	/**
	 * Quit prompt (mode 4, reached only when g_isOuya is 1): action 10 returns to the menu,
	 * actions 11 or 12 or back end in bb_std_lang.error. It clears the frame itself with p_CLS2D.
	 */
	public final int p_OuyaQuit(){
		p_CLS2D(220.0f,220.0f,200.0f,-1.0f);
		p_SetCol(0.0f,0.0f,128.0f,-3717.0f);
		p_Rect(32.0f,32.0f,bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f);
		p_SetCol(255.0f,0.0f,0.0f,0.4f);
		p_Oval(bb_.g_jscrw-48.0f,bb_.g_jscrh-16.0f,3.0f,3.0f);
		p_Oval(bb_.g_jscrw-48.0f,bb_.g_jscrh-16.0f,2.0f,2.0f);
		p_Oval(bb_.g_jscrw-49.0f,bb_.g_jscrh-17.0f,1.0f,1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		m_x=64;
		m_y=(int)(bb_.g_jscrh*0.3f);
		p_SetSize(3.0f,-3717.0f);
		p_Text((float)(m_x),(float)(m_y),"Unexpected Quit",0.0f,1.0f,0);
		m_y+=36;
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x),(float)(m_y),"The player is trying to quit",0.0f,1.0f,0);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"without using the lovely",0.0f,1.0f,0);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"quit button on the Menu.",0.0f,1.0f,0);
		m_y+=28+18;
		p_Text((float)(m_x),(float)(m_y),"What should I do?",0.0f,1.0f,0);
		m_y+=20+18;
		// Character 172 before a letter makes p_Text draw a button icon chosen by that letter.
		p_Text((float)(m_x),(float)(m_y),"Hit \u00acK to Quit",0.0f,1.0f,0);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"or \u00acJ to Ignore",0.0f,1.0f,0);
		m_y+=20;
		if(m_mdis==0 && m_kdis==0){
			if(p_PlayKeyAll(10,1)!=0){
				m_GameMode=1;
				m_kdis=1;
				m_mdis=1;
			}
			if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0){
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	/**
	 * Loading screen: logo, caption and, when t_fn is 1, three rings of 11 fading dots that turn 3
	 * degrees per call. t_fn 0 is the mode-5 path: it returns to the menu, calls p_Reload to
	 * restart loading and restores 60 updates per second.
	 */
	public final int p_WaitStart(int t_fn){
		p_DoBG(0,0,0,-123.0f);
		//radius base is the shorter screen side
		m_u=(int)bb_.g_jscrw;
		// Orbit radii are 45, 40 and 35 percent of the shorter virtual side, keeping the rings on
		// screen in either orientation.
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)bb_.g_jscrh;
		}
		m_wr+=3;
		if(t_fn==1){
			m_n=0;
			while(m_n<=10){
				p_SetCol(0.0f,125.0f,255.0f,(float)(m_n)/10.0f);
				// Dots are 4 degrees apart with alpha rising from 0 to 1, giving a fading tail;
				// the rings are offset by 120 degrees.
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin(((m_wr+((m_n)*4))*bb_std_lang.D2R))*(float)(m_u)*0.45f,bb_.g_jscrh*0.5f-(float)Math.cos(((m_wr+((m_n)*4))*bb_std_lang.D2R))*(float)(m_u)*0.45f,16.0f,16.0f);
				m_n+=1;
			}
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
		p_ResetDraw();
		if(t_fn==1){
			m_n=0;
			while(m_n<=10){
				p_SetCol(255.0f,125.0f,0.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin(((m_wr+120+((m_n)*4))*bb_std_lang.D2R))*(float)(m_u)*0.4f,bb_.g_jscrh*0.5f-(float)Math.cos(((m_wr+120+((m_n)*4))*bb_std_lang.D2R))*(float)(m_u)*0.4f,12.0f,12.0f);
				m_n+=1;
			}
			m_n=0;
			while(m_n<=10){
				p_SetCol(255.0f,125.0f,0.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin(((m_wr+240+((m_n)*4))*bb_std_lang.D2R))*(float)(m_u)*0.35f,bb_.g_jscrh*0.5f-(float)Math.cos(((m_wr+240+((m_n)*4))*bb_std_lang.D2R))*(float)(m_u)*0.35f,8.0f,8.0f);
				m_n+=1;
			}
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(1.0f,-3717.0f);
		p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-32.0f,"Loading...",1.0f,1.0f,0);
		if(t_fn==0){
			m_mdis=1;
			m_GameMode=1;
			p_Reload();
			bb_app.g_SetUpdateRate(60);
		}
		return 0;
	}
	/**
	 * Seeds the shared generator, with -37171650 meaning the clock, then throws away 21 values.
	 */
	public final int p_SeedRnd(int t_fseed){
		bb_random.g_Seed=t_fseed;
		if(t_fseed==-37171650){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		//advance the generator a few steps after seeding
		for(int t_fn=0;t_fn<=20;t_fn++){
			bb_random.g_Rnd2(0.0f,10.0f);
		}
		return 0;
	}
	public final int p_Rand(float t_fa,float t_fb){
		// Whole number from t_fa to t_fb inclusive: the top is widened by 0.99 before flooring, so
		// Rand(1,4) can give 1, 2, 3 or 4.
		return (int)(Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f)));
	}
	/**
	 * Moves and queues the stars. Each moves by its speed times the camera step, so slow stars
	 * seem further away, with a small sine sway in x; one leaving the screen plus margin reappears
	 * on the opposite side with new position on the other axis, speed and frame. The generator is
	 * reseeded from the clock on each call.
	 */
	public final int p_DoStars(float t_movex,float t_movey){
		p_SeedRnd(bb_app.g_Millisecs());
		p_ResetDraw();
		int t_astar=0;
		while(t_astar<=m_MostStars){
			m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+m_Star[t_astar*10+3]*t_movex+(float)Math.sin((((t_astar*15)+(bb_app.g_Millisecs()/10))*bb_std_lang.D2R))*0.125f;
			m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+m_Star[t_astar*10+3]*t_movey;
			// Wrapping shifts by the full span jscrw+32+2*overscan, so the star re-enters just
			// inside the opposite margin.
			if(m_Star[t_astar*10+1]<-(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			}
			if(m_Star[t_astar*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+1]=m_Star[t_astar*10+1]-(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			}
			if(m_Star[t_astar*10+2]<-(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			}
			if(m_Star[t_astar*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+2]=m_Star[t_astar*10+2]-(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			}
			m_Star[t_astar*10+5]=m_Star[t_astar*10+5]+m_Star[t_astar*10+6];
			// Speed doubles as alpha, so slower, distant stars are fainter.
			p_Alpha(m_Star[t_astar*10+3]);
			p_SetRot(m_Star[t_astar*10+5]);
			p_DrawImg(96,m_Star[t_astar*10+1],m_Star[t_astar*10+2],m_Star[t_astar*10]);
			t_astar+=1;
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Merges inputs into m_ControlX and m_ControlY in -1..1. A touch acts as a floating stick: its
	 * start point is the centre, offset/72 the deflection with a 0.1 dead zone, and the centre
	 * follows a finger more than 64 units away at 4 units per tick. A joypad stick past 0.2
	 * overrides touch; direction keys override both with values ramping 0.15 per tick while held
	 * and easing back 0.2 per tick.
	 */
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			//activate control when user touches/clicks screen
			if(m_mcx>-1){
				// A finger 36 units right of the anchor gives 0.5; 72 or more reaches 1 after
				// clamping.
				m_ControlX=((float)(m_mx-m_mcx))/72.0f;
				m_ControlY=((float)(m_my-m_mcy))/72.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				if(m_mx<m_mcx-64){
					m_mcx+=-4;
				}
				if(m_mx>m_mcx+64){
					m_mcx+=4;
				}
				if(m_my<m_mcy-64){
					m_mcy+=-4;
				}
				if(m_my>m_mcy+64){
					m_mcy+=4;
				}
			}
			if(m_mcx<0){
				m_mcx=m_mx;
				m_mcy=m_my;
			}
			p_SetCol(0,100,250,0.25f);
			p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
			p_Oval((float)m_mx,(float)m_my,8.0f,8.0f);
		}
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		// Holding up for 7 ticks drives m_ControlY2 to -1.05, clamped to -1 below; releasing
		// brings it back to 0 in 5 ticks.
		if(p_PlayKey(0,0,0)!=0){
			m_ControlY2-=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(0,0,0)==0 && m_ControlY2<0.0f){
			m_ControlY2+=0.2f;
			if(m_ControlY2>0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)!=0){
			m_ControlY2+=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)==0 && m_ControlY2>0.0f){
			m_ControlY2-=0.2f;
			if(m_ControlY2<0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(3,0,0)!=0){
			m_ControlX2-=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(3,0,0)==0 && m_ControlX2<0.0f){
			m_ControlX2+=0.2f;
			if(m_ControlX2>0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)!=0){
			m_ControlX2+=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)==0 && m_ControlX2>0.0f){
			m_ControlX2-=0.2f;
			if(m_ControlX2<0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(m_ControlX<-1.0f){
			m_ControlX=-1.0f;
		}
		if(m_ControlX>1.0f){
			m_ControlX=1.0f;
		}
		if(m_ControlY<-1.0f){
			m_ControlY=-1.0f;
		}
		if(m_ControlY>1.0f){
			m_ControlY=1.0f;
		}
		if(m_ControlX2<-1.0f){
			m_ControlX2=-1.0f;
		}
		if(m_ControlX2>1.0f){
			m_ControlX2=1.0f;
		}
		if(m_ControlY2<-1.0f){
			m_ControlY2=-1.0f;
		}
		if(m_ControlY2>1.0f){
			m_ControlY2=1.0f;
		}
		// Debug mode shows the deflection as a dot moving up to 52 units from a fixed ring.
		if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
			p_SetCol(0,180,250,0.5f);
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		p_ResetDraw();
		return 0;
	}
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
	/**
	 * Scans every slot and returns slot*10 of the last free one, or -1 when all are busy.
	 */
	public final int p_FreeParticle(){
		int t_fc=-1;
		int t_fn=0;
		while(t_fn<=m_MostParticles){
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
			t_fn+=1;
		}
		return t_fc;
	}
	/**
	 * Starts a particle. Direction -3717 picks 0-360 degrees and power -3717 picks 3-8; direction
	 * 0 points straight up. Does nothing when no slot is free.
	 */
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		if(t_fdirection==-3717.0f){
			t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
		}
		//random flying direction
		if(t_fpower==-3717.0f){
			t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
		}
		//random default power
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_ftype);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			m_Part[t_ff+3]=(float)Math.sin(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+4]=-(float)Math.cos(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			//a
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			//ar
			if(t_ftype==3){
				m_Part[t_ff+5]=m_Part[t_ff+2]+bb_random.g_Rnd2(-16.0f,16.0f);
				m_Part[t_ff+6]=0.0f;
			}
			// Slot 7 is life and alpha at once, starting 0.7-1.3; values above 1 draw opaque until
			// they decay.
			m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
			//size
			m_Part[t_ff+8]=(float)(t_fink);
			m_Part[t_ff+9]=p_Rand(0.0f,255.0f);
		}
		return 0;
	}
	/********************************************
	 * Which way do i go?
	 * Signed step from t_ImAt towards t_WantToGo
	 * on a range that wraps between t_BotLimit
	 * and t_TopLimit.
	 ********************************************/
	public static int m_WhichWayDoIGo( float t_ImAt,float t_WantToGo,int t_BotLimit,int t_TopLimit ){
		int t_out=0;
		// Wraps both values into 0..span, span being top-bottom+1, and returns the signed whole
		// step the short way round. For 0..359, 350 to 10 gives 20, under the half of 179; 10 to
		// 350 gives 340, so -20 is returned.
		float t_dip=(float)(((t_TopLimit-t_BotLimit)+1));
		t_ImAt%=t_dip;
		t_WantToGo%=t_dip;
		if(t_ImAt<0.0f){
			t_ImAt+=t_dip;
		}
		if(t_WantToGo<0.0f){
			t_WantToGo+=t_dip;
		}
		float t_Difference=t_WantToGo-t_ImAt;
		t_Difference%=t_dip;
		if(t_Difference<0.0f){
			t_Difference+=t_dip;
		}
		t_out=(int)(t_Difference);
		if(t_Difference>((t_TopLimit-t_BotLimit)/2)){
			t_out=(int)(-(t_dip-t_Difference));
		}
		return t_out;
	}
	/**
	 * Plays sfx/<name>.ogg, stopping any tune first, only in sound modes 1 or 3. '-1' replays the
	 * last name; the name is remembered even with music off, so switching music on later can
	 * restart it.
	 */
	public final int p_PlayTune(String t_fname,int t_floop){
		if(bb_.g_HasMusicStream!=0){
			//"-1" replays the last tune
			if(t_fname.compareTo("-1")==0 && m_LastTune.compareTo("")!=0){
				t_fname=m_LastTune;
			}
			if(t_fname.compareTo("")!=0){
				m_LastTune=t_fname;
				t_fname="sfx/"+t_fname;
				t_fname=t_fname+".ogg";
				//Stop any tune already playing, then start the new one if the music setting allows it
				if(m_J_MusicPlaying!=0){
					bb_audio.g_StopMusic();
					m_J_MusicPlaying=0;
				}
				if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
					bb_audio.g_PlayMusic(t_fname,t_floop);
					m_J_MusicPlaying=1;
				}
			}
		}
		return 0;
	}
	/**
	 * Returns slot*10 of the first free object in 0..t_MaxObj, or -1; setting the loop variable to
	 * 500 ends the scan.
	 */
	public final int p_FreeObj(int t_MaxObj){
		//find free object on the list
		int t_ff=-1;
		for(int t_fn=0;t_fn<=t_MaxObj;t_fn++){
			if(m_obj[t_fn*10]==0.0f){
				t_ff=t_fn*10;
				t_fn=500;
			}
		}
		return t_ff;
	}

	/**
     * Chuck - plays the throw sounds and spawns thrown objects from the player's position,
     * in a pattern chosen by t_fin.
     */
	public final int p_Chuck(int t_fin){
		
		p_PlaySFX(18,bb_random.g_Rnd2(.7f,1.4f),1.0f,.0f);
		
		// Each throw raises m_plr[90] by 0.25, which p_Game uses to unlock one more attack pattern
		// every four throws; m_plr[93] holds the throwing pose for 30 ticks and m_plr[91] selects
		// the pose.
		m_plr[90]=m_plr[90]+0.25f;
		m_plr[93]=30;
		m_plr[91]=.0f;
		
		p_PlaySFX(p_Rand(11.0f,14.0f),bb_random.g_Rnd2(.8f,1.3f),1.0f,.0f);
		
		// do-while(false) lets each pattern break out. 270 degrees points left, so pattern 1 sends
		// one type-21 shot at speed 8, pattern 2 three 27 degrees apart at 5.5, pattern 3 seven 12
		// degrees apart at 3. Patterns 4 and 5 place motionless type-22 objects beside the thrower
		// for p_Game to launch; other values only play sounds and update the counters.
		do{
			if(t_fin==1){
				m_plr[91]=1.0f;
				for(m_e=0;m_e<=0;m_e=m_e+1){
					m_f=p_FreeObj(100);
					if(m_f>-1){
						m_obj[m_f]=21.0f;
						m_obj[m_f+1]=m_plr[101];
						m_obj[m_f+2]=m_plr[102];
						m_obj[m_f+3]=(float)Math.sin((m_e*12+270)*bb_std_lang.D2R)*8.0f;
						m_obj[m_f+4]=-(float)Math.cos((m_e*12+270)*bb_std_lang.D2R)*8.0f;
						m_obj[m_f+5]=bb_random.g_Rnd2(.0f,360.0f);
						m_obj[m_f+6]=bb_random.g_Rnd2(-5.0f,5.0f);
					}
				}
				break;
			}
			if(t_fin==2){
				m_plr[91]=1.0f;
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
			if(t_fin==3){
				m_plr[91]=1.0f;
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
			if(t_fin==4){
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
			if(t_fin==5){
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
						// Object e starts its timer at -e*m_r, so the group launches one after
						// another rather than together.
						m_obj[m_f+7]=0-(m_e*m_r);
					}
				}
			}
		}while(false);
		
		return 0;
	}
	
	/**
	 * Moves, draws and ages every live particle at size t_fz. Types 1-9 draw a frame of image 96,
	 * 16 a square snapped to a 16-unit grid, 99 the number in slot 9. Life drops 0.01 per tick for
	 * most types (100 ticks from 1.0), 0.003 for type 4 and 0.013 for type 16; below 0 the slot is
	 * freed.
	 */
	public final int p_DoParticles(float t_fz){
		p_ResetDraw();
		int t_apart=0;
		for(t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			int t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
				m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
				m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				if(m_Part[t_ID2]==99.0f){
					p_SetRot(.0f);
				}
				// Type 2 falls: 0.2 gravity per tick and 5 percent horizontal drag.
				if(m_Part[t_ID2]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
				}
				// Type 3 also falls, but below its floor it is kicked upward again at 1 to 3 units
				// per tick.
				if(m_Part[t_ID2]==3.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.98f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
					if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
						m_Part[t_ID2+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
					}
				}
				p_Alpha(m_Part[t_ID2+7]);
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
					p_Rect((float)Math.floor((m_Part[t_ID2+1]-m_scrx)/16)*16,(float)Math.floor((m_Part[t_ID2+2]-m_scry)/16)*16,16.0f,16.0f);
				}
				if(m_Part[t_ID2]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)m_Part[t_ID2+9]),1.0f,1.0f,0);
				}
				if(m_Part[t_ID2]!=4.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
				}
				if(m_Part[t_ID2]==4.0f || m_Part[t_ID2]==16.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.003f;
				}
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	
	/**
	 * Ordinal text for 1 to 30; any other number gives an empty string.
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
	
	/**
	 * Queues score, next score to beat and lives unless screenshot mode is on. The shown score
	 * closes a sixth of the gap per tick with integer division, so 0 toward 60 reads 10, 18 and so
	 * on, snapping within 6.
	 */
	public final int p_ScoreDisplay(){
		m_ShowScore=m_ShowScore-((m_ShowScore-m_Score)/6);
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode!=1){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,28.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f,0);
			
			p_SetSize(1.0f,-3717.0f);

			p_SetCol(255.0f,255.0f,100.0f,0.8f);
			// Loop from 9 down to 1 keeps the last match, the highest-ranked entry the score beats
			// or that is empty. With [100,80,50,0,...] and 60 it stops at slot 1 and shows '2nd
			// 00000080'; beating none shows 11th and the tenth entry.
			m_a=10;
			m_b=m_High[((m_GameType-1)*10)+9];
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
			// One icon per remaining life in m_plr[99], 16 units apart.
			for(m_n=1;m_n<=m_plr[99];m_n=m_n+1){
				m_x=m_x+16;
				p_DrawImg(97,m_x,24.0f,11.0f);
			}
			
			p_ResetDraw();

		}
		return 0;
	}

	/**
	 * One tick of play: background and camera, stars, input, phase text, text band and its hits,
	 * formation, player, enemy and attacks, firing, then objects and collisions, phase change,
	 * particles and score. Phase m_plr[95] 0 scrolls in, 1 is the fight, 2 the victory sequence
	 * once the formation breaks, 3 a final attack run while the band scrolls. Losing the last life
	 * sets m_EndofGame, which p_OnUpdate turns into p_GameOver.
	 */
	public final int p_Game(){
		p_DoBG(0,0,80,-123.0F);
		// Camera eases one eighth toward its aim; the same step goes to the stars, plus a constant
		// upward drift.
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
			// In phase 0 the camera advances one unit per tick.
			m_aimx+=1.0F;
			m_x=1;
			m_g=320;
			// Messages depend on which 320-unit stretch the camera is in, skipping its first 30
			// units: the first shows from 30 to 320, the second from 350 to 640, and so on.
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
			// Phase 0 ends when the enemy, placed 1300 units plus a screen width ahead, comes
			// within jscrw-128 of the camera.
			if(m_plr[101]-m_scrx<bb_.g_jscrw-128.0F){
				m_plr[95]=1.0F;
			}
		}
		// Victory timing on m_plr[108], counted once the enemy has sunk near the bottom: flicker
		// after 100, text until 189, a sound at 100, music stopped at 140. m_l blocks firing while
		// the text shows.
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
		// m_plr[199] is the glyph count, so the loop reaches every glyph.
		while(m_n<=m_plr[199]){
			if(m_plr[95]==3.0F){
				// Only phase 3 scrolls the band, 3.5 units per tick.
				m_grid[m_n+100000]=m_grid[m_n+100000]-3.5F;
			}
			if(m_grid[m_n+200000]>0.0F){
				m_grid[m_n+200000]=m_grid[m_n+200000]+4.0F;
			}
			// A glyph 256 units off the left jumps to the end of the band (band width plus screen
			// plus 256) and is set upright again.
			if(m_grid[m_n+100000]<-256.0F){
				m_grid[m_n+100000]=m_grid[m_n+100000]+(m_plr[198]+bb_.g_jscrw+256.0F);
				m_grid[m_n+200000]=0.0F;
			}
			// Only non-space glyphs within 256 units of the screen are drawn.
			if(m_grid[m_n+100000]>-256.0F && m_grid[m_n+100000]<bb_.g_jscrw+256.0F && m_grid[m_n]>0.0F){
				// m_J_Rot carries a sine bob of up to 16 units, used both as rotation and as
				// vertical offset.
				m_J_Rot=(float)Math.sin((m_n*24+bb_app.g_Millisecs()/8)*bb_std_lang.D2R)*16.0F;
				p_DrawImg(89,m_grid[m_n+100000],bb_.g_jscrh-64.0F+m_J_Rot+m_grid[m_n+200000],m_grid[m_n]);
				// Player shots knocking down the sprites along the bottom
				if(m_grid[m_n+100000]<bb_.g_jscrw && m_grid[m_n+200000]==0.0F){
					// A player shot within 24 units on both axes removes the shot, starts the
					// glyph falling 4 units per tick and scores 1; only upright glyphs on screen
					// can be hit.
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
		// Keeps formation slots 0-15 attached to the enemy, 16 units apart; their speeds are
		// re-randomised every tick but only matter once a fish breaks free.
		m_x=0;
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
		// Player speed: 10 percent damping plus 1.5 times the control, zeroed below 0.15 and
		// capped at 3; full deflection gives 1.5, 2.85, then 3.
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
		// The player stays in the left half of the view with 16-unit margins.
		if(m_plr[1]<m_scrx+16.0F){
			m_plr[1]=m_scrx+16.0F;
		}
		if(m_plr[2]<m_scry+16.0F){
			m_plr[2]=m_scry+16.0F;
		}
		if(m_plr[1]>m_scrx+bb_.g_jscrw/2.0F){
			m_plr[1]=m_scrx+bb_.g_jscrw/2.0F;
		}
		if(m_plr[2]>m_scry+(bb_.g_jscrh-16.0F)){
			m_plr[2]=m_scry+(bb_.g_jscrh-16.0F);
		}
		if(m_EndofGame==0){
			p_DrawImg(1,m_plr[1]-m_scrx,m_plr[2]-m_scry,0.0F);
		}
		// After the game ends the ship is replaced by three debris particles per tick.
		if(m_EndofGame!=0){
			m_e=0;
			while(m_e<=2){
				p_ThrowParticle(m_plr[1],m_plr[2],p_Rand(1.0F,2.0F),p_Rand(5.0F,6.0F),bb_random.g_Rnd2(0.0F,360.0F),bb_random.g_Rnd2(2.0F,4.0F));
				m_e++;
			}
		}
		// Flashing ring while the player is invulnerable after a hit
		if(m_plr[15]>0.0F){
			// Invulnerability lasts 60 ticks; the ring is visible for 13 of every 20 ticks.
			m_plr[15]=m_plr[15]-1.0F;
			p_SetCol(255.0F,100.0F,100.0F,0.5F);
			if(m_plr[15]%20.0F>6.0F){
				p_Oval(m_plr[1]-m_scrx,m_plr[2]-m_scry,24.0F,24.0F);
			}
			p_SetCol(255.0F,255.0F,255.0F,1.0F);
		}
		// Enemy moves by its speed; about one tick in thirty a new random target is picked, and
		// reaching within 4 units of the target on an axis picks another on that axis.
		m_plr[101]=m_plr[101]+m_plr[103];
		m_plr[102]=m_plr[102]+m_plr[104];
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
		// In phases 1 and 3 the enemy accelerates 0.15 per tick toward its target on each axis,
		// capped at 1.
		if(m_plr[95]!=2.0F && m_plr[95]>0.0F){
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
		// Enemy frame: 7 normally, 8 while sinking in phase 2, 9 when flashing; after landing,
		// m_plr[108] counts up and at 260 phase 3 begins.
		m_s=7;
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
		// Highest attack is m_plr[90]+1 within 1..7, so at first only pattern 1 can be chosen.
		m_t=(int)(m_plr[90]+1.0F);
		if(m_t<1){
			m_t=1;
		}
		if(m_t>7){
			m_t=7;
		}
		// Phase 3: the enemy turns back toward angle 0 at most a degree per tick and the attack
		// timer climbs from -80 by 0.5-1.5 per tick. The theme starts once within 3 of -40; above
		// 80 the timer resets and a pattern is picked, 6 meaning pattern-1 throws on the next 16
		// ticks.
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
		// When the pose timer runs out the pose is cleared; while a pose is set the frame is 14
		// plus the pose.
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
		if(m_b!=0 && m_plr[11]<1.0F && m_l==0){
			m_f=p_FreeObj(100);
			if(m_f>-1){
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
		m_t=0;
		m_n=0;
		// Object pass: m_t counts fish still in formation; collisions compare world positions,
		// while m_dx and m_dy are screen positions.
		while(m_n<=100){
			m_i=m_n*10;
			if(m_obj[m_i]>0.0F){
				m_J_Rot=m_obj[m_i+5];
				m_dx=m_obj[m_i+1]-m_scrx;
				m_dy=m_obj[m_i+2]-m_scry;
				// Types 21-29 are enemy throws; type 21 draws at double size, type 22 at normal
				// size. Type 22 charges: timer up 0.05-0.25 per tick, frame 21+timer/4 capped at
				// 24, and past 24 it launches left at 7 with a vertical speed that meets the
				// player's current height after 40 ticks.
				if(m_obj[m_i]>20.0F && m_obj[m_i]<30.0F){
					m_J_Scale_X=2.0F;
					m_J_Scale_Y=2.0F;
					m_s=21;
					if(m_obj[m_i]==22.0F){
						m_obj[m_i+7]=m_obj[m_i+7]+bb_random.g_Rnd2(0.05F,0.25F);
						m_obj[m_i+6]=m_obj[m_i+6]+bb_random.g_Rnd2(0.0F,0.05F);
						m_s=(int)((float)m_s+(float)Math.floor(m_obj[m_i+7]/4.0F));
						if(m_s<21){
							m_s=21;
						}
						if(m_s>24){
							m_s=24;
						}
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
					// Squared distance against radius 16 (256) for type 21 and 10 (100) for
					// others. A hit needs no invulnerability and a running game; it costs a life,
					// gives 60 ticks of invulnerability and throws 72 particles in a full circle.
					float t_fd=t_fx*t_fx+t_fy*t_fy;
					m_s=10;
					if(m_obj[m_i]==21.0F){
						m_s=16;
					}
					if(t_fd<m_s*m_s && m_plr[15]==0.0F && m_EndofGame==0){
						m_plr[15]=60.0F;
						m_e=0;
						while(m_e<=35){
							p_ThrowParticle(m_plr[1],m_plr[2],1,9,m_e*10+bb_random.g_Rnd2(-3.0F,3.0F),bb_random.g_Rnd2(4.0F,6.0F));
							p_ThrowParticle(m_plr[1],m_plr[2],1,9,m_e*10+bb_random.g_Rnd2(-3.0F,3.0F),bb_random.g_Rnd2(6.0F,8.0F));
							m_e++;
						}
						// Below 0 lives, invulnerability is cleared and music stops; m_EndofGame
						// is set after the object pass.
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
				// Type 1 formation fish are drawn 24 units back so the 4x4 block is roughly
				// centred, and counted; in phase 2 each becomes type 2, which falls at 0.05 per
				// tick.
				if(m_obj[m_i]==1.0F){
					p_DrawImg(2,m_dx-24.0F,m_dy-24.0F,m_obj[m_i+8]);
					m_t++;
					if(m_plr[95]==2.0F){
						m_obj[m_i]=2.0F;
					}
				}
				if(m_obj[m_i]==2.0F){
					p_DrawImg(2,m_dx,m_dy,m_obj[m_i+8]);
					m_obj[m_i+4]=m_obj[m_i+4]+0.05F;
				}
				// Type 10 is a player shot, dropped past the right edge.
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
					// A shot within 28 units (784 squared) of the enemy sparks, plays a sound and
					// lowers the counter m_plr[109].
					if(t_fx*t_fx+t_fy*t_fy<784.0F){
						p_ThrowParticle(m_obj[m_i+1],m_obj[m_i+2],p_Rand(1.0F,2.0F),p_Rand(5.0F,6.0F),bb_random.g_Rnd2(0.0F,360.0F),bb_random.g_Rnd2(1.0F,3.0F));
						p_PlaySFX(p_Rand(1.0F,9.0F),bb_random.g_Rnd2(0.8F,1.3F),1.0F,0.0F);
						// Below 0 a random formation cell is tried and 5 points scored either way;
						// if the cell still holds a fish it breaks free and the counter resets to
						// 3, so the next fish takes 4 hits. From the starting 5, the first needs
						// 6; an empty cell leaves the counter negative so the next hit tries
						// again.
						m_plr[109]=m_plr[109]-1.0F;
						if(m_plr[109]<0.0F){
							m_x=p_Rand(0.0F,3.0F);
							m_y=p_Rand(0.0F,3.0F);
							m_s=5;
							m_Score+=m_s;
							if(m_obj[(m_y*4+m_x)*10]==1.0F){
								m_obj[(m_y*4+m_x)*10]=2.0F;
								m_obj[(m_y*4+m_x)*10+1]=m_obj[(m_y*4+m_x)*10+1]-24.0F;
								m_obj[(m_y*4+m_x)*10+2]=m_obj[(m_y*4+m_x)*10+2]-24.0F;
								m_plr[109]=3.0F;
							}
						}
						m_obj[m_i]=0.0F;
					}
				}
				// Objects move after drawing; any more than 128 units off the left, top or bottom
				// of the view is freed.
				m_obj[m_i+1]=m_obj[m_i+1]+m_obj[m_i+3];
				m_obj[m_i+2]=m_obj[m_i+2]+m_obj[m_i+4];
				m_obj[m_i+5]=m_obj[m_i+5]+m_obj[m_i+6];
				if(m_dx<-128.0F || m_dy<-128.0F || m_dy>bb_.g_jscrh+128.0F){
					m_obj[m_i]=0.0F;
				}
			}
			m_n++;
		}
		// Fewer than 2 formation fish starts the victory phase and its tune.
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
	
	/**
	 * Queues a line from (t_fx, t_fy) to (t_fw, t_fh); the last pair is an end point, not a size.
	 */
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
		// Overlay for mode 10, run after p_Game unless paused: back or the pause icon starts
		// pausing, and while m_Paused is 1 the pause menu runs. m_MenuIn is held at -32 so the
		// menu slides in again afterwards.
		p_ResetDraw();
		m_MenuIn = -32;
		//Pause on the pause key (or key 13 on Ouya)
		if ((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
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
			// The icon needs a touch; it is faint unless the game was started by touch
			// (m_KeyPadMouse 2).
			if(p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
				m_Paused = 1;
				m_PausedMove = 1;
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
	
	/**
	 * Pause screen. p_DoBG empties the queue first, so nothing the game queued this tick is drawn
	 * while paused. It slides in with m_PausedIn, darkens the screen, draws a line pattern the
	 * directions can tweak, and offers quit, resume and options by touch or by moving m_PausedMenu
	 * (-1, 0, 1) and confirming.
	 */
	public final int p_PauseMenu(){
		float t_fx = .0f;
		float t_fy = .0f;
		float t_fd = .0f;
		float t_px = .0f;
		p_DoBG(-123,-123,-123,-123.0f);
		//Change the color to see through black
		p_ResetDraw();
		// Darkness follows the slide: at m_PausedIn equal to 40 percent of the height the overlay
		// is half opaque.
		p_SetCol(0.0f,0.0f,0.0f,(float)bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		//Slide the pause menu in or out
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
			// Slides 24 per tick toward half the height, so from -64 with a 320-unit height it
			// takes 10 ticks; sliding out, the pause ends once below -32.
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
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
		// Pattern point: a large circle of radius d minus wave turning 1 degree per tick, plus a
		// small circle of radius wave turning m_PausePulse degrees per tick. Up and down set the
		// wave within 0..d, left and right the pulse within 0..128.
		m_PauseRot = (m_PauseRot+1.0f) % 360.0f;
		m_PauseRotB = (m_PauseRotB+m_PausePulse) % 360.0f;
		m_PauseRotC = (m_PauseRotC+1.5f) % 360.0f;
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
		// Draws 101 trail segments coloured by a shifting sine of their index, each twice half a
		// unit apart for thickness, then shifts the trail one pair toward the head.
		for(m_n=0;m_n<=100;m_n+=1){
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
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			// Tapping the bar jumps between ends, tested on the old value with the second test
			// last: 16 becomes 96, 64 becomes 1, and 1 becomes 96.
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis = 1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14] = 1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14] = 96;
				}
			}
			// Buttons 14 and 15 step by 16 within 1..96; g_overscan takes the value straight away,
			// so the next render uses it.
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14] = m_Set[14]-16;
				m_kdis = 1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14] = m_Set[14]+16;
				m_kdis = 1;
			}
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
		// t_px is how far the panel still has to slide; buttons reach x 64 when it is fully in.
		m_x = (int)(64.0f-t_px);
		m_y = 196;
		if(p_Button(97,(float)(m_x),(float)(m_y),3)!=0 && m_mdis==0){
			m_Paused = 1;
			m_PausedMove = -1;
			m_mdis = 1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// The highlighted item gets a larger frame-6 icon; confirm and up/down act only on the
		// highlighted item.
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
		m_y = 96;
		// Portrait screens (m_Orientation 0) put quit and options side by side near the bottom
		// instead of stacked on the left.
		if(m_Orientation==0){
			m_x = (int)(bb_.g_jscrw/2.0f-96.0f);
			m_y = m_PausedIn-96;
		}
		// Quitting clears the pause and sets m_EndofGame with m_EndReason -1; p_GameOver then
		// shows 'Quit Game' and the score is still recorded when mode 2 runs.
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && m_mdis==0){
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
		m_y = 296;
		if(m_Orientation==0){
			m_x = (int)(bb_.g_jscrw/2.0f+96.0f);
			m_y = m_PausedIn-96;
		}
		if(m_OptionsOn==0){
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
		// Back slides the panel out; p_InGame set m_kdis when pausing, so the same press cannot
		// close it in that tick.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis = 1;
			m_Paused = 1;
			m_PausedMove = -1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	
	/**
	 * Queues the image and returns 1 while any touch point is inside its drawn box, centred on
	 * (t_fx, t_fy). Box size is stored pixels times m_J_RetinaD times pen scale: a 32-unit icon
	 * loaded at density 2 (64 stored) at scale 2 gives 64 units. It also needs m_mdAll.
	 */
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
	
	/**
	 * Frees every object slot by zeroing all 5100 fields.
	 */
	public final int p_ResetObj(){
		for(int t_fn=0;t_fn<=5099;t_fn+=1){
			m_obj[t_fn]=0.0f;
		}
		return 0;
	}
	
	/**
	 * Zeroes all 5,000,000 floats of the text band, codes, positions and offsets.
	 */
	public final int p_ResetGrid(){
		for(int t_fn=0;t_fn<=4999999;t_fn+=1){
			m_grid[t_fn]=0.0f;
		}
		return 0;
	}
	
	/**
	 * Counts from 1 to 499 change the star total; others keep it. Stars start anywhere on screen
	 * with random frame, speed 0.2-0.8, angle and spin up to half a degree per tick.
	 */
	public final int p_ResetStars(int t_newfigure){
		p_SeedRnd(bb_app.g_Millisecs());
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
	
	/**
	 * Only the type field is cleared, which is all p_FreeParticle and p_DoParticles test.
	 */
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles = t_newfigure;
		}
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart+=1){
			m_Part[t_apart*10]=0.0f;
		}
		return 0;
	}
	
	/**
	 * Zeroes slots 0-499 of the 512-float state array.
	 */
	public final int p_ResetPlayers(){
		for(int t_fn=0;t_fn<=499;t_fn+=1){
			m_plr[t_fn]=0.0f;
		}
		return 0;
	}
	
	/**
	 * Clears everything a new game depends on; p_LoadGame calls it before setting up the
	 * formation, enemy and text band.
	 */
	public final int p_FlushGame(){
		//Clear game memory and reset players
		p_ResetObj();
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
	
	/**
	 * Appends t_ftxt plus two spaces to the band: each glyph code (character minus 32) goes at
	 * index m_plr[199], its x at that index plus 100000, starting a screen width plus 128 right of
	 * the band's current end; m_plr[198] grows by each scaled advance, so the pen scale at call
	 * time matters.
	 */
	public final int p_AddTxt(String t_ftxt){
		int t_fv = 0;
		int t_fw = 0;
		float t_fwt = .0f;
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
			t_fwt=(float)(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X;
			m_t=(int)(m_plr[199]);
			m_grid[m_t] = (float)(t_fv);
			m_grid[m_t+100000] = m_plr[198]+(bb_.g_jscrw+128.0f);
			m_plr[198]=m_plr[198]+t_fwt;
			m_plr[199]+=1.0f;
		}
		return 0;
	}
/**
 * Sets up a new game in mode 10: clears state, fills object slots 0-15 with the fish formation
 * numbered 0-15, places the enemy 1300 units past the first screen needing 6 hits before the first
 * fish breaks off, gives the player 7 lives and builds the text band at scale 4. The second
 * p_PlayTune replaces the first.
 */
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
/**
 * Queues a filled triangle. Points are stored as given when point 2 has the largest x, otherwise
 * in the order 3, 2, 1. Slot 3 holds a coordinate here, so triangles carry no rotation.
 */
public final int p_Tri(float t_fx1,float t_fy1,float t_fx2,float t_fy2,float t_fx3,float t_fy3)
{
	int t_inOrder=0;
	if(m_sprtup<37485){
		m_sprt[m_sprtup+0]=-3714;
		t_inOrder=1;
		if(t_fx1>t_fx2 || t_fx3>t_fx2){
			t_inOrder=0;
		}
		if(t_inOrder==1){
			m_sprt[m_sprtup+1]=t_fx1;
			m_sprt[m_sprtup+2]=t_fy1;
			m_sprt[m_sprtup+3]=t_fx2;
			m_sprt[m_sprtup+4]=t_fy2;
			m_sprt[m_sprtup+5]=t_fx3;
			m_sprt[m_sprtup+6]=t_fy3;
		}
		// vertex order is reversed when the second point is not the rightmost one
		if(t_inOrder==0){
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
		m_sprtup+=15;
	}
	return 0;
}
/**
 * Sets m_n to the first best-score position the score equals or beats (1-10), or 0, and returns
 * its ordinal, '1st!' for first place; p_GameOver reads m_n afterwards.
 */
public final String p_MyNth()
{
	String t_ntxt="";
	m_n=0;
	for(m_m=0;m_m<=9;m_m=m_m+1){
		if(m_Score>=m_High[(m_GameType-1)*10+m_m]){
			if(m_n==0){
				m_n=m_m+1;
			}
		}
	}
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
/**
 * End-of-game fade and banner. m_Ending climbs by 1 per tick in mode 10 and at 90 switches to mode
 * 2 with 75, so p_LoadMenu runs; in menu modes it falls by 2 until 0, fading out over the menu.
 * While above 0 it blocks input and shows the bars, 'GAME OVER' or 'Quit Game', and a
 * new-highscore line.
 */
public final int p_GameOver()
{
	float t_alf=0.0F;
	if(m_Ending>0){
		m_plr[21]=240.0F;
		m_kdis=1;
		m_mdis=1;
		// Alpha rises 1/40 per tick, capped at 0.7 after 28 ticks.
		t_alf=m_Ending/40.0F;
		if(t_alf>0.7F){
			t_alf=0.7F;
		}
		if(bb_.g_FadeOutStyle==1){
			p_SetCol(0.0F,0.0F,0.0F,t_alf);
			p_Rect(-(bb_.g_overscan+1.0F),-(bb_.g_overscan+1.0F),bb_.g_jscrw+(bb_.g_overscan+1.0F)*2.0F,bb_.g_jscrh+(bb_.g_overscan+1.0F)*2.0F);
		}else{
			// Style 2 draws a fan of 25 triangles, each 10 degrees wide with radius 800, from the
			// bottom centre. During the game they appear one by one from the left; in the menu
			// they vanish from the left; alternate ones use alpha squared for stripes.
			if(bb_.g_FadeOutStyle==2){
				p_SetCol(0.0F,0.0F,0.0F,t_alf);
				int t_cx=(int)(bb_.g_jscrw/2.0F);
				int t_cy=(int)(bb_.g_jscrh+bb_.g_overscan);
				m_t=-12;
				m_b=12;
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
					// The fan's offset advances one degree every 60 ms, cycling through 0-19.
					m_t=bb_app.g_Millisecs()/60%20;
					int t_ca=(int)(t_cx+(float)Math.sin((t_cn*10+m_t)*bb_std_lang.D2R)*800.0F);
					int t_cb=(int)(t_cy-(float)Math.cos((t_cn*10+m_t)*bb_std_lang.D2R)*800.0F);
					int t_cc=(int)(t_cx+(float)Math.sin(((t_cn+1)*10+m_t)*bb_std_lang.D2R)*800.0F);
					int t_cd=(int)(t_cy-(float)Math.cos(((t_cn+1)*10+m_t)*bb_std_lang.D2R)*800.0F);
					m_J_A=t_alf;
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
		// Bars grow 24 units per tick up to 0.9 times the screen height, and the words move in
		// from top and bottom at the same rate.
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
		// Called for m_n; the later call builds the text.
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
/**
 * Queues a rectangle and returns 1 if a touch falls within it, widened by 6 units above and left
 * and 12 below and right.
 */
public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh)
{
	boolean t_tb=false;
	p_Rect(t_fx,t_fy,t_fw,t_fh);
	for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
		if(m_td[t_fn]!=0){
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
	/**
	 * Options panel, drawn while m_OptionsOn is 1 or it is still sliding out. It sets the main
	 * latches so screens below ignore input, and keeps its own latches m_Okdis and m_Omdis set
	 * until fully in (m_OptionsIn 30). Rows: 0 back cog, 1 sound mode, and with g_isOuya and no
	 * pause 2 quit; directions move the highlight, actions change the highlighted row, and leaving
	 * saves.
	 */
	public final int p_OptionBox(){
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		m_kdis=1;
		m_mdis=1;
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// The panel sits 24 units lower per missing step of m_OptionsIn, so it rises from 720
		// units below.
		p_Rect(50.0f,(float)(0+(30-m_OptionsIn)*24),bb_.g_jscrw-100.0f,bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin+=0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){
			p_SetSize(2.0f,-3717.0f);
		}
		m_x=100-(30-m_OptionsIn)*12;
		m_y=60;
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		m_s=10;
		p_SetRot(m_CogSpin);
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
		// The back command counts as pressing the cog.
		if(p_PlayKeyAll(99,1)!=0){
			m_a=1;
		}
		if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
			m_kdis=1;
			m_mdis=1;
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f,0);
		if(bb_.g_isOuya==1){
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(0.6f*bb_.g_jscrw,(float)(m_y),String.valueOf((char)(0xac))+"U <      Overscan      > "+String.valueOf((char)(0xac))+"O",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(0.6f*bb_.g_jscrw-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(0.6f*bb_.g_jscrw-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(0.6f*bb_.g_jscrw,(float)(m_y-8),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]-16;
				m_Okdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]+16;
				m_Okdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		m_o=1;
		m_x=100;
		m_y=(30-m_OptionsIn)*24+130;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-(float)(m_x-16)*2.0f,24.0f);
		if(m_a==1){
			m_OptionsSelect=m_o;
		}
		if(m_OptionsSelect==m_o){
			if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
				m_a=1;
			}
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		if(bb_.g_HasMusicStream==0){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f,0);
			}
			if(m_Set[5]<0 || m_Set[5]>1){
				m_Set[5]=0;
			}
		}
		if(bb_.g_HasMusicStream==1){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",0.0f,0.0f,0);
			}
			if(m_Set[5]==2){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX",0.0f,0.0f,0);
			}
			if(m_Set[5]==3){
				p_Text((float)(m_x),(float)(m_y),"Sound : Music",0.0f,0.0f,0);
			}
			if(m_Set[5]<0 || m_Set[5]>3){
				m_Set[5]=0;
			}
		}
		// With music streaming the mode cycles 0,1,2,3 (off, effects and music, effects, music),
		// otherwise it toggles 0/1. Modes without music stop the tune; modes with music replay the
		// last tune during a game.
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusicStream==1){
				m_Set[5]=(m_Set[5]+1)%4;
				if(m_Set[5]==2 || m_Set[5]==0){
					p_StopTune();
				}
				if((m_Set[5]==1 || m_Set[5]==3) && m_GameMode>9){
					p_PlayTune("-1",1);
				}
			}
			if(bb_.g_HasMusicStream==0){
				m_Set[5]=1-m_Set[5];
				if(m_Set[5]<0 || m_Set[5]>1){
					m_Set[5]=0;
				}
			}
			m_Okdis=1;
			m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_Paused==0 && bb_.g_isOuya==1){
			m_o+=1;
			m_x=(int)(bb_.g_jscrw-264.0f);
			m_y+=40;
			if(m_Orientation==0){
				m_y+=40;
			}
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o){
				if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
					m_a=1;
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Quit",0.0f,0.0f,0);
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_std_lang.error("");
			}
		}
		// On the back row, actions 15, 10 or 11 also close the panel and save.
		if(m_Okdis==0){
			if(p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0){
				if(m_OptionsSelect==0){
					m_Okdis=1;
					m_OptionsOn=0;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					p_Save();
				}
			}
		}
		if(m_Okdis==0){
			if(p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0){
				if(m_OptionsSelect>0){
					m_OptionsSelect-=1;
					m_Okdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
		}
		if(m_Okdis==0){
			if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0){
				// m_o ends as the last row index, so the highlight stops there.
				if(m_OptionsSelect<m_o){
					m_OptionsSelect+=1;
					m_Okdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
		}
		// Touch latch clears when nothing is down, key latch when no command is held.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0 || p_PlayKeyAll(99,1)!=0)==false){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Loads sfx/NNN.wav with a three-digit number: 5 gives sfx/005.wav, 42 gives sfx/042.wav.
	 */
	public final int p_LoadSFX(int t_fs){
		m_sfx[t_fs]=null;
		if(t_fs<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	/**
	 * Creates an empty one-frame image in slot t_fi, records its size and keeps the slot number in
	 * m_ToTileNum.
	 */
	public final int p_ReserveImg(int t_fi,int t_width,int t_height){
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_CreateImage(t_width,t_height,1,1);
		m_imgd[t_fi*3]=t_width;
		m_imgd[t_fi*3+1]=t_height;
		m_imgd[t_fi*3+2]=1;
		m_ToTileNum=t_fi;
		return 0;
	}
	/**
	 * Staged loader, run each tick while m_J_Loader is above 0: step n loads a small batch, then
	 * the step advances, spreading loading over about 30 ticks behind the p_WaitStart(1) screen.
	 * Past step 30 it sets m_J_Loader to 0 so p_OnUpdate runs screens from the next tick. Density
	 * is recalculated each step as in p_Reload.
	 */
	public final int p_Loader(){
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		int loader = m_J_Loader;
		if(loader==1){
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
			p_ReserveImg(81,2048,2048);
		}else{
			if(loader==2){
				p_LoadImg(95,"common/Buttons",64,64,16,1);
				p_LoadSFX(1);
			}else{
				if(loader==3){
					p_LoadImg(94,"common/dpad",32,32,16,1);
					p_LoadSFX(98);
				}else{
					if(loader==4){
						// The jingle plays only on the first full load, not on reloads after a
						// resize.
						p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
						if(m_FirstLoad_Jingle==0){
							p_PlaySFX(96,1.0f,1.0f,0.0f);
							m_FirstLoad_Jingle=1;
						}
					}else{
						if(loader==5){
							// Two font slots; the second load leaves 90 as the current font.
							p_LoadFont(89,"fonts/shadow_editundo",7,10);
							p_LoadFont(90,"fonts/shadow_editundow",7,10);
							p_LoadSFX(99);
						}else{
							if(loader==6){
								p_LoadImg(99,"menu",256,256,4,1);
								p_LoadImg(98,"logo",256,128,1,1);
								p_LoadSFX(95);
							}else{
								if(loader==7){
									p_LoadImg(80,"BadgesA",64,64,64,1);
									p_LoadImg(96,"parts",8,8,256,1);
								}else{
									if(loader==8){
										p_LoadImg(85,"common/circle",256,256,4,1);
										p_LoadImg(86,"common/light",32,32,4,1);
									}else{
										if(loader==9){
											p_LoadImg(1,"gfx",36,36,49,1);
										}else{
											if(loader==10){
												p_LoadImg(2,"fish",8,8,16,1);
											}else{
												if(loader==11){
													p_LoadSFX(1);
													p_LoadSFX(2);
												}else{
													if(loader==12){
														p_LoadSFX(3);
														p_LoadSFX(4);
													}else{
														if(loader==13){
															p_LoadSFX(5);
															p_LoadSFX(6);
														}else{
															if(loader==14){
																p_LoadSFX(7);
																p_LoadSFX(8);
															}else{
																if(loader==15){
																	p_LoadSFX(9);
																	p_LoadSFX(10);
																}else{
																	if(loader==16){
																		p_LoadSFX(11);
																		p_LoadSFX(12);
																	}else{
																		if(loader==17){
																			p_LoadSFX(13);
																			p_LoadSFX(14);
																		}else{
																			if(loader==18){
																				p_LoadSFX(15);
																			}else{
																				if(loader==19 || loader==20 || loader==21 || loader==22 || loader==23){
																					// nothing to load at these steps
																				}else{
																					if(loader==24){
																						p_LoadSFX(16);
																					}else{
																						if(loader==25 || loader==26 || loader==27 || loader==28 || loader==29){
																							// nothing to load at these steps
																						}else{
																							if(loader==30){
																								p_LoadSFX(17);
																								p_LoadSFX(18);
																							}else{
																								m_J_Loader=0;
																								p_BankLoad();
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
			}
		}
		if(m_J_Loader>0){
			m_J_Loader+=1;
		}
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Like p_Button but tests only touch point 0; used to drag the on-screen pad with one finger.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		return (m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0)?1:0;
	}
	/**
	 * Slides badge notices in and out at the left, stacked up from the bottom in up to 13 rows;
	 * tick 0 hides a notice. Each call adds 1 to a running tick: it moves in 16 units per tick
	 * from -160, rests at 0 after 10 ticks, moves out from tick 230 and clears after 240. Tick 5
	 * and tick 235 both give x -80.
	 */
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		m_b=0;
		while(m_b<=12){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
				m_x=-m_w+m_BadgeTick[m_b]*16;
				if(m_BadgeTick[m_b]>240-m_w/16){
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0){
					m_x=0;
				}
				if(m_BadgeTick[m_b]>240){
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(0.0f,0.0f,80.0f,0.8f);
				p_Rect((float)(m_x),(float)(bb_.g_jscrh-(m_b+1)*34),160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),(float)(4+(bb_.g_jscrh-(m_b+1)*34)),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f,0);
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					// Icons exist only for numbers below 64, the frame count of image 80.
					p_DrawImg(80,(float)(m_x+(m_w-16)),(float)(bb_.g_jscrh-(m_b+1)*34+16),(float)(m_BadgeGet[m_b]));
					p_SetSize(1.0f,-3717.0f);
				}
			}
			m_b+=1;
		}
		return 0;
	}
	/**
	 * Per-tick driver. Raw input is read and converted to virtual units, latches released, the
	 * current mode or the loader runs, overlays ease, then the character-stream pad and on-screen
	 * pad update m_but, and last the debug line and badge notices are queued. p_OnRender replays
	 * the queue in this order, later entries on top.
	 */
	@Override
	public final int p_OnUpdate(){
		if(m_BankLoader==1){
			p_BankLoad();
		}
		// m_but[19] is a one-tick hit: a key hit without g_isOuya, joypad button 14 with it.
		if(bb_.g_isOuya==0){
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			m_but[19]=bb_input.g_JoyHit(14,0)>0 ? 1 : 0;
		}
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		if(bb_input.g_KeyHit(113)!=0){
			m_ScreenshotMode=1-m_ScreenshotMode;
		}
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();
		}
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
		}
		// Delivers finished asynchronous work, so the HTTP reply callback runs here during an
		// update.
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_.g_HasMusicStream==1){
			// Streamed music follows m_Paused each tick.
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=(int)(1000.0f/(float)(bb_app.g_Millisecs()-m_lmsu));
		}
		m_fpsua=(int)(((float)(m_fpsua*9+m_fpsu))/10.0f);
		m_lmsu=bb_app.g_Millisecs();
		m_mwx=m_mx;
		m_mwy=m_my;
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		// Pointer to virtual units: remove the border, then divide by the render scale, reversing
		// p_OnRender. Device x 100 with no border and scale 2 gives 50.
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_o2)/m_scaleY);
		// On a fresh press the previous position is set to the current one, so the first tick
		// shows no movement.
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		// All ten slots reset every tick; touches are ignored when g_isOuya is 1.
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			m_td[t_fn]=0;
			m_tx[t_fn]=-3717;
			m_ty[t_fn]=-3717;
			if(bb_input.g_TouchDown(t_fn)!=0 && bb_.g_isOuya==0){
				m_td[t_fn]=1;
				m_tx[t_fn]=(int)((bb_input.g_TouchX(t_fn)-bb_.g_overscan)/m_scaleX);
				m_ty[t_fn]=(int)((bb_input.g_TouchY(t_fn)-t_o2)/m_scaleY);
				m_mdAll=1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		// The touch latch clears only once nothing is down.
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		// With g_isOuya 1 mouse input is discarded and pad prompts are used.
		if(bb_.g_isOuya==1){
			m_md=0;
			m_mdAll=0;
			m_mdis=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		// The key latch clears only when no command is held on any player, so after an action no
		// key acts again until all are released.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// Back on the menu closes the credits and statistics panels; options close in p_OptionBox.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && m_GameMode==1 && (m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1)){
			m_CreditsOn=0;
			m_BadgesOn=0;
			m_kdis=1;
			m_mdis=1;
		}
		// While options are open, screens below see their input as already used.
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		// Screens run only with no loader step pending. Modes: 1 menu; 2 records the score, plays
		// the jingle and shows the menu in the same tick; 4 quit prompt; 5 reload; 10 play; 11 set
		// up a new game.
		if(m_J_Loader==0){
			if(m_GameMode==1){
				p_Menu();
			}else if(m_GameMode==2){
				p_LoadMenu();
				p_PlaySFX(96,1.0f,1.0f,0.0f);
				m_GameMode=1;
				p_Menu();
			}else if(m_GameMode==4){
				p_OuyaQuit();
			}else if(m_GameMode==5){
				p_WaitStart(0);
			}else if(m_GameMode==10){
				if(m_Paused==0){
					p_Game();
				}
				p_InGame();
			}else if(m_GameMode==11){
				p_LoadGame();
			}
			// && binds tighter than ||, so p_GameOver runs in modes 1 and 2 to finish the fade,
			// and in mode 10 only after the game ends.
			if(m_GameMode==1 || m_GameMode==2 || m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			// m_OptionsIn counts between 0 and 30 to slide the panel, which keeps drawing while
			// sliding out.
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn-=1;
			}
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn+=1;
			}
			// The menu bar is 140 plus m_BadgesIn, easing one eighth per tick toward jscrw-140
			// while the panel is open, so it fills the screen, and back to 0 once closed, snapping
			// within 8 units.
			if(m_BadgesOn==0 && m_BadgesIn>0.0f){
				m_BadgesIn+=(0.0f-m_BadgesIn)/8.0f;
				if(m_BadgesIn<8.0f){
					m_BadgesIn=0.0f;
				}
			}
			float t_fw=bb_.g_jscrw-140.0f;
			if(m_BadgesOn==1 && m_BadgesIn<t_fw){
				m_BadgesIn+=(t_fw-m_BadgesIn)/8.0f;
				if(bb_math.g_Abs2(m_BadgesIn-t_fw)<8.0f){
					m_BadgesIn=t_fw;
				}
			}
		}
		if(m_J_Loader>0){
			p_Loader();
		}
		if(bb_.g_iCadeControls==1){
			// iCade sends one letter when a button goes down and another when it comes up
			do{
				// Press letters set an m_but entry to 2 and release letters set it to 0; 2
				// survives the clearing loop below, which removes only one-tick 1s.
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_13=String.valueOf((char)(m_a));
					if(t_13.compareTo("W")==0 || t_13.compareTo("w")==0){
						m_but[0]=2;
					}else if(t_13.compareTo("E")==0 || t_13.compareTo("e")==0){
						m_but[0]=0;
					}else if(t_13.compareTo("X")==0 || t_13.compareTo("x")==0){
						m_but[8]=2;
					}else if(t_13.compareTo("Z")==0 || t_13.compareTo("z")==0){
						m_but[8]=0;
					}else if(t_13.compareTo("A")==0 || t_13.compareTo("a")==0){
						m_but[3]=2;
					}else if(t_13.compareTo("Q")==0 || t_13.compareTo("q")==0){
						m_but[3]=0;
					}else if(t_13.compareTo("D")==0 || t_13.compareTo("d")==0){
						m_but[5]=2;
					}else if(t_13.compareTo("C")==0 || t_13.compareTo("c")==0){
						m_but[5]=0;
					}else if(t_13.compareTo("Y")==0 || t_13.compareTo("y")==0){
						m_but[13]=2;
					}else if(t_13.compareTo("T")==0 || t_13.compareTo("t")==0){
						m_but[13]=0;
					}else if(t_13.compareTo("U")==0 || t_13.compareTo("u")==0){
						m_but[14]=2;
					}else if(t_13.compareTo("F")==0 || t_13.compareTo("f")==0){
						m_but[14]=0;
					}else if(t_13.compareTo("I")==0 || t_13.compareTo("i")==0){
						m_but[15]=2;
					}else if(t_13.compareTo("M")==0 || t_13.compareTo("m")==0){
						m_but[15]=0;
					}else if(t_13.compareTo("O")==0 || t_13.compareTo("o")==0){
						m_but[16]=2;
					}else if(t_13.compareTo("G")==0 || t_13.compareTo("g")==0){
						m_but[16]=0;
					}else if(t_13.compareTo("H")==0 || t_13.compareTo("h")==0){
						m_but[10]=2;
					}else if(t_13.compareTo("R")==0 || t_13.compareTo("r")==0){
						m_but[10]=0;
					}else if(t_13.compareTo("J")==0 || t_13.compareTo("j")==0){
						m_but[11]=2;
					}else if(t_13.compareTo("N")==0 || t_13.compareTo("n")==0){
						m_but[11]=0;
					}else if(t_13.compareTo("K")==0 || t_13.compareTo("k")==0){
						m_but[12]=2;
					}else if(t_13.compareTo("P")==0 || t_13.compareTo("p")==0){
						m_but[12]=0;
					}else if(t_13.compareTo("L")==0 || t_13.compareTo("l")==0){
						m_but[17]=2;
					}else if(t_13.compareTo("V")==0 || t_13.compareTo("v")==0){
						m_but[17]=0;
					}
				}
			}while(!(m_a==0));
		}
		// Runs after the screens and before the on-screen pad sets new 1s, so a pad press from
		// this tick is seen by the next tick's screens, then cleared.
		for(int t_fen=0;t_fen<=18;t_fen=t_fen+1){
			if(m_but[t_fen]==1){
				m_but[t_fen]=0;
			}
		}
		// On-screen pad only in modes above 5 and without the character-stream pad. Position and
		// scale come from m_Set 10-12, clamped to the screen and to scale 0.8-2.5.
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0){
			if(m_Set[10]<32){
				m_Set[10]=32;
			}
			if((float)(m_Set[10])>bb_.g_jscrw-32.0f){
				m_Set[10]=(int)(bb_.g_jscrw-32.0f);
			}
			if(m_Set[11]<32){
				m_Set[11]=32;
			}
			if((float)(m_Set[11])>bb_.g_jscrh-32.0f){
				m_Set[11]=(int)(bb_.g_jscrh-32.0f);
			}
			if(m_Set[12]<8){
				m_Set[12]=8;
			}
			if(m_Set[12]>25){
				m_Set[12]=25;
			}
			m_DPadX=m_Set[10];
			m_DPadY=(int)(bb_.g_jscrh-(float)(m_Set[11]));
			m_DPadZ=((float)(m_Set[12]))/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			// Arrows sit one scaled 32-unit step from the centre and do not register while paused.
			if(p_Button(94,(float)(m_DPadX)-32.0f*m_DPadZ,(float)(m_DPadY),4)!=0 && m_Paused==0){
				m_but[3]=1;
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)-32.0f*m_DPadZ,1)!=0 && m_Paused==0){
				m_but[0]=1;
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)+32.0f*m_DPadZ,9)!=0 && m_Paused==0){
				m_but[8]=1;
			}
			if(p_Button(94,(float)(m_DPadX)+32.0f*m_DPadZ,(float)(m_DPadY),6)!=0 && m_Paused==0){
				m_but[5]=1;
			}
			p_DrawImg(94,(float)(m_DPadX),(float)(m_DPadY),5.0f);
			if(m_Paused>0){
				// while paused the pad can be dragged with one finger and scaled with two
				p_SetSize(3.0f,-3717.0f);
				// One finger on the pad moves it: x from the left, height from the bottom.
				if(p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)(m_ty[0]));
				}
				if(m_td[1]==0){
					m_e=0;
					m_f=0;
				}
				// Two fingers scale it: m_d is minus the horizontal gap over 16, so spreading from
				// 160 to 192 takes it from -10 to -12 and raises m_Set[12] by 2, a 0.2 scale
				// change. m_e marks that m_f holds the previous gap.
				if(m_td[0]!=0 && m_td[1]!=0){
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						m_d=m_tx[1]-m_tx[0];
					}
					m_d=m_d/16;
					if(m_e==1){
						m_Set[12]=m_Set[12]-(m_d-m_f);
					}
					m_f=m_d;
					m_e=1;
				}
			}
			p_SetSize(1.5f*m_DPadZ,-3717.0f);
			// Buttons 10 and 11 mirror the pad position on the right side.
			if(p_Button(94,bb_.g_jscrw-((float)(m_DPadX)-24.0f*m_DPadZ),(float)(m_DPadY)-24.0f*m_DPadZ,0)!=0){
				m_but[10]=1;
			}
			if(p_Button(94,bb_.g_jscrw-((float)(m_DPadX)+24.0f*m_DPadZ),(float)(m_DPadY)+24.0f*m_DPadZ,0)!=0){
				m_but[11]=1;
			}
		}
		// Tilt relative to the saved level is eased a quarter per tick and shown as a dot;
		// pressing the icon at the bottom left saves the current tilt as the new level.
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			m_J_AXU-=(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU-=(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		// The character-stream pad switches tilt input off.
		if(bb_.g_iCadeControls==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				// Debug line: render rate, scale and number of queued entries.
				p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY)+" - "+String.valueOf(m_sprtup/15),0.0f,0.0f,0);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY)+" - "+String.valueOf(m_sprtup/15),0.0f,0.0f,0);
			}
		}
		// Queued last, so notices draw above everything else.
		p_ShowBadges();
		return 0;
	}
	/**
	 * Accepts only the reply to the request held in m_get_req. m_GotURL is set whatever the
	 * status; a non-empty body also sets g_J_On_Able.
	 */
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		if(t_req==m_get_req){
			bb_std_lang.print("Http GET complete! "+String.valueOf(t_req.p_Status()));
			m_GotURL=1;
			m_URLData=t_req.p_ResponseText();
			if(m_URLData.compareTo("")!=0){
				bb_.g_J_On_Able=1;
			}
		}
	}
}
