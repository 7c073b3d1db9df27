// Stand-in for the engine's async event module: calls back each finished HTTP request on the game's thread.
package com.RenveRex.Warriorfish;

import java.util.concurrent.ConcurrentLinkedQueue;

class bb_asyncevent{
	static ConcurrentLinkedQueue<c_HttpRequest> g_finished=new ConcurrentLinkedQueue<c_HttpRequest>();
	public static int g_UpdateAsyncEvents(){
		c_HttpRequest t_req;
		while((t_req=g_finished.poll())!=null){
			t_req.m_onComplete.p_OnHttpRequestComplete(t_req);
		}
		return 0;
	}
}
