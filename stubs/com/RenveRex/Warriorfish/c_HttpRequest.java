// Stand-in for the engine's asynchronous HTTP request: java.net.HttpURLConnection on a background thread.
// The finished request is handed to bb_asyncevent, which calls back on the game's thread.
package com.RenveRex.Warriorfish;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * p_Send runs the request on a daemon thread with 3-second timeouts; any failure leaves status -1
 * and empty text, and the request is then queued for bb_asyncevent.
 */
class c_HttpRequest{
	String m_method;
	String m_url;
	c_IOnHttpRequestComplete m_onComplete;
	volatile int m_status=-1;
	volatile String m_response="";
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m_method=t_method;
		m_url=t_url;
		m_onComplete=t_onComplete;
		return this;
	}
	public final int p_Send(){
		Thread t_thread=new Thread(()->{
			try{
				HttpURLConnection t_con=(HttpURLConnection)new URL(m_url).openConnection();
				t_con.setRequestMethod(m_method);
				t_con.setConnectTimeout(3000);
				t_con.setReadTimeout(3000);
				int t_status=t_con.getResponseCode();
				InputStream t_in=t_status<400 ? t_con.getInputStream() : t_con.getErrorStream();
				m_response=t_in==null ? "" : new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
				m_status=t_status;
			}catch(Exception t_e){
				m_status=-1;
				m_response="";
			}
			bb_asyncevent.g_finished.add(this);
		});
		t_thread.setDaemon(true);
		t_thread.start();
		return 0;
	}
	public final int p_Status(){
		return m_status;
	}
	public final String p_ResponseText(){
		return m_response;
	}
}
