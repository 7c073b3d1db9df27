package com.RenveRex.Warriorfish;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {

	// The current game mode; values above 9 mean a game is in progress.
	int m_GameMode = 0;

	float m_J_CLS_R = 0;
	float m_J_CLS_G = 0;
	float m_J_CLS_B = 0;
	float m_J_CLS_A = 0;

	int m_Paused = 0;
	int m_PausedMove = 0;
	int m_PausedIn = 0;
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int m_sprtup = 0;

	// iCade support.
	int m_a = 0;

	// Background advanced fade.
	float m_bgraim = 0;
	float m_bggaim = 0;
	float m_bgbaim = 0;
	float m_bgr = 0;
	float m_bgg = 0;
	float m_bgb = 0;

	// Basic drawing setup.
	float m_J_ClipA = 0;
	float m_J_ClipB = 0;
	float m_J_ClipC = 0;
	float m_J_ClipD = 0;
	float m_J_Scale_X = 0;
	float m_J_Scale_Y = 0;
	float m_J_Rot = 0;
	float m_J_R = 0;
	float m_J_G = 0;
	float m_J_B = 0;
	float m_J_A = 0;
	int m_J_Blend = 0;

	// Switches iCade keyboard controls on (1) or off (0).
	public final int p_iCade(int toggle){
		// A toggle other than 0 or 1 changes nothing.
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

	public final int p_Save(){
		// Create a string to keep all our saved variables.
		String buffer = "";
		// Let's keep a few checksums while we're at it.
		int checkMe = 0;
	
		// The saved string is a run of "|"-terminated integers in a fixed order: 25 settings and
		// their checksum, then 8 badge words and their checksum, then 8 score rows of 20 values,
		// each row followed by its checksum. Whatever reads it back must use the same order.
		for (int i = 0;i <= 24;i = i + 1){
			// The checksum weights each setting by its index, so m_Set[0] never affects it. With
			// m_Set[1]=3 and m_Set[2]=5 the sum is 3 + 10 = 13.
			buffer = buffer + String.valueOf(m_Set[i]) + "|";
			// Make the checksum slightly more mixed up.
			checkMe += (m_Set[i] * i);
		}
	
		// Add a checksum.
		buffer = buffer + String.valueOf(checkMe) + "|";
		checkMe = 0;
	
		// Now for badges, which hold up to 256.
		for (int j = 0;j <= 7;j = j + 1){
			// Packs 32 badges into one int, with badge j*32+i in bit i. With only badges 0 and 2
			// set the word is 1 + 4 = 5. If bit 31 is set the word is negative, and the running
			// sum may wrap.
			int badgeSection = 0;
			for (int i = 0;i <= 31;i = i + 1){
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
			// Reads m_High at x + y*10 and x + y*10 + 30. With y up to 7 this touches indices
			// 0..109, so m_High must hold at least 110 entries.
			for (int x = 0;x <= 9;x = x + 1){
				// Push to the stringstack.
				scores.p_Push7(String.valueOf(m_High[x + (y * 10)]));
				scores.p_Push7("|");
				// The two score values are weighted differently. At x=0, y=0 the weights are 4 and
				// 3.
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

		// Set the buffer to the high scores.
		String scoreBuffer = scores.p_Join("");
		// Put together the buffers.
		buffer = buffer + scoreBuffer;
	
		if (bb_.g_DebugMode == 1){
			bb_std_lang.print(buffer);
		}
		// Finish the save.
		bb_app.g_SaveState(buffer);
		return 0;
	}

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
		
		// Mid-game (mode 10 and up) the game comes back paused. m_PausedIn starts at half the
		// screen height.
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

	@Override
	public final int p_OnResume(){
		// Repeats the suspend's pause logic in case the mode changed while suspended.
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

		// Resume puts the rate back to 60 after the suspend dropped it to 5.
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

	public final float p_StickY(int which, int number){
		// A negative device number returns 0 without reading any joystick.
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

	public final int p_PlayKey(int which, int includeStick, int player){
		// A player below -1 matches nothing and gives 0. Player -1 checks keys and m_but only,
		// never a joystick.
		if (!(player > -1)){
		}else{
			if (bb_.g_iCadeControls == 0){
				switch(which){
					case 0:
						if (!(bb_input.g_KeyDown('&') != 0) && !(bb_input.g_KeyDown('W') != 0)){
							// The stick counts only when includeStick is 1 and it is pushed past
							// 0.4 on the axis for this command. Values inside ±0.4 act as a dead
							// zone.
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
						if (!(bb_input.g_KeyDown('%') != 0) && !(bb_input.g_KeyDown(65) != 0)){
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
						if (!(bb_input.g_KeyDown('\'') != 0) && !(bb_input.g_KeyDown('D') != 0)){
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
						if (!(bb_input.g_KeyDown('(') != 0) && !(bb_input.g_KeyDown('S') != 0)){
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
						if (!(bb_input.g_KeyDown('Z') != 0) && !(bb_input.g_KeyDown(74) != 0) && !(bb_input.g_KeyDown(' ') != 0) && !(bb_input.g_KeyDown('\r') != 0) && !(bb_input.g_JoyDown(0,player) != 0)){
							if (!(m_but[10] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 11:
						if (!(bb_input.g_KeyDown('X') != 0) && !(bb_input.g_KeyDown(75) != 0) && !(bb_input.g_KeyDown('\u0011') != 0) && !(bb_input.g_JoyDown(1,player) != 0)){
							if (!(m_but[11] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 12:
						if (!(bb_input.g_KeyDown('C') != 0) && !(bb_input.g_KeyDown(76) != 0) && !(bb_input.g_KeyDown('\u0010') != 0) && !(bb_input.g_JoyDown(2,player) != 0)){
							if (!(m_but[12] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 13:
						if (!(bb_input.g_KeyDown('V') != 0) && !(bb_input.g_KeyDown(73) != 0) && !(bb_input.g_JoyDown(3,player) != 0)){
							if (!(m_but[13] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 14:
						if (!(bb_input.g_KeyDown('B') != 0) && !(bb_input.g_KeyDown(85) != 0) && !(bb_input.g_JoyDown(4,player) != 0)){
							if (!(m_but[14] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 15:
						if (!(bb_input.g_KeyDown('N') != 0) && !(bb_input.g_KeyDown(79) != 0) && !(bb_input.g_JoyDown(5,player) != 0)){
							if (!(m_but[15] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					// 98 is handled only with iCade off and a player of 0 or more. Otherwise it
					// falls through to return 0.
					case 98:
						if (bb_.g_isOuya == 0){
							if (!(bb_input.g_KeyDown(27) != 0) && !(bb_input.g_KeyDown(192) != 0) && !(bb_input.g_KeyDown(46) != 0) && !(bb_input.g_KeyDown('\b') != 0)){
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
							if (!(bb_input.g_KeyDown(27) != 0) && !(bb_input.g_KeyDown(192) != 0) && !(bb_input.g_KeyDown(46) != 0) && !(bb_input.g_KeyDown('\b') != 0)){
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
			// With iCade on, fewer keys map to each command and the stick is never checked.
			if (bb_.g_iCadeControls == 1){
				switch(which){
					case 0:
						if (!(bb_input.g_KeyDown('&') != 0)){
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
						if (!(bb_input.g_KeyDown('%') != 0)){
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
						if (!(bb_input.g_KeyDown('\'') != 0)){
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
						if (!(bb_input.g_KeyDown('(') != 0)){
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
						if (!(bb_input.g_KeyDown(' ') != 0) && !(bb_input.g_KeyDown('\r') != 0)){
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
						if (!(bb_input.g_KeyDown('\u0011') != 0)){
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
						if (!(bb_input.g_KeyDown('\u0010') != 0)){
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
						if (!(bb_input.g_KeyDown(27) != 0) && !(bb_input.g_KeyDown(46) != 0) && !(bb_input.g_KeyDown('\b') != 0)){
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
		if (player == -1){
			if (bb_.g_iCadeControls == 0){
				switch(which){
					case 0:
						if (!(bb_input.g_KeyDown('&') != 0) && !(bb_input.g_KeyDown('W') != 0)){
							if (!(m_but[0] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 3:
						if (!(bb_input.g_KeyDown('%') != 0) && !(bb_input.g_KeyDown(65) != 0)){
							if (!(m_but[3] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 5:
						if (!(bb_input.g_KeyDown('\'') != 0) && !(bb_input.g_KeyDown('D') != 0)){
							if (!(m_but[5] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 8:
						if (!(bb_input.g_KeyDown('(') != 0) && !(bb_input.g_KeyDown('S') != 0)){
							if (!(m_but[8] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 10:
						if (!(bb_input.g_KeyDown('Z') != 0) && !(bb_input.g_KeyDown(74) != 0) && !(bb_input.g_KeyDown(' ') != 0) && !(bb_input.g_KeyDown('\r') != 0)){
							if (!(m_but[10] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 11:
						if (!(bb_input.g_KeyDown('X') != 0) && !(bb_input.g_KeyDown(75) != 0) && !(bb_input.g_KeyDown('\u0011') != 0)){
							if (!(m_but[11] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 12:
						if (!(bb_input.g_KeyDown('C') != 0) && !(bb_input.g_KeyDown(76) != 0) && !(bb_input.g_KeyDown('\u0010') != 0)){
							if (!(m_but[12] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 13:
						if (!(bb_input.g_KeyDown('V') != 0) && !(bb_input.g_KeyDown(73) != 0)){
							if (!(m_but[13] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 14:
						if (!(bb_input.g_KeyDown('B') != 0) && !(bb_input.g_KeyDown(85) != 0)){
							if (!(m_but[14] != 0)){
							}else{
								return 1;
							}
						}else{
							return 1;
						}
						break;
					case 15:
						if (!(bb_input.g_KeyDown('N') != 0) && !(bb_input.g_KeyDown(79) != 0)){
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
							if (!(bb_input.g_KeyDown(27) != 0) && !(bb_input.g_KeyDown(192) != 0) && !(bb_input.g_KeyDown(46) != 0) && !(bb_input.g_KeyDown('\b') != 0)){
								if (!(m_but[16] != 0) && !(m_but[17] != 0) && !(m_but[19] != 0)){
								}else{
									return 1;
								}
							}else{
								return 1;
							}
						}else{
							if (bb_.g_isOuya == 1){
								// Returns the raw m_but value, so the caller gets whatever is
								// stored there rather than just 0 or 1.
								return m_but[19];
							}
						}
				}
			}
			if (bb_.g_iCadeControls == 1){
				switch(which){
					case 0:
						if (bb_input.g_KeyDown('&') != 0 || m_but[0] != 0){
							return 1;
						}
						break;
					case 3:
						if (bb_input.g_KeyDown('%') != 0 || m_but[3] != 0){
							return 1;
						}
						break;
					case 5:
						if (bb_input.g_KeyDown('\'') != 0 || m_but[5] != 0){
							return 1;
						}
						break;
					case 8:
						if (bb_input.g_KeyDown('(') != 0 || m_but[8] != 0){
							return 1;
						}
						break;
					case 10:
						if (bb_input.g_KeyDown(' ') != 0){
							return 1;
						}
						if (bb_input.g_KeyDown('\r') != 0){
							return 1;
						}
						if (m_but[10] != 0){
							return 1;
						}
						break;
					case 11:
						if (bb_input.g_KeyDown('\u0011') != 0 || m_but[11] != 0){
							return 1;
						}
						break;
					case 12:
						if (bb_input.g_KeyDown('\u0010') != 0 || m_but[12] != 0){
							return 1;
						}
						break;
					case 13:
						// These three commands depend only on m_but when iCade is on and the
						// player is -1.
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
						if (bb_input.g_KeyDown('\b') != 0){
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

	public final int p_PlayKeyAll(int command, int includeStick){
		int result = 0;
		int r = 0;
		// Sums the result for players 0 to 3, so it is a count from 0 to 4, not a flag. Keys and
		// m_but are checked in every per-player call, so a held key alone gives 4.
		for (r = 0;r <= 3;r = r + 1){
			result += p_PlayKey(command,includeStick,r);
		}
		return result;
	}

	public final int p_ResetDraw(){
		m_J_Scale_X = 1.0f;
		m_J_Scale_Y = 1.0f;
		m_J_Rot = 0.0f;
		// Colour channels are on a 0..255 scale while alpha is on 0..1.
		m_J_R = 255.0f;
		m_J_G = 255.0f;
		m_J_B = 255.0f;
		m_J_A = 1.0f;
		m_J_Blend = 1;
		return 0;
	}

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
	
		// Each call moves the current colour one eighth of the remaining distance to the aim, so
		// the fade slows as it closes in. With m_bgr at 0 and an aim of 80, successive calls give
		// 10, then 18.75, then about 26.4.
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

}
