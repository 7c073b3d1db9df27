// Stand-in for the engine's HTTP completion callback interface.
package com.RenveRex.Warriorfish;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
