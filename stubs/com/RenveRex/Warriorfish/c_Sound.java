// Stand-in for the engine's Sound class: a loaded sound effect, known by its path. Nothing is heard.
package com.RenveRex.Warriorfish;

class c_Sound{
	String m_path;
	c_Sound(String t_path){
		m_path=t_path;
	}
}
