// Stand-in for the engine's random module: a linear congruential generator kept in g_Seed,
// so the same seed gives the same numbers.
package com.RenveRex.Warriorfish;

class bb_random{
	public static int g_Seed=1234;
	// A float from t_low up to (not including) t_high.
	public static float g_Rnd2(float t_low,float t_high){
		g_Seed=g_Seed*1664525+1013904223;
		return t_low+(t_high-t_low)*(float)((g_Seed>>>8)/16777216.0);
	}
}
