// Stand-in for the engine's App class (the app lifecycle). Not the engine: the host that runs it is in bb_app.
package com.RenveRex.Warriorfish;

class c_App{
	public final c_App m_App_new(){
		if(bb_app.g_app!=null){
			bb_std_lang.error("An app has already been created");
		}
		bb_app.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
