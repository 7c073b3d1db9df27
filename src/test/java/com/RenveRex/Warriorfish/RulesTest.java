/*
 * Pins the exact results of the app's helpers on small hand-made inputs. A test writes app fields
 * or calls a method directly, then reads return values, fields, the saved-state string or the
 * sprite queue. start() comes first so that an app exists; the angle test skips it because
 * m_WhichWayDoIGo is static.
 */
package com.RenveRex.Warriorfish;

import static org.junit.Assert.*;

import org.junit.Test;

public class RulesTest extends GameTest{
	@Test
	public void playKeyTableStickDeadZoneAndICade(){
		start();
		int[][] t_table={{0,38,87},{3,37,65},{5,39,68},{8,40,83},{10,90,74,32,13},{11,88,75,17},{12,67,76,16},{13,86,73},{14,66,85},{15,78,79},{99,27,192,46,8}};
		for(int[] t_row:t_table){
			assertEquals(0,app.p_PlayKey(t_row[0],1,0));
			for(int t_k=1;t_k<t_row.length;t_k++){
				key(t_row[t_k],true);
				assertEquals("command "+t_row[0]+" key "+t_row[t_k],1,app.p_PlayKey(t_row[0],1,0));
				assertEquals(1,app.p_PlayKey(t_row[0],0,-1));
				// With the key held, the call gives 1 for a third argument of 0 or -1 and 0 for
				// -2.
				assertEquals(0,app.p_PlayKey(t_row[0],1,-2));
				key(t_row[t_k],false);
			}
		}
		// The stick counts as up at -0.5 but not at -0.3. It gives 0 in the cases where a held key
		// gives 1: a second argument of 0, or a third of -1.
		bb_input.g_joyStick[1]=-0.3f;
		assertEquals(0,app.p_PlayKey(0,1,0));
		bb_input.g_joyStick[1]=-0.5f;
		assertEquals(1,app.p_PlayKey(0,1,0));
		assertEquals(0,app.p_PlayKey(0,0,0));
		assertEquals(0,app.p_PlayKey(0,1,-1));
		bb_input.g_joyStick[1]=0.0f;
		key(87,true);
		assertEquals(4,app.p_PlayKeyAll(0,1));
		app.p_iCade(1);
		assertEquals(0,app.p_PlayKey(0,1,0));
		key(87,false);
		key(38,true);
		assertEquals(1,app.p_PlayKey(0,1,0));
		assertEquals(1,app.p_PlayKey(0,1,-1));
	}

	@Test
	public void loadDropsEachSectionWhoseChecksumFailsAndKeepsDefaultsOnAShortState() throws Exception{
		start();
		app.m_Set[5]=3;
		app.m_Set[7]=4;
		app.m_Badge[2]=true;
		app.m_High[0]=900;
		app.m_High[30]=800;
		app.m_High[11]=50;
		app.m_High[41]=60;
		app.p_Save();
		String t_good=bb_app.g_LoadState();
		String[] t_bits=t_good.split("\\|",-1);
		assertEquals(204,t_bits.length);
		// Field 25 checks the settings: each Set value times its index
		// (3*5+4*7+64*10+64*11+10*12), plus 14 from the rest, makes 1521.
		assertEquals(String.valueOf(3*5+4*7+64*10+64*11+10*12+14),t_bits[25]);
		// Badge[2] alone makes field 26 read 4, and field 34, the badge checksum, is 4 too.
		assertEquals("4",t_bits[26]);
		assertEquals("4",t_bits[34]);
		assertEquals(String.valueOf(900*4+800*3),t_bits[55]);
		// Each checksum is spoiled in turn; loading then drops that section to its defaults and
		// keeps the other three.
		for(int t_section:new int[]{25,34,55,76}){
			String[] t_bad=t_good.split("\\|",-1);
			t_bad[t_section]="1";
			bb_app.g_SaveState(String.join("|",t_bad));
			app.p_Load();
			assertEquals(t_section==25 ? 1 : 3,app.m_Set[5]);
			assertEquals(t_section==25 ? 0 : 4,app.m_Set[7]);
			assertEquals(t_section!=34,app.m_Badge[2]);
			assertEquals(t_section==55 ? 0 : 900,app.m_High[0]);
			assertEquals(t_section==55 ? 0 : 800,app.m_High[30]);
			assertEquals(t_section==76 ? 0 : 50,app.m_High[11]);
			assertEquals(t_section==76 ? 0 : 60,app.m_High[41]);
			bb_app.g_SaveState(t_good);
			app.p_Load();
		}
		// Three fields are too short a state, so the new app keeps Set[5] at 1 and Set[0] at 0
		// despite the 2s.
		bb_app.g_SaveState("2|2|2|");
		bb_app.g_app=null;
		bb_app.g_created=false;
		start();
		assertEquals(1,app.m_Set[5]);
		assertEquals(0,app.m_Set[0]);
	}

