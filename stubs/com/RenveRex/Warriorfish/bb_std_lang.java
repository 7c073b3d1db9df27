// Stand-in for the engine's language helpers.
package com.RenveRex.Warriorfish;

import java.util.regex.Pattern;

class bb_std_lang{
	public static final double D2R=Math.PI/180.0;
	public static void print(String t_s){
		System.out.println(t_s);
	}
	// Ends the app: the host's loop catches this, closes the window and exits (status 0 for an empty message).
	public static void error(String t_msg){
		throw new RuntimeException(t_msg);
	}
	// Splits on the literal separator, keeping empty fields.
	public static String[] split(String t_s,String t_sep){
		return t_s.split(Pattern.quote(t_sep),-1);
	}
	// From index t_from to the end; a negative index counts from the end.
	public static String slice(String t_s,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_s.length()+t_from);
		}
		return t_s.substring(Math.min(t_from,t_s.length()));
	}
	public static int length(Object[] t_array){
		return t_array.length;
	}
}