	@Test
	public void scoreTableInsertionTieGoesBelowTenthDropsLastTenTakesTheFront(){
		start();
		for(int t_i=0;t_i<10;t_i++){
			app.m_High[t_i]=1000-t_i*100;
			app.m_High[30+t_i]=t_i+1;
		}
		app.m_GameType=1;
		app.m_Score=700;
		app.p_LoadMenu();
		// The tie goes in below the 700 already there.
		assertEquals(4,app.m_u);
		assertArrayEquals(new int[]{1000,900,800,700,700,600,500,400,300,200},java.util.Arrays.copyOfRange(app.m_High,0,10));
		assertArrayEquals(new int[]{700,1,2,3,4,5,6,7,8,9},java.util.Arrays.copyOfRange(app.m_High,30,40));
		// 100 is under the tenth best, 200, so the top table doesn't take it, but the recent table
		// still puts it first.
		app.m_Score=100;
		app.p_LoadMenu();
		assertEquals(200,app.m_High[9]);
		assertEquals(100,app.m_High[30]);
		assertTrue(bb_app.g_LoadState().startsWith("0|0|0|0|0|1|"));
	}

	@Test
	public void rankToBeatAndPlaceReached(){
		start();
		app.m_GameType=1;
		app.m_High[0]=500;
		app.m_High[1]=300;
		app.m_High[2]=100;
		app.m_Score=300;
		app.p_CLS2D(-3717,0,0,0);
		app.p_ScoreDisplay();
		// A score equal to second place, 300, still shows 2nd as the rank to beat, with that
		// place's score in 8 digits.
		assertTrue(drawn().contains("2nd00000300"));
		assertEquals("2nd",app.p_MyNth());
		app.m_Score=301;
		app.m_ShowScore=301;
		app.p_CLS2D(-3717,0,0,0);
		app.p_ScoreDisplay();
		assertTrue(drawn().contains("1st00000500"));
		for(int t_i=0;t_i<10;t_i++){
			app.m_High[t_i]=1000-t_i*10;
		}
		app.m_Score=5;
		// Below all ten entries (the lowest is 910) MyNth is empty, and the target shown is 11th
		// with 910.
		assertEquals("",app.p_MyNth());
		app.p_CLS2D(-3717,0,0,0);
		app.p_ScoreDisplay();
		assertTrue(drawn().contains("11th00000910"));
	}

	@Test
	public void rstrPadsAndKeepsTheLastDigits(){
		start();
		assertEquals("007",app.p_rstr(7,3,"0"));
		assertEquals("234",app.p_rstr(1234,3,"0"));
		assertEquals("   42",app.p_rstr(42,5," "));
	}

	@Test
	public void textCentresOnItsWidthBreaksLinesAndDrawsIcons(){
		start();
		app.p_CLS2D(-3717,0,0,0);
		app.p_Text(100,50,"AB",0,1,0);
		// Glyphs 7 wide: one space of lead, then A and B.
		assertEquals(107.0f,app.m_sprt[1],0.01f);
		assertEquals(114.0f,app.m_sprt[16],0.01f);
		assertEquals('A'-32,app.m_sprt[6],0.0f);
		app.p_CLS2D(-3717,0,0,0);
		app.p_Text(100,50,"AB",1,1,0);
		assertEquals(100.0f,app.m_sprt[1],0.01f);
		app.p_CLS2D(-3717,0,0,0);
		// The two characters \ and n break the line, so B goes back to x 107, 10 units lower.
		app.p_Text(100,50,"A\\nB",0,1,0);
		assertEquals(2,app.m_sprtup/15);
		assertEquals(107.0f,app.m_sprt[16],0.01f);
		assertEquals(60.0f,app.m_sprt[17],0.01f);
		app.p_CLS2D(-3717,0,0,0);
		app.p_Text(100,50,"A\\",0,1,0);
		assertEquals(2,app.m_sprtup/15);
		app.p_CLS2D(-3717,0,0,0);
		app.m_KeyPadMouse=0;
		// ¬ followed by a letter draws an icon: ¬J gives frame 112 and ¬U gives 116 with
		// KeyPadMouse 0, and the second icon sits 11 units after the first.
		app.p_Text(100,50,"\u00acJ\u00acU",0,1,0);
		assertEquals(112.0f,app.m_sprt[6],0.0f);
		assertEquals(116.0f,app.m_sprt[21],0.0f);
		assertEquals(11.0f,app.m_sprt[16]-app.m_sprt[1],0.01f);
	}

	@Test
	public void touchTestsMissTheBoxEdgesAndHitOnTheCircle(){
		start();
		app.m_td[0]=1;
		app.m_tx[0]=10;
		app.m_ty[0]=15;
		assertEquals(0,app.p_MouseIn(10,10,20,20));
		assertEquals(1,app.p_MouseIn(9,10,20,20));
		assertEquals(0,app.p_MouseIn(-10,10,20,20));
		app.m_tx[0]=25;
		app.m_ty[0]=0;
		assertEquals(1,app.p_MouseIn_Radius(0,0,40,30));
		app.m_tx[0]=26;
		assertEquals(0,app.p_MouseIn_Radius(0,0,40,30));
		app.m_td[0]=0;
		app.m_tx[0]=1;
		assertEquals(0,app.p_MouseIn_Radius(0,0,40,30));
	}

	@Test
	public void backgroundFadesAnEighthOfTheGapEachCall(){
		start();
		app.m_bgr=0;
		app.p_DoBG(80,-123,-123,-123);
		assertEquals(10.0f,app.m_bgr,0.001f);
		// Without a new aim the next call moves from 10 by another eighth of 70, to 18.75.
		app.p_DoBG(-123,-123,-123,2);
		assertEquals(18.75f,app.m_bgr,0.001f);
		assertEquals(80.0f,app.m_bgraim,0.0f);
		assertEquals(1.0f,app.m_J_CLS_A,0.0f);
		assertEquals(0,app.m_sprtup);
	}

	@Test
	public void whichWayDoIGoTakesTheShortWayRound(){
		assertEquals(20,c_MyApp.m_WhichWayDoIGo(350,10,0,359));
		assertTrue(c_MyApp.m_WhichWayDoIGo(10,350,0,359)<0);
		assertEquals(-10,c_MyApp.m_WhichWayDoIGo(10,0,0,359));
		assertEquals(3,c_MyApp.m_WhichWayDoIGo(5,8,1,10));
		assertEquals(-3,c_MyApp.m_WhichWayDoIGo(8,5,1,10));
		// Angles outside the range are taken round it first: -10 to -5 is +5, and 720 to 0 is 0.
		assertEquals(5,c_MyApp.m_WhichWayDoIGo(-10,-5,0,359));
		assertEquals(0,c_MyApp.m_WhichWayDoIGo(720,0,0,359));
	}

	@Test
	public void freeSlotsRunOut(){
		start();
		for(int t_i=0;t_i<=100;t_i++){
			app.m_obj[t_i*10]=1;
		}
		assertEquals(-1,app.p_FreeObj(100));
		app.m_obj[370]=0;
		app.m_obj[50]=0;
		assertEquals(50,app.p_FreeObj(100));
		for(int t_i=0;t_i<=250;t_i++){
			app.m_Part[t_i*10]=1;
		}
		assertEquals(-1,app.p_FreeParticle());
		app.p_ThrowParticle(0,0,1,1,-3717,-3717);
		app.m_Part[50]=0;
		app.m_Part[370]=0;
		// With 50 and 370 free, FreeParticle picks 370, where FreeObj picked 50.
		assertEquals(370,app.p_FreeParticle());
	}

	@Test
	public void renderScalesAndShiftsByTheOverscan(){
		bb_.g_isOuya=1;
		start();
		app.p_CLS2D(0,0,0,1);
		app.p_SetCol(255,0,0,1);
		app.p_Rect(0,0,10,10);
		app.p_OnRender();
		// An overscan of 64 across and 64*720/1280 = 36 down leaves 1152 by 648 pixels, which is
		// 1.8 times 640 by 360. The rectangle from 0 to 10 therefore spans 64,36 to 82,54.
		assertEquals(1.8f,app.m_scaleX,0.0001f);
		assertEquals(1.8f,app.m_scaleY,0.0001f);
		assertEquals(640.0f,bb_.g_jscrw,0.01f);
		assertEquals(0x000000,bb_graphics.g_surface.getRGB(63,40)&0xFFFFFF);
		assertEquals(0xFF0000,bb_graphics.g_surface.getRGB(65,37)&0xFFFFFF);
		assertEquals(0xFF0000,bb_graphics.g_surface.getRGB(81,53)&0xFFFFFF);
		assertEquals(0x000000,bb_graphics.g_surface.getRGB(83,55)&0xFFFFFF);
	}
}
