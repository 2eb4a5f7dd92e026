/*
 * Plays the computer side of a darts game one dart per call. takeTurn picks a target Slot, aimAt
 * turns it into an aim angle and radius with random scatter from the player's spread values, and
 * updateXY converts that into screen coordinates stored on the slot and in the target field. In
 * game mode 1 the target comes from the marks and closed flags of the tournament's first match; in
 * any other mode it comes from checkout tables that the three setup methods rebuild from the
 * remaining score. The chosen route row and route flags persist between calls, on this singleton
 * and on the Player2, so the next dart of a turn follows the same route. computeThrow goes the
 * other way, turning a landed position into segment, multiplier, score and label, and aimAt reuses
 * computeSegment to score the intended target before it scatters it.
 */
package com.brirotra.cpu;

import android.util.Log;

import com.brirotra.bracket.Player2;
import com.brirotra.bracket.Slot;

import java.util.Random;

/**
 * Computer opponent: picks a target for a turn, scatters the aim by the player's skill values and
 * turns it into board coordinates. The board centre is (400, 240). An angle is in degrees
 * clockwise from the 20 segment.
 */
public class DartBot {
	/**
	 * Single-dart finish table, replaced by a new one-element array on every setupOneDartOut call.
	 * takeTurn reads element 0 only after that call returned true.
	 */
	public Slot[] oneDartOut;
	/**
	 * Two-dart routes indexed [route][dart], three rows of two Slots. Only rows below twoDartCount
	 * hold a route; the others stay as freshly constructed Slots.
	 */
	public Slot[][] twoDartOuts;
	/**
	 * Three-dart routes indexed [route][dart], three rows of three Slots, with threeDartCount rows
	 * filled. Some rows finish in two darts and leave their third Slot untouched.
	 */
	public Slot[][] threeDartOuts;
	/**
	 * Number of filled rows in the matching table, used as the bound for rand.nextInt in takeTurn.
	 * When the setup method returns true it is at least 1, so nextInt never gets 0 from these
	 * paths.
	 */
	int threeDartCount, twoDartCount;
	/**
	 * Row chosen for the current route. It is kept on the instance so later darts of the same turn
	 * read the same row. Each setup call resets its own index to 0, and takeTurn overwrites it
	 * when it starts a route.
	 */
	int threeDartIndex, twoDartIndex;
	/**
	 * Last slot passed to updateXY. It holds the same object, so it reflects that slot's final
	 * posX, posY, angle and radius.
	 */
	public Slot target;
	
	/**
	 * Created once at class load and shared by every caller, so the route tables and indices above
	 * are shared by every player that takes a turn through it.
	 */
	private static final DartBot instance = new DartBot();

	/**
	 * Returns the one shared instance; there is no other way to get a DartBot with the shown
	 * constructor use.
	 */
	public static DartBot getInstance() {
		return instance;
	}

	/**
	 * Chooses and aims one dart for the player. Game mode 1 uses the attack/defend logic over
	 * marks[0..6]. Any other mode plays checkouts from the out tables. The result is left in the
	 * slot's posX/posY and in this.target.
	 */
	public void takeTurn(Player2 player) {
		// The mode is read from the GameConfig singleton on every call, so a mode change takes
		// effect on the next dart. Mode 1 never touches the out tables, and the other modes never
		// read marks.
		if (GameConfig.getInstance().gameMode == 1){
			Player2 opp = null;
			// This local target hides the field of the same name. The field is only updated when
			// updateXY runs on the chosen slot, and the method returns straight after that.
			Slot target = new Slot();
			// The opponent is found by reference in the first match only. If the player is in
			// neither seat, opp stays null and the score comparison below throws.
			if (player == GameConfig.getInstance().getTournament().matches[0].players[0]){
				opp = GameConfig.getInstance().getTournament().matches[0].players[1];}
			if (player == GameConfig.getInstance().getTournament().matches[0].players[1]){
				opp = GameConfig.getInstance().getTournament().matches[0].players[0];}
			// gamestage counts how many of the seven closed flags of match 0 are set, so it ranges
			// from 0 to 7. With more targets closed, the random choice below leans further toward
			// one side.
			int gamestage = 0;
			boolean attack = false;
			boolean defend = false;
			if (GameConfig.getInstance().getTournament().matches[0].closed20){
				gamestage = gamestage + 1;}
			if (GameConfig.getInstance().getTournament().matches[0].closed19){
				gamestage = gamestage + 1;}
			if (GameConfig.getInstance().getTournament().matches[0].closed18){
				gamestage = gamestage + 1;}
			if (GameConfig.getInstance().getTournament().matches[0].closed17){
				gamestage = gamestage + 1;}
			if (GameConfig.getInstance().getTournament().matches[0].closedBull){
				gamestage = gamestage + 1;}
			if (GameConfig.getInstance().getTournament().matches[0].closed16){
				gamestage = gamestage + 1;}
			if (GameConfig.getInstance().getTournament().matches[0].closed15){
				gamestage = gamestage + 1;}
			// decider is uniform over 0..6. Comparing it with gamestage gives a chance of (7 -
			// gamestage) in 7 for the first branch of each else-if below. For example, gamestage 3
			// gives decider 3..6, a chance of 4 in 7.
			Random rand = new Random();
			int decider = rand.nextInt(7);
			// Strictly behind. Level scores fall to the else branch and are treated like being
			// ahead.
			if (player.score < opp.score){
				Log.d("CSP","COM score < OPP score");
				Log.d("CSP","Rand = " + decider);
				Log.d("CSP","Gamestsge = " + gamestage);
				// When behind, the player attacks outright if the gap is at least
				// player.attackDeficit and three or more flags are set. Otherwise it defends with
				// the random chance above.
				if ((opp.score-player.score >= player.attackDeficit) && gamestage >= 3){
					attack = true;
					defend = false;
					Log.d("CSP","ATTACK MODE");
				}
				else if (decider >= gamestage){
					attack = false;
					defend = true;
					Log.d("CSP","DEFEND MODE");
				}else{
					attack = true;
					defend = false;
					Log.d("CSP","ATTACK MODE");
				}
			}else{
				// Also reached on equal scores, where the lead is 0. That defends outright only if
				// defendLead is 0 or less.
				Log.d("CSP","COM score >= OPP score");
				Log.d("CSP","Rand = " + decider);
				Log.d("CSP","Gamestsge = " + gamestage);
				// When level or ahead, the player defends outright if the lead is at least
				// player.defendLead.
				if (player.score - opp.score >= player.defendLead){
					attack = false;
					defend = true;
					Log.d("CSP","DEFEND MODE");
				}
				else if (decider >= gamestage){
					attack = true;
					defend = false;
					Log.d("CSP","ATTACK MODE");
				}else{
					attack = false;
					defend = true;
					Log.d("CSP","DEFEND MODE");
				}
			}
			// Defend checks the opponent's marks in a fixed priority order: index 6→20, 5→19,
			// 4→18, 3→17, 0→bull, 2→16, 1→15. It aims at the first target where the player trails.
			if (defend){
				Log.d("CSP", "<----------STARTING DEFEND MODE---------->");
				// The 20 is checked first, so if the player trails on 20 and on 15, it covers 20.
				// Equal marks do not count as trailing.
				if (player.marks[6] < opp.marks[6]){
					// selected is true and done is false, so aimAt places the aim on the treble
					// ring at radius 107.5 and computeSegment labels it T20.
					target.count = 20;
					target.selected = true;
					target.done = false;
					// aimAt must run before updateXY because updateXY reads the angle and radius
					// that aimAt sets. The return then ends the turn with exactly one target
					// aimed.
					aimAt(target, player);
					updateXY(target);
					return;
				}
				else if (player.marks[5] < opp.marks[5]){
					target.count = 19;
					target.selected = true;
					target.done = false;
					aimAt(target, player);
					updateXY(target);
					return;
				}
				else if (player.marks[4] < opp.marks[4]){
					target.count = 18;
					target.selected = true;
					target.done = false;
					aimAt(target, player);
					updateXY(target);
					return;
				}
				else if (player.marks[3] < opp.marks[3]){
					target.count = 17;
					target.selected = true;
					target.done = false;
					aimAt(target, player);
					updateXY(target);
					return;
				}
				else if (player.marks[0] < opp.marks[0]){
					// The bull is marked done, not selected, so aimAt uses radius 0 (the exact
					// centre) and a random angle. Only the radius scatter then decides whether it
					// lands in the inner or outer bull.
					target.count = 25;
					target.selected = false;
					target.done = true;
					aimAt(target, player);
					updateXY(target);
					return;
				}
				else if (player.marks[2] < opp.marks[2]){
					target.count = 16;
					target.selected = true;
					target.done = false;
					aimAt(target, player);
					updateXY(target);
					return;
				}
				else if (player.marks[1] < opp.marks[1]){
					target.count = 15;
					target.selected = true;
					target.done = false;
					aimAt(target, player);
					updateXY(target);
					return;
				}
				else{
					// No target trails the opponent. Switching the flags here lets the attack
					// block below run in the same call, so defend never ends without trying
					// attack.
					defend = false;
					attack = true;}
			}
			// Attack walks the seven closed flags in the same target order as defend. A target
			// counts only while its flag is unset and the opponent has fewer than 3 on it.
			if (attack){
				Log.d("CSP", "<----------STARTING ATTACK MODE---------->");
				// The player takes the target if it has fewer than 3 itself. If it already has 3,
				// it still takes the target when behind, or when its lead is under
				// player.defendLead.
				if (GameConfig.getInstance().getTournament().matches[0].closed20 == false && opp.marks[6] < 3){
					// Fewer than three of its own marks means the number is still being closed by
					// the player, whatever the score.
					if (player.marks[6] < 3){
					target.count = 20;
					target.selected = true;
					target.done = false;
					aimAt(target, player);
					updateXY(target);
					return;
					}else if(player.score < opp.score){
						target.count = 20;
						target.selected = true;
						target.done = false;
						aimAt(target, player);
						updateXY(target);
						return;
					}else if(player.score - opp.score < player.defendLead){
						target.count = 20;
						target.selected = true;
						target.done = false;
						aimAt(target, player);
						updateXY(target);
						return;
					}
				}
				// Reached when 20 is closed, the opponent has three marks on it, or the player has
				// three marks and a lead of at least defendLead. The same three-way test then
				// repeats for 19, 18, 17, bull, 16 and 15.
				if(GameConfig.getInstance().getTournament().matches[0].closed19 == false && opp.marks[5] < 3){
					if (player.marks[5] < 3){
					target.count = 19;
					target.selected = true;
					target.done = false;
					aimAt(target, player);
					updateXY(target);
					return;
					}else if(player.score < opp.score){
						target.count = 19;
						target.selected = true;
						target.done = false;
						aimAt(target, player);
						updateXY(target);
						return;
					}else if(player.score - opp.score < player.defendLead){
						target.count = 19;
						target.selected = true;
						target.done = false;
						aimAt(target, player);
						updateXY(target);
						return;
					}
				}
				if(GameConfig.getInstance().getTournament().matches[0].closed18 == false && opp.marks[4] < 3){
					if (player.marks[4] < 3){
					target.count = 18;
					target.selected = true;
					target.done = false;
					aimAt(target, player);
					updateXY(target);
					return;
					}else if(player.score < opp.score){
						target.count = 18;
						target.selected = true;
						target.done = false;
						aimAt(target, player);
						updateXY(target);
						return;
					}else if(player.score - opp.score < player.defendLead){
						target.count = 18;
						target.selected = true;
						target.done = false;
						aimAt(target, player);
						updateXY(target);
						return;
					}
				}
				if(GameConfig.getInstance().getTournament().matches[0].closed17 == false && opp.marks[3] < 3){
					if (player.marks[3] < 3){
					target.count = 17;
					target.selected = true;
					target.done = false;
					aimAt(target, player);
					updateXY(target);
					return;
					}else if(player.score < opp.score){
						target.count = 17;
						target.selected = true;
						target.done = false;
						aimAt(target, player);
						updateXY(target);
						return;
					}else if(player.score - opp.score < player.defendLead){
						target.count = 17;
						target.selected = true;
						target.done = false;
						aimAt(target, player);
						updateXY(target);
						return;
					}
				}
				// Bull is tried after 17 and before 16, matching the defend order. It uses the
				// same done-only flags and so the same centre aim.
				if(GameConfig.getInstance().getTournament().matches[0].closedBull == false && opp.marks[0] < 3){
					if (player.marks[0] < 3){
					target.count = 25;
					target.selected = false;
					target.done = true;
					aimAt(target, player);
					updateXY(target);
					return;
					}else if(player.score < opp.score){
						target.count = 25;
						target.selected = false;
						target.done = true;
						aimAt(target, player);
						updateXY(target);
						return;
					}else if(player.score - opp.score < player.defendLead){
						target.count = 25;
						target.selected = false;
						target.done = true;
						aimAt(target, player);
						updateXY(target);
						return;
					}
				}
				if(GameConfig.getInstance().getTournament().matches[0].closed16 == false && opp.marks[2] < 3){
					if (player.marks[2] < 3){
					target.count = 16;
					target.selected = true;
					target.done = false;
					aimAt(target, player);
					updateXY(target);
					return;
					}else if(player.score < opp.score){
						target.count = 16;
						target.selected = true;
						target.done = false;
						aimAt(target, player);
						updateXY(target);
						return;
					}else if(player.score - opp.score < player.defendLead){
						target.count = 16;
						target.selected = true;
						target.done = false;
						aimAt(target, player);
						updateXY(target);
						return;
					}
				}
				// Last candidate. If 15 also fails its tests, the method ends without aiming: no
				// slot gets new coordinates and this.target keeps the slot from the previous call.
				if(GameConfig.getInstance().getTournament().matches[0].closed15 == false && opp.marks[1] < 3){
					if (player.marks[1] < 3){
					target.count = 15;
					target.selected = true;
					target.done = false;
					aimAt(target, player);
					updateXY(target);
					return;
					}else if(player.score < opp.score){
						target.count = 15;
						target.selected = true;
						target.done = false;
						aimAt(target, player);
						updateXY(target);
						return;
					}else if(player.score - opp.score < player.defendLead){
						target.count = 15;
						target.selected = true;
						target.done = false;
						aimAt(target, player);
						updateXY(target);
						return;
					}
				}
			}
		}else{
			// A new Random is made for each call, and its draws pick the route row when more than
			// one is listed.
			Random rand = new Random();
			// defaultThrow has both flags set. aimAt checks selected first, so the aim is the
			// treble ring of 20 at radius 107.5 and angle 0.
			Slot defaultThrow = new Slot();
			defaultThrow.count = 20;
			defaultThrow.selected = true;
			defaultThrow.done = true;
			// In mode 301, a player not yet doubled in throws at double 20 (done only,
			// radius 173).
			if (player.doubledIn == false && GameConfig.getInstance().gameMode == 301) {
				defaultThrow.count = 20;
				defaultThrow.selected = false;
				defaultThrow.done = true;
				aimAt(defaultThrow, player);
				updateXY(defaultThrow);
			}
			else if (player.score > player.threshold) {
				Log.d("SP", "Player above outshot threshold - Throwing default throw");
				aimAt(defaultThrow, player);
				updateXY(defaultThrow);
			}else {
				// The three dartsThrown blocks are separate ifs. Only one runs, because dartsThrown
				// is not changed in this method.
				if (player.dartsThrown == 0) {
					Log.d("SP", "ThrowCount = 0");
						// Three-dart routes are tried first on the first dart.
						if (setupThreeDartOuts(player.score)) {
							Log.d("SP", "3 dart Out Shot Possible");
							// Picks one of the filled rows; for 170, threeDartCount is 1, so
							// nextInt(1) always returns row 0. Only the row's first dart is aimed
							// now. The row index stays in threeDartIndex for darts two and three.
							threeDartIndex = rand.nextInt(threeDartCount);
							aimAt(threeDartOuts[threeDartIndex][0], player);
							updateXY(threeDartOuts[threeDartIndex][0]);
							// The flag lives on the player, so the next call with dartsThrown 1
							// takes the on-route branch and reads element [1] of the same row.
							player.onThreeDartRoute = true;
						} else if (setupTwoDartOuts(player.score)) {
							Log.d("SP", "2 dart Out Shot Possible");
							twoDartIndex = rand.nextInt(twoDartCount);
							aimAt(twoDartOuts[twoDartIndex][0], player);
							updateXY(twoDartOuts[twoDartIndex][0]);
							player.onTwoDartRoute = true;
						} else if (setupOneDartOut(player.score)) {
							Log.d("SP", "1 dart Out Shot Possible");
							aimAt(oneDartOut[0], player);
							updateXY(oneDartOut[0]);
						} else {
							Log.d("SP", "Throwing default throw");
							aimAt(defaultThrow, player);
							updateXY(defaultThrow);
						}
					}
				
				// Second dart. A route started on the first dart is continued before any table is
				// consulted again.
				if (player.dartsThrown == 1) {
					Log.d("SP", "ThrowCount = 1");
						// twoDartOuts and twoDartIndex are read as the previous call left them.
						// Any setup call in between, for this or another player, replaces those
						// tables on the shared instance.
						if (player.onTwoDartRoute) {
							Log.d("SP", "Player on 2 dart out shot");
							// Aims the route's second element, the finishing double. The remaining
							// score is not rechecked against the route, wherever the first dart
							// landed.
							aimAt(twoDartOuts[twoDartIndex][1], player);
							updateXY(twoDartOuts[twoDartIndex][1]);
						} else if (player.onThreeDartRoute) {
							Log.d("SP", "Player on 3 dart out shot");
							aimAt(threeDartOuts[threeDartIndex][1], player);
							updateXY(threeDartOuts[threeDartIndex][1]);
						} else if (setupTwoDartOuts(player.score)) {
							Log.d("SP", "2 dart Out Shot Possible");
							twoDartIndex = rand.nextInt(twoDartCount);
							aimAt(twoDartOuts[twoDartIndex][0], player);
							updateXY(twoDartOuts[twoDartIndex][0]);
							player.onTwoDartRoute = true;
						} else if(setupOneDartOut(player.score)) {
							Log.d("SP", "1 dart Out Shot Possible");
							aimAt(oneDartOut[0], player);
							updateXY(oneDartOut[0]);
							player.onOneDartRoute = true;
						} else if (setupThreeDartOuts(player.score)) {
							Log.d("SP", "3 dart Out Shot Possible");
							threeDartIndex = rand.nextInt(threeDartCount);
							aimAt(threeDartOuts[threeDartIndex][0], player);
							updateXY(threeDartOuts[threeDartIndex][0]);
							player.onThreeDartRoute = false;
						} else {
							Log.d("SP", "Throwing default throw");
							aimAt(defaultThrow, player);
							updateXY(defaultThrow);
						}
					}
				// Third dart. A three-dart route is checked before a two-dart one, the reverse of
				// the second dart's order.
				if (player.dartsThrown == 2) {
					Log.d("SP", "ThrowCount = 2");
						// Aims element [2] of the stored row, the double that completes the
						// three-dart route.
						if (player.onThreeDartRoute) {
							Log.d("SP", "Player on 3 dart out shot");
							aimAt(threeDartOuts[threeDartIndex][2], player);
							updateXY(threeDartOuts[threeDartIndex][2]);
							player.onThreeDartRoute = true;
						} else if (player.onTwoDartRoute) {
							Log.d("SP", "Player on 2 dart out shot");
							aimAt(twoDartOuts[twoDartIndex][1], player);
							updateXY(twoDartOuts[twoDartIndex][1]);
							player.onTwoDartRoute = true;
						} else if(setupOneDartOut(player.score)) {
							Log.d("SP", "1 dart Out Shot Possible");
							aimAt(oneDartOut[0], player);
							updateXY(oneDartOut[0]);
							player.onOneDartRoute = true;
						} else if (setupTwoDartOuts(player.score)) {
							Log.d("SP", "2 dart Out Shot Possible");
							twoDartIndex = rand.nextInt(twoDartCount);
							aimAt(twoDartOuts[twoDartIndex][0], player);
							updateXY(twoDartOuts[twoDartIndex][0]);
							player.onTwoDartRoute = false;
						} else if (setupThreeDartOuts(player.score)) {
							Log.d("SP", "3 dart Out Shot Possible");
							threeDartIndex = rand.nextInt(threeDartCount);
							aimAt(threeDartOuts[threeDartIndex][0], player);
							updateXY(threeDartOuts[threeDartIndex][0]);
							player.onThreeDartRoute = false;
						} else {
							Log.d("SP", "Throwing default throw");
							aimAt(defaultThrow, player);
							updateXY(defaultThrow);
						}
					}
			}
		}
	}

	/**
	 * Converts a landed position into ring and segment: first the polar form, then the segment,
	 * label and score.
	 */
	public void computeThrow(Slot slot) {
		// Order matters: computeSegment reads the radius and angle that computePolar writes. It
		// also keeps any selected or done flag already on the slot, because it only ever sets them
		// to true.
		computePolar(slot);
		computeSegment(slot);
	}

	/**
	 * Sets radius to the distance from (400, 240) and angle to the clockwise angle from the 20
	 * direction. For example, (400, 340) gives a=0, b=100, c=100, and angle 90-90=0, which is
	 * segment 20. At exactly the centre c is 0, so the angle is NaN. The radius alone still places
	 * it in the bull.
	 */
	void computePolar(Slot slot) {
		// a and b start as raw screen coordinates and become offsets from the centre. c is the
		// distance, computed in double.
		float a;
		float b;
		double c;

		a = slot.posX;
		b = slot.posY;

		// The four quadrant tests are disjoint and together cover every position, so exactly one
		// block runs. In this one, for (500, 240): a=100, b=0, c=100, and the angle is 90-0=90,
		// which is segment 6.
		if (slot.posX >= 400 && slot.posY >= 240) {
			a = a - 400;
			b = b - 240;
			c = Math.sqrt((a * a) + (b * b));
			slot.radius = c;
			slot.angle = 90 - Math.toDegrees(Math.asin(b / c));
		}
		// Screen y below 240. For (400, 140): a=0, b=100, angle 90+90=180, segment 3. For (500,
		// 140): asin(100/141.4)=45, so the angle is 135, segment 2.
		if (slot.posX >= 400 && slot.posY < 240) {
			a = a - 400;
			b = 240 - b;
			c = Math.sqrt((a * a) + (b * b));
			slot.radius = c;
			slot.angle = 90 + Math.toDegrees(Math.asin(b / c));
		}
		// This block takes the arcsine of the x offset, not the y offset. For (300, 140): a=100,
		// b=100, angle 180+45=225, segment 16. For (399, 140) the angle is close to 180, which
		// joins the previous block smoothly.
		if (slot.posX < 400 && slot.posY < 240) {
			a = 400 - a;
			b = 240 - b;
			c = Math.sqrt((a * a) + (b * b));
			slot.radius = c;
			slot.angle = 180 + Math.toDegrees(Math.asin(a / c));
		}
		// For (300, 240): a=100, b=0, angle 270, segment 11. For (300, 340): a=100, b=100, angle
		// 270+45=315, which is the start of segment 12.
		if (slot.posX < 400 && slot.posY >= 240) {
			a = 400 - a;
			b = b - 240;
			c = Math.sqrt((a * a) + (b * b));
			slot.radius = c;
			slot.angle = 270 + Math.toDegrees(Math.asin(b / c));
		}
	}

	/**
	 * Maps angle and radius to count (segment number), the selected (treble) and done (double)
	 * flags, then score and label.
	 */
	void computeSegment(Slot slot) {

		// One wrap in each direction. computePolar yields angles from 0 to 360, and 360 becomes 0
		// here, so a slot straight below the centre reads as 20.
		if (slot.angle < 0)
			slot.angle = 360 + slot.angle;
		if (slot.angle >= 360)
			slot.angle = slot.angle - 360;

		// Beyond radius 179 the dart is off the board: count 0, so any flag scores 0. The segment
		// blocks are skipped and the label becomes "0" when no flag is set.
		if (slot.radius > 179)
			slot.count = 0;
		else if (slot.radius < 8) {
			slot.count = 25;
			slot.done = true;
		} else if (slot.radius < 17)
			slot.count = 25;
		else {
			// Twenty bands of 18° each, centred on multiples of 18°. The 20 band straddles 0, so
			// it is split between this block (0..9) and the last (351..360). Within a band, the
			// treble is strictly between 102 and 113 and the double strictly between 167 and 179;
			// exact edges such as 113 or 179 count as single. For example, angle 5 and radius 107
			// give T20 for 60.
			if (slot.angle >= 0 && slot.angle < 9) {
				slot.count = 20;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			// Boundaries go to the higher band: angle exactly 9 gives 1, not 20. For example,
			// angle 20 and radius 150 fall between the rings and score a single 1.
			if (slot.angle >= 9 && slot.angle < 27) {
				slot.count = 1;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			// Clockwise from 20 the bands run 20, 1, 18, 4, 13, 6, 10, 15, 2, 17, 3, 19, 7, 16, 8,
			// 11, 14, 9, 12, 5, the standard board order. aimAt's angles are the centres of these
			// same bands.
			if (slot.angle >= 27 && slot.angle < 45) {
				slot.count = 18;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 45 && slot.angle < 63) {
				slot.count = 4;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 63 && slot.angle < 81) {
				slot.count = 13;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			// Segment 6 is centred on 90°, which computePolar gives to points level with the
			// centre and to the right, such as (500, 240).
			if (slot.angle >= 81 && slot.angle < 99) {
				slot.count = 6;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 99 && slot.angle < 117) {
				slot.count = 10;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 117 && slot.angle < 135) {
				slot.count = 15;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 135 && slot.angle < 153) {
				slot.count = 2;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 153 && slot.angle < 171) {
				slot.count = 17;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			// Segment 3 is centred on 180°, the direction of screen y below 240, for example (400,
			// 140).
			if (slot.angle >= 171 && slot.angle < 189) {
				slot.count = 3;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 189 && slot.angle < 207) {
				slot.count = 19;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 207 && slot.angle < 225) {
				slot.count = 7;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 225 && slot.angle < 243) {
				slot.count = 16;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 243 && slot.angle < 261) {
				slot.count = 8;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			// Segment 11 is centred on 270°, points level with the centre and to the left, such as
			// (300, 240).
			if (slot.angle >= 261 && slot.angle < 279) {
				slot.count = 11;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 279 && slot.angle < 297) {
				slot.count = 14;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 297 && slot.angle < 315) {
				slot.count = 9;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 315 && slot.angle < 333) {
				slot.count = 12;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			if (slot.angle >= 333 && slot.angle < 351) {
				slot.count = 5;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
			// Second half of the 20 band. Angles from 351 up to 360 map to 20 just as 0..9 do.
			if (slot.angle >= 351 && slot.angle < 360) {
				slot.count = 20;
				if (slot.radius > 102 && slot.radius < 113)
					slot.selected = true;
				if (slot.radius > 167 && slot.radius < 179)
					slot.done = true;
			}
		}
		// ASSIGN SLOT SCORE AND LABEL
		if (slot.done) {
			// done is tested before selected, so a slot with both flags scores as a double. For
			// example, count 20 gives 40 and "D20", count 25 gives 50 and "D25", and count 0 gives
			// 0 with label "D0".
			slot.score = slot.count * 2;
			slot.label = "D" + slot.count;
		} else if (slot.selected) {
			// Treble: count 19 gives 57 and "T19". The bull never reaches here from the radius
			// tests, which never set selected.
			slot.score = slot.count * 3;
			slot.label = "T" + slot.count;
		} else {
			// Plain single, including the outer bull at 25 and an off-board miss at 0 with label
			// "0".
			slot.score = slot.count;
			slot.label = Integer.toString(slot.count);
		}
	}

	/**
	 * Fills threeDartOuts with up to three routes for the remaining score. Each row is three darts,
	 * and threeDartCount says how many rows are valid. Returns false for scores without an entry.
	 * For example, 170 is T20 (60) + T20 (60) + inner bull (50).
	 */
	boolean setupThreeDartOuts(int score) {
		// New arrays and Slots on every call, so the previous route table and its row index are
		// discarded even when the score has no entry. takeTurn therefore may only read
		// threeDartOuts after a call that returned true.
		threeDartOuts = new Slot[3][3];
		threeDartIndex = 0;
		threeDartCount = 0;

		threeDartOuts[0][0] = new Slot();
		threeDartOuts[0][1] = new Slot();
		threeDartOuts[0][2] = new Slot();
		threeDartOuts[1][0] = new Slot();
		threeDartOuts[1][1] = new Slot();
		threeDartOuts[1][2] = new Slot();
		threeDartOuts[2][0] = new Slot();
		threeDartOuts[2][1] = new Slot();
		threeDartOuts[2][2] = new Slot();
		// found starts true and is set false only by the default case and by the 91 case, so each
		// listed score except 91 reports a route.
		boolean found = true;
		switch (score) {
		// Row 0: D25 50 + 9 + D16 32 = 91. Row 1: T17 51 + D20 40 = 91, a two-dart route that
		// leaves its third Slot unset.
		case 91:
			threeDartOuts[0][0].count = 25;
			threeDartOuts[0][0].selected = false;
			threeDartOuts[0][0].done = true;
			threeDartOuts[0][1].count = 9;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 17;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = true;
			threeDartCount = 2;
			// the routes are filled in, but 91 is still reported as not found
			found = false;
			break;
		// D25 50 + 10 + D16 32 = 92, or T20 60 + D16 32 = 92 in two darts.
		case 92:
			threeDartOuts[0][0].count = 25;
			threeDartOuts[0][0].selected = false;
			threeDartOuts[0][0].done = true;
			threeDartOuts[0][1].count = 10;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 16;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = true;
			threeDartCount = 2;
			break;
		// D25 50 + 11 + D16 32 = 93, or T19 57 + D18 36 = 93.
		case 93:
			threeDartOuts[0][0].count = 25;
			threeDartOuts[0][0].selected = false;
			threeDartOuts[0][0].done = true;
			threeDartOuts[0][1].count = 11;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 18;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = true;
			threeDartCount = 2;
			break;
		// D25 50 + 12 + D16 32 = 94, or T18 54 + D20 40 = 94.
		case 94:
			threeDartOuts[0][0].count = 25;
			threeDartOuts[0][0].selected = false;
			threeDartOuts[0][0].done = true;
			threeDartOuts[0][1].count = 12;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 18;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = true;
			threeDartCount = 2;
			break;
		// D25 50 + 13 + D16 32 = 95, or T19 57 + D19 38 = 95. There are no rows for 96 to 98,
		// which return false.
		case 95:
			threeDartOuts[0][0].count = 25;
			threeDartOuts[0][0].selected = false;
			threeDartOuts[0][0].done = true;
			threeDartOuts[0][1].count = 13;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 19;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = true;
			threeDartCount = 2;
			break;
		// T19 57 + 10 + D16 32 = 99, or T19 57 + 6 + D18 36 = 99. setupTwoDartOuts has no route
		// for 99, so this table is its only finish.
		case 99:
			threeDartOuts[0][0].count = 19;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 10;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 6;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 18;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + 9 + D16 32 = 101, or T19 57 + 12 + D16 32 = 101. There is no row for 100, which
		// the two-dart table covers instead.
		case 101:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 9;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 12;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 16;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + 10 + D16 32 = 102, or T20 60 + 6 + D18 36 = 102.
		case 102:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 10;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 6;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 18;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + 11 + D16 32 = 103, T19 57 + 6 + D20 40 = 103, or T20 60 + 3 + D20 40 = 103. All
		// three rows are filled, so threeDartCount is 3.
		case 103:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 11;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 6;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 20;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 3;
			threeDartOuts[2][1].selected = false;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 20;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T19 57 + 15 + D16 32, T20 60 + 12 + D16 32, or T18 54 + 18 + D16 32, each 104.
		case 104:
			threeDartOuts[0][0].count = 19;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 15;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 12;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 16;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 18;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 18;
			threeDartOuts[2][1].selected = false;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 16;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// One route only: T20 60 + 13 + D16 32 = 105. nextInt(1) therefore always picks row 0.
		case 105:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 13;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartCount = 1;
			break;
		// T20 60 + 14 + D16 32, T20 60 + 10 + D18 36, or T20 60 + 6 + D20 40, each 106.
		case 106:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 14;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 10;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 18;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 20;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 6;
			threeDartOuts[2][1].selected = false;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 20;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T19 57 + 18 + D16 32 = 107, or T20 60 + 15 + D16 32 = 107.
		case 107:
			threeDartOuts[0][0].count = 19;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 18;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 15;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 16;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + 16 + D16 32, T19 57 + 19 + D16 32, or T18 54 + 18 + D18 36, each 108.
		case 108:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 16;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 19;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 16;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 18;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 18;
			threeDartOuts[2][1].selected = false;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 18;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T20 60 + 17 + D16 32 = 109, or T19 57 + 20 + D16 32 = 109.
		case 109:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 17;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 16;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + 18 + D16 32 = 110, or T19 57 + 13 + D20 40 = 110.
		case 110:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 18;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 13;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + 19 + D16 32, T19 57 + 14 + D20 40, or T17 51 + 20 + D20 40, each 111.
		case 111:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 14;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 17;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 20;
			threeDartOuts[2][1].selected = false;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 20;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T20 60 + 20 + D16 32, T18 54 + 18 + D20 40, or T19 57 + 19 + D18 36, each 112.
		case 112:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 20;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 18;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 18;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 19;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 19;
			threeDartOuts[2][1].selected = false;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 18;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T19 57 + 16 + D20 40 = 113, or T20 60 + 13 + D20 40 = 113.
		case 113:
			threeDartOuts[0][0].count = 19;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 16;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 20;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 13;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + 14 + D20 40 = 114, or T18 54 + 20 + D20 40 = 114.
		case 114:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 14;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 20;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 18;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T19 57 + 18 + D20 40 = 115, or T20 60 + 15 + D20 40 = 115.
		case 115:
			threeDartOuts[0][0].count = 19;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 18;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 20;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 15;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T19 57 + 19 + D20 40 = 116, or T20 60 + 16 + D20 40 = 116.
		case 116:
			threeDartOuts[0][0].count = 19;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 20;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 16;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + 17 + D20 40 = 117, or T19 57 + 20 + D20 40 = 117.
		case 117:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 17;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 20;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + 18 + D20 40 = 118, or T18 54 + 14 + D25 50 = 118.
		case 118:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 18;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 20;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 18;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 14;
			threeDartOuts[1][1].selected = false;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 25;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// From here on most routes use two trebles. T19 57 + T12 36 + D13 26 = 119.
		case 119:
			threeDartOuts[0][0].count = 19;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 12;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 13;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartCount = 1;
			break;
		// T20 60 + 20 + D20 40 = 120. Row 1 has the same darts in a different order: S20 20 + T20
		// 60 + D20 40.
		case 120:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 20;
			threeDartOuts[0][1].selected = false;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 20;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = false;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T11 33 + D14 28 = 121, or T17 51 + T20 60 + D5 10 = 121.
		case 121:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 11;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 14;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 17;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 5;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T18 54 + T18 54 + D7 14 = 122.
		case 122:
			threeDartOuts[0][0].count = 18;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 18;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 7;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartCount = 1;
			break;
		// T19 57 + T16 48 + D9 18 = 123.
		case 123:
			threeDartOuts[0][0].count = 19;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 16;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 9;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartCount = 1;
			break;
		// T20 60 + T14 42 + D11 22 = 124.
		case 124:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 14;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 11;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartCount = 1;
			break;
		// T18 54 + T13 39 + D16 32 = 125. Row 1 opens with a single 25, the outer bull, since
		// neither flag is set: 25 + T20 60 + D20 40. Row 2: T20 60 + T15 45 + D10 20.
		case 125:
			threeDartOuts[0][0].count = 18;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 13;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 25;
			threeDartOuts[1][0].selected = false;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 20;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 15;
			threeDartOuts[2][1].selected = true;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 10;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T19 57 + T19 57 + D6 12 = 126.
		case 126:
			threeDartOuts[0][0].count = 19;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 6;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartCount = 1;
			break;
		// T20 60 + T17 51 + D8 16 = 127, and the same darts in the opposite order.
		case 127:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 17;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 8;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 17;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 8;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T18 54 + T18 54 + D10 20 = 128, or T18 54 + T14 42 + D16 32 = 128.
		case 128:
			threeDartOuts[0][0].count = 18;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 18;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 10;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 18;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 14;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 16;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T19 57 + D6 12 = 129, or T19 57 + T16 48 + D12 24 = 129.
		case 129:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 6;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 16;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 12;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T20 60 + D5 10, T20 60 + T18 54 + D8 16, or T20 60 + T10 30 + D20 40, each 130.
		case 130:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 20;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 5;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 18;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 8;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 20;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 10;
			threeDartOuts[2][1].selected = true;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 20;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T20 60 + T13 39 + D16 32 = 131, or T19 57 + T14 42 + D16 32 = 131.
		case 131:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 13;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 14;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 16;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T16 48 + D12 24, T20 60 + T20 60 + D6 12, or D25 50 + T14 42 + D20 40, each
		// 132.
		case 132:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 16;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 12;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 6;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 25;
			threeDartOuts[2][0].selected = false;
			threeDartOuts[2][0].done = true;
			threeDartOuts[2][1].count = 14;
			threeDartOuts[2][1].selected = true;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 20;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T20 60 + T19 57 + D8 16 = 133.
		case 133:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 8;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartCount = 1;
			break;
		// T20 60 + T14 42 + D16 32 = 134.
		case 134:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 14;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartCount = 1;
			break;
		// T20 60 + T17 51 + D12 24, D25 50 + T19 57 + D14 28, or D25 50 + T15 45 + D20 40, each
		// 135.
		case 135:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 17;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 12;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 25;
			threeDartOuts[1][0].selected = false;
			threeDartOuts[1][0].done = true;
			threeDartOuts[1][1].count = 19;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 14;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 25;
			threeDartOuts[2][0].selected = false;
			threeDartOuts[2][0].done = true;
			threeDartOuts[2][1].count = 15;
			threeDartOuts[2][1].selected = true;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 20;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T20 60 + T20 60 + D8 16 = 136.
		case 136:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 20;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 8;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartCount = 1;
			break;
		// T20 60 + T19 57 + D10 20 = 137.
		case 137:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 10;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartCount = 1;
			break;
		// T20 60 + T18 54 + D12 24 = 138, or T19 57 + T19 57 + D12 24 = 138.
		case 138:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 18;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 12;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 19;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 12;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T19 57 + T14 42 + D20 40, T20 60 + T19 57 + D11 22, or T19 57 + T18 54 + D14 28, each
		// 139.
		case 139:
			threeDartOuts[0][0].count = 19;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 14;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 20;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 19;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 11;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 19;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 18;
			threeDartOuts[2][1].selected = true;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 14;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T20 60 + T20 60 + D10 20 = 140, or T20 60 + T16 48 + D16 32 = 140.
		case 140:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 20;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 10;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 16;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 16;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T19 57 + D12 24 = 141, or T17 51 + T18 54 + D18 36 = 141.
		case 141:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 12;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 17;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 18;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 18;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T14 42 + D20 40 and T20 60 + T18 54 + D14 28 give 142. Row 2's middle dart is
		// the inner bull: T20 60 + D25 50 + D16 32.
		case 142:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 14;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 20;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 18;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 14;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 20;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 25;
			threeDartOuts[2][1].selected = false;
			threeDartOuts[2][1].done = true;
			threeDartOuts[2][2].count = 16;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T20 60 + T17 51 + D16 32 = 143, or T19 57 + T18 54 + D16 32 = 143.
		case 143:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 17;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 18;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 16;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T20 60 + D12 24, T18 54 + T18 54 + D18 36, or T20 60 + T16 48 + D18 36, each
		// 144.
		case 144:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 20;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 12;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 18;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 18;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 18;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 20;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 16;
			threeDartOuts[2][1].selected = true;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 18;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T20 60 + T19 57 + D14 28 = 145, or T20 60 + T15 45 + D20 40 = 145.
		case 145:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 14;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 15;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T18 54 + D16 32 = 146, or T19 57 + T19 57 + D16 32 = 146.
		case 146:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 18;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 19;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 16;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T17 51 + D18 36 = 147, or T19 57 + T18 54 + D18 36 = 147.
		case 147:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 17;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 18;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 18;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 18;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T20 60 + D14 28, T19 57 + T17 51 + D20 40, or T20 60 + T16 48 + D20 40, each
		// 148.
		case 148:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 20;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 14;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 17;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 20;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 16;
			threeDartOuts[2][1].selected = true;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 20;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T20 60 + T19 57 + D16 32 = 149, in either order of the two trebles.
		case 149:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 16;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T18 54 + D18 36, T19 57 + T19 57 + D18 36, or T20 60 + D25 50 + D20 40, each
		// 150.
		case 150:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 18;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 18;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 19;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 18;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 20;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 25;
			threeDartOuts[2][1].selected = false;
			threeDartOuts[2][1].done = true;
			threeDartOuts[2][2].count = 20;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T20 60 + T17 51 + D20 40 = 151, or T19 57 + T18 54 + D20 40 = 151.
		case 151:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 17;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 20;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 18;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T20 60 + D16 32 = 152, or T19 57 + T19 57 + D19 38 = 152.
		case 152:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 20;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 16;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 19;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 19;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T19 57 + D18 36 = 153, in either order of the trebles.
		case 153:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 18;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 18;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T18 54 + D20 40 in either order, or T19 57 + T19 57 + D20 40, each 154.
		case 154:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 18;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 20;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 18;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartOuts[2][0].count = 19;
			threeDartOuts[2][0].selected = true;
			threeDartOuts[2][0].done = false;
			threeDartOuts[2][1].count = 19;
			threeDartOuts[2][1].selected = true;
			threeDartOuts[2][1].done = false;
			threeDartOuts[2][2].count = 20;
			threeDartOuts[2][2].selected = false;
			threeDartOuts[2][2].done = true;
			threeDartCount = 3;
			break;
		// T20 60 + T19 57 + D19 38 = 155, in either order of the trebles.
		case 155:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 19;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 19;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T20 60 + D18 36 = 156.
		case 156:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 20;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 18;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartCount = 1;
			break;
		// T20 60 + T19 57 + D20 40 = 157, in either order of the trebles.
		case 157:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 20;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 20;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T20 60 + D19 38 = 158, or T18 54 + T18 54 + D25 50 = 158. Scores 159 and 160
		// have no row and return false.
		case 158:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 20;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 19;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 18;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 18;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 25;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// Finishes above 158 all end on the inner bull: T20 60 + T17 51 + D25 50 = 161, in either
		// order.
		case 161:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 17;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 25;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 17;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 25;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T19 57 + T19 57 + D25 50 = 164, or T20 60 + T18 54 + D25 50 = 164.
		case 164:
			threeDartOuts[0][0].count = 19;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 25;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 20;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 18;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 25;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		// T20 60 + T19 57 + D25 50 = 167, in either order of the trebles.
		case 167:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 19;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 25;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartOuts[1][0].count = 19;
			threeDartOuts[1][0].selected = true;
			threeDartOuts[1][0].done = false;
			threeDartOuts[1][1].count = 20;
			threeDartOuts[1][1].selected = true;
			threeDartOuts[1][1].done = false;
			threeDartOuts[1][2].count = 25;
			threeDartOuts[1][2].selected = false;
			threeDartOuts[1][2].done = true;
			threeDartCount = 2;
			break;
		case 170:
			threeDartOuts[0][0].count = 20;
			threeDartOuts[0][0].selected = true;
			threeDartOuts[0][0].done = false;
			threeDartOuts[0][1].count = 20;
			threeDartOuts[0][1].selected = true;
			threeDartOuts[0][1].done = false;
			threeDartOuts[0][2].count = 25;
			threeDartOuts[0][2].selected = false;
			threeDartOuts[0][2].done = true;
			threeDartCount = 1;
			break;
		// Any score not listed, including everything under 91 and above 170, returns false. The
		// fresh Slots and the zero count are still left in place.
		default:
			found = false;
		}
		return found;
	}

	/**
	 * Fills twoDartOuts with up to three two-dart routes for the score, with twoDartCount rows
	 * valid. Returns false otherwise. For example, 100 is T20 (60) + D20 (40).
	 */
	boolean setupTwoDartOuts(int score) {
		// Same pattern as the three-dart table: found starts true, and only the cases that set it
		// false, plus default, report no route.
		boolean found = true;
		// Rebuilt on every call, which discards the row a route in progress was using. takeTurn
		// only calls this method when no two-dart route is being continued, or when a new route
		// replaces it.
		twoDartOuts = new Slot[3][2];
		twoDartOuts[0][0] = new Slot();
		twoDartOuts[0][1] = new Slot();
		twoDartOuts[1][0] = new Slot();
		twoDartOuts[1][1] = new Slot();
		twoDartOuts[2][0] = new Slot();
		twoDartOuts[2][1] = new Slot();
		twoDartCount = 0;
		twoDartIndex = 0;
		switch (score) {
		// Odd scores below 41 open with a single so that an even number is left for a double. Here
		// 1 + D1 2 = 3.
		case 3:
			twoDartOuts[0][0].count = 1;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 1;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 1 + D2 4 = 5.
		case 5:
			twoDartOuts[0][0].count = 1;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 2;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 3 + D2 4 = 7.
		case 7:
			twoDartOuts[0][0].count = 3;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 2;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 1 + D4 8 = 9.
		case 9:
			twoDartOuts[0][0].count = 1;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 4;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 3 + D4 8 = 11.
		case 11:
			twoDartOuts[0][0].count = 3;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 4;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 5 + D4 8 = 13.
		case 13:
			twoDartOuts[0][0].count = 5;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 4;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 7 + D4 8 = 15.
		case 15:
			twoDartOuts[0][0].count = 7;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 4;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 9 + D4 8 = 17.
		case 17:
			twoDartOuts[0][0].count = 9;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 4;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 11 + D4 8 = 19, or 3 + D8 16 = 19.
		case 19:
			twoDartOuts[0][0].count = 11;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 4;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 3;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 8;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// 5 + D8 16 = 21, or 17 + D2 4 = 21.
		case 21:
			twoDartOuts[0][0].count = 5;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 8;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 17;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 2;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// 7 + D8 16 = 23.
		case 23:
			twoDartOuts[0][0].count = 7;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 8;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 17 + D4 8 = 25, or 9 + D8 16 = 25.
		case 25:
			twoDartOuts[0][0].count = 17;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 4;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 9;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 8;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// 7 + D10 20, 19 + D4 8, or 11 + D8 16, each 27, so threeDartCount-style selection picks
		// among three rows.
		case 27:
			twoDartOuts[0][0].count = 7;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 10;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 19;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 4;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartOuts[2][0].count = 11;
			twoDartOuts[2][0].selected = false;
			twoDartOuts[2][0].done = false;
			twoDartOuts[2][1].count = 8;
			twoDartOuts[2][1].selected = false;
			twoDartOuts[2][1].done = true;
			twoDartCount = 3;
			break;
		// 13 + D8 16 = 29.
		case 29:
			twoDartOuts[0][0].count = 13;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 8;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 15 + D8 16, 3 + D14 28, or 7 + D12 24, each 31.
		case 31:
			twoDartOuts[0][0].count = 15;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 8;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 3;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 14;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartOuts[2][0].count = 7;
			twoDartOuts[2][0].selected = false;
			twoDartOuts[2][0].done = false;
			twoDartOuts[2][1].count = 12;
			twoDartOuts[2][1].selected = false;
			twoDartOuts[2][1].done = true;
			twoDartCount = 3;
			break;
		// 17 + D8 16 = 33, or 1 + D16 32 = 33.
		case 33:
			twoDartOuts[0][0].count = 17;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 8;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 1;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 16;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// 3 + D16 32 = 35, or 19 + D8 16 = 35.
		case 35:
			twoDartOuts[0][0].count = 3;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 19;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 8;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// 5 + D16 32 = 37.
		case 37:
			twoDartOuts[0][0].count = 5;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 7 + D16 32 = 39, or 19 + D10 20 = 39.
		case 39:
			twoDartOuts[0][0].count = 7;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 19;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 10;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// From 41 up, even scores get routes too, because a single double can no longer finish
		// them. 9 + D16 32 = 41.
		case 41:
			twoDartOuts[0][0].count = 9;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 10 + D16 32 = 42.
		case 42:
			twoDartOuts[0][0].count = 10;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 3 + D20 40 = 43, or 11 + D16 32 = 43.
		case 43:
			twoDartOuts[0][0].count = 3;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 11;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 16;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// 4 + D20 40 = 44, or 12 + D16 32 = 44.
		case 44:
			twoDartOuts[0][0].count = 4;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 12;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 16;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// 13 + D16 32 = 45.
		case 45:
			twoDartOuts[0][0].count = 13;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		case 46:
			twoDartOuts[0][0].count = 6;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 14;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 16;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 1;
			break;
		// 7 + D20 40 = 47, or 15 + D16 32 = 47.
		case 47:
			twoDartOuts[0][0].count = 7;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 15;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 16;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// 16 + D16 32 = 48.
		case 48:
			twoDartOuts[0][0].count = 16;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 9 + D20 40 = 49, or 17 + D16 32 = 49.
		case 49:
			twoDartOuts[0][0].count = 9;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 17;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 16;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// 10 + D20 40 = 50, or 18 + D16 32 = 50. On the first dart this is chosen before the
		// one-dart bull, because takeTurn asks for two-dart finishes first.
		case 50: 
			twoDartOuts[0][0].count = 10;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 18;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 16;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// 11 + D20 40 = 51, or 19 + D16 32 = 51.
		case 51:
			twoDartOuts[0][0].count = 11;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 19;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 16;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// 13 + D20 40 = 53, or 17 + D18 36 = 53.
		case 53:
			twoDartOuts[0][0].count = 13;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 17;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 18;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// Row 0 opens with a treble: T12 36 + D8 16 = 52. Row 1 is 20 + D16 32 = 52.
		case 52:
			twoDartOuts[0][0].count = 12;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 8;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 20;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 16;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// 14 + D20 40 = 54.
		case 54:
			twoDartOuts[0][0].count = 14;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 15 + D20 40 = 55.
		case 55:
			twoDartOuts[0][0].count = 15;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T16 48 + D4 8 = 56, or 16 + D20 40 = 56.
		case 56:
			twoDartOuts[0][0].count = 16;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 4;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 16;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 20;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// 17 + D20 40 = 57.
		case 57:
			twoDartOuts[0][0].count = 17;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 18 + D20 40 = 58.
		case 58:
			twoDartOuts[0][0].count = 18;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 19 + D20 40 = 59.
		case 59:
			twoDartOuts[0][0].count = 19;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 20 + D20 40 = 60, the largest single-plus-double in the table.
		case 60:
			twoDartOuts[0][0].count = 20;
			twoDartOuts[0][0].selected = false;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// From 61 up, routes open with a treble or the bull. T15 45 + D8 16 = 61, or outer bull 25
		// + D18 36 = 61.
		case 61:
			twoDartOuts[0][0].count = 15;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 8;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 25;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 18;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T10 30 + D16 32 = 62, or T14 42 + D10 20 = 62.
		case 62:
			twoDartOuts[0][0].count = 10;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 14;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 10;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T17 51 + D6 12, T13 39 + D12 24, or T9 27 + D18 36, each 63.
		case 63:
			twoDartOuts[0][0].count = 17;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 6;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 13;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 12;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartOuts[2][0].count = 9;
			twoDartOuts[2][0].selected = true;
			twoDartOuts[2][0].done = false;
			twoDartOuts[2][1].count = 18;
			twoDartOuts[2][1].selected = false;
			twoDartOuts[2][1].done = true;
			twoDartCount = 3;
			break;
		// T16 48 + D8 16 = 64.
		case 64:
			twoDartOuts[0][0].count = 16;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 8;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T19 57 + D4 8, T11 33 + D16 32, or outer bull 25 + D20 40, each 65.
		case 65:
			twoDartOuts[0][0].count = 19;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 4;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 11;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 16;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartOuts[2][0].count = 25;
			twoDartOuts[2][0].selected = false;
			twoDartOuts[2][0].done = false;
			twoDartOuts[2][1].count = 20;
			twoDartOuts[2][1].selected = false;
			twoDartOuts[2][1].done = true;
			twoDartCount = 3;
			break;
		// T10 30 + D18 36, T18 54 + D6 12, or inner bull 50 + D8 16, each 66.
		case 66:
			twoDartOuts[0][0].count = 10;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 18;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 18;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 6;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartOuts[2][0].count = 25;
			twoDartOuts[2][0].selected = false;
			twoDartOuts[2][0].done = true;
			twoDartOuts[2][1].count = 8;
			twoDartOuts[2][1].selected = false;
			twoDartOuts[2][1].done = true;
			twoDartCount = 3;
			break;
		// T9 27 + D20 40 = 67, or T17 51 + D8 16 = 67.
		case 67:
			twoDartOuts[0][0].count = 9;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 17;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 8;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T20 60 + D4 8 = 68, or T12 36 + D16 32 = 68.
		case 68:
			twoDartOuts[0][0].count = 20;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 4;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 12;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 16;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T19 57 + D6 12 = 69, or T15 45 + D12 24 = 69.
		case 69:
			twoDartOuts[0][0].count = 19;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 6;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 15;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 12;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T18 54 + D8 16 = 70, or T10 30 + D20 40 = 70.
		case 70:
			twoDartOuts[0][0].count = 18;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 8;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 10;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 20;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T13 39 + D16 32 = 71, or T17 51 + D10 20 = 71.
		case 71:
			twoDartOuts[0][0].count = 13;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 17;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 10;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T16 48 + D12 24, T20 60 + D6 12, or T12 36 + D18 36, each 72.
		case 72:
			twoDartOuts[0][0].count = 16;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 12;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 20;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 6;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartOuts[2][0].count = 12;
			twoDartOuts[2][0].selected = true;
			twoDartOuts[2][0].done = false;
			twoDartOuts[2][1].count = 18;
			twoDartOuts[2][1].selected = false;
			twoDartOuts[2][1].done = true;
			twoDartCount = 3;
			break;
		// T19 57 + D8 16 = 73.
		case 73:
			twoDartOuts[0][0].count = 19;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 8;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T14 42 + D16 32, T18 54 + D10 20, or T8 24 + D25 50, each 74.
		case 74:
			twoDartOuts[0][0].count = 14;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 18;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 10;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartOuts[2][0].count = 8;
			twoDartOuts[2][0].selected = true;
			twoDartOuts[2][0].done = false;
			twoDartOuts[2][1].count = 25;
			twoDartOuts[2][1].selected = false;
			twoDartOuts[2][1].done = true;
			twoDartCount = 3;
			break;
		// T17 51 + D12 24 = 75.
		case 75:
			twoDartOuts[0][0].count = 17;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 12;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T16 48 + D14 28 = 76, or T20 60 + D8 16 = 76.
		case 76:
			twoDartOuts[0][0].count = 16;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 14;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 20;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 8;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T19 57 + D10 20 = 77.
		case 77:
			twoDartOuts[0][0].count = 19;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 10;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T18 54 + D12 24 = 78.
		case 78:
			twoDartOuts[0][0].count = 18;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 12;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T19 57 + D11 22 = 79, or T13 39 + D20 40 = 79.
		case 79:
			twoDartOuts[0][0].count = 19;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 11;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 13;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 20;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T20 60 + D10 20 = 80.
		case 80:
			twoDartOuts[0][0].count = 20;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 10;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T19 57 + D12 24 = 81, or T15 45 + D18 36 = 81.
		case 81:
			twoDartOuts[0][0].count = 19;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 12;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 15;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 18;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T14 42 + D20 40 = 82, or inner bull 50 + D16 32 = 82.
		case 82:
			twoDartOuts[0][0].count = 14;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 25;
			twoDartOuts[1][0].selected = false;
			twoDartOuts[1][0].done = true;
			twoDartOuts[1][1].count = 16;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T17 51 + D16 32 = 83.
		case 83:
			twoDartOuts[0][0].count = 17;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T20 60 + D12 24 = 84, or T16 48 + D18 36 = 84.
		case 84:
			twoDartOuts[0][0].count = 20;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 12;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 16;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 18;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T19 57 + D14 28 = 85, or T15 45 + D20 40 = 85.
		case 85:
			twoDartOuts[0][0].count = 19;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 14;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 15;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 20;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T18 54 + D16 32 = 86.
		case 86:
			twoDartOuts[0][0].count = 18;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T17 51 + D18 36 = 87.
		case 87:
			twoDartOuts[0][0].count = 17;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 18;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T20 60 + D14 28 = 88.
		case 88:
			twoDartOuts[0][0].count = 20;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 14;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T19 57 + D16 32 = 89.
		case 89:
			twoDartOuts[0][0].count = 19;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T18 54 + D18 36 = 90, or T20 60 + D15 30 = 90.
		case 90:
			twoDartOuts[0][0].count = 18;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 18;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartOuts[1][0].count = 20;
			twoDartOuts[1][0].selected = true;
			twoDartOuts[1][0].done = false;
			twoDartOuts[1][1].count = 15;
			twoDartOuts[1][1].selected = false;
			twoDartOuts[1][1].done = true;
			twoDartCount = 2;
			break;
		// T17 51 + D20 40 = 91.
		case 91:
			twoDartOuts[0][0].count = 17;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T20 60 + D16 32 = 92.
		case 92:
			twoDartOuts[0][0].count = 20;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 16;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T19 57 + D18 36 = 93.
		case 93:
			twoDartOuts[0][0].count = 19;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 18;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T18 54 + D20 40 = 94.
		case 94:
			twoDartOuts[0][0].count = 18;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T19 57 + D19 38 = 95.
		case 95:
			twoDartOuts[0][0].count = 19;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 19;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T20 60 + D18 36 = 96.
		case 96:
			twoDartOuts[0][0].count = 20;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 18;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T19 57 + D20 40 = 97.
		case 97:
			twoDartOuts[0][0].count = 19;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T20 60 + D19 38 = 98, the highest finish in this table that ends on a numbered double.
		case 98:
			twoDartOuts[0][0].count = 20;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 19;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// No two-dart route for 99. On the second dart takeTurn then tries one dart, which fails,
		// and then the three-dart table, which has 99.
		case 99:
			found = false;
			break;
		case 100:
			twoDartOuts[0][0].count = 20;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 20;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// Above 100, routes finish on the inner bull. T17 51 + D25 50 = 101.
		case 101:
			twoDartOuts[0][0].count = 17;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 25;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T18 54 + D25 50 = 104.
		case 104:
			twoDartOuts[0][0].count = 18;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 25;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T19 57 + D25 50 = 107.
		case 107:
			twoDartOuts[0][0].count = 19;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 25;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// T20 60 + D25 50 = 110, the largest score this table finishes.
		case 110:
			twoDartOuts[0][0].count = 20;
			twoDartOuts[0][0].selected = true;
			twoDartOuts[0][0].done = false;
			twoDartOuts[0][1].count = 25;
			twoDartOuts[0][1].selected = false;
			twoDartOuts[0][1].done = true;
			twoDartCount = 1;
			break;
		// 0, 1 and the even scores up to 40 return false here. setupOneDartOut covers each even
		// one from 2 to 40, so takeTurn reaches it next on every dart.
		case 0:
			found = false;
			break;
		case 1:
			found = false;
			break;
		case 2:
			found = false;
			break;
		case 4:
			found = false;
			break;
		case 6:
			found = false;
			break;
		case 8:
			found = false;
			break;
		case 10:
			found = false;
			break;
		case 12:
			found = false;
			break;
		case 14:
			found = false;
			break;
		case 16:
			found = false;
			break;
		case 18:
			found = false;
			break;
		case 20:
			found = false;
			break;
		case 22:
			found = false;
			break;
		case 24:
			found = false;
			break;
		case 26:
			found = false;
			break;
		case 28:
			found = false;
			break;
		case 30:
			found = false;
			break;
		case 32:
			found = false;
			break;
		case 34:
			found = false;
			break;
		case 36:
			found = false;
			break;
		case 38:
			found = false;
			break;
		case 40:
			found = false;
			break;
		// 102, 103, 105, 106, 108 and 109 have no two-dart route. With two darts left takeTurn
		// falls through to the three-dart table, which lists all six.
		case 102:
			found = false;
			break;
		case 103:
			found = false;
			break;
		case 105:
			found = false;
			break;
		case 106:
			found = false;
			break;
		case 108:
			found = false;
			break;
		case 109:
			found = false;
			break;
		// Everything else, including 52-style gaps never listed and every score above 110, reports
		// no route with twoDartCount left at 0.
		default:
			found = false;
			break;
		}
		return found;
	}

	/**
	 * One-dart finishes: each even score up to 40 is the double of score/2, and 50 is the inner
	 * bull. For example, 36 gives D18.
	 */
	boolean setupOneDartOut(int score) {
		boolean found = true;
		// A new one-Slot array each call. takeTurn reads element 0 right after a true result, so
		// the previous contents never matter.
		oneDartOut = new Slot[1];
		oneDartOut[0] = new Slot();
		// Each even score s from 2 to 40 gets the double of s/2 with only done set, so aimAt aims
		// at radius 173 and the computed score is s. For example, 24 gives D12.
		switch (score) {
		case 2:
			oneDartOut[0].count = 1;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 4:
			oneDartOut[0].count = 2;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 6:
			oneDartOut[0].count = 3;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 8:
			oneDartOut[0].count = 4;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 10:
			oneDartOut[0].count = 5;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 12:
			oneDartOut[0].count = 6;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 14:
			oneDartOut[0].count = 7;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 16:
			oneDartOut[0].count = 8;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 18:
			oneDartOut[0].count = 9;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 20:
			oneDartOut[0].count = 10;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 22:
			oneDartOut[0].count = 11;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 24:
			oneDartOut[0].count = 12;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 26:
			oneDartOut[0].count = 13;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 28:
			oneDartOut[0].count = 14;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 30:
			oneDartOut[0].count = 15;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 32:
			oneDartOut[0].count = 16;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 34:
			oneDartOut[0].count = 17;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 36:
			oneDartOut[0].count = 18;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 38:
			oneDartOut[0].count = 19;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		case 40:
			oneDartOut[0].count = 20;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		// 50 uses count 25 with done set: aimAt aims at radius 0, the exact centre, and
		// computeSegment scores it 50 as "D25".
		case 50:
			oneDartOut[0].count = 25;
			oneDartOut[0].selected = false;
			oneDartOut[0].done = true;
			break;
		// Odd scores, 0, 42 to 48 and anything above 50 have no single-dart finish.
		default:
			found = false;
			break;
		}
		return found;
	}

	// Sets the polar aim point for the target's segment, then scatters angle and radius by the
	// player's angleSpread and radiusSpread.
	void aimAt(Slot target, Player2 player) {
		Log.d("SP", "Calculating Target Polars");
		// Seeds a new Random on each call. It draws the bull angle here and both scatter signs and
		// amounts below.
		Random rand = new Random();
		// Each angle is 18 times the segment's position clockwise from 20, the centre of its 18°
		// band in computeSegment. For example, 1 sits at 18 in the 9..27 band, and 5 at 342 in the
		// 333..351 band. A count not listed, such as 0, keeps whatever angle the slot already had.
		switch (target.count) {
		case 1:
			target.angle = 18;
			break;
		case 2:
			target.angle = 144;
			break;
		case 3:
			target.angle = 180;
			break;
		case 4:
			target.angle = 54;
			break;
		case 5:
			target.angle = 342;
			break;
		case 6:
			target.angle = 90;
			break;
		case 7:
			target.angle = 216;
			break;
		case 8:
			target.angle = 252;
			break;
		case 9:
			target.angle = 306;
			break;
		case 10:
			target.angle = 108;
			break;
		case 11:
			target.angle = 270;
			break;
		case 12:
			target.angle = 324;
			break;
		case 13:
			target.angle = 72;
			break;
		case 14:
			target.angle = 288;
			break;
		case 15:
			target.angle = 126;
			break;
		case 16:
			target.angle = 234;
			break;
		case 17:
			target.angle = 162;
			break;
		case 18:
			target.angle = 36;
			break;
		case 19:
			target.angle = 198;
			break;
		case 20:
			target.angle = 0;
			break;
		// The bull has no direction, so a random whole-degree angle is used. After the radius
		// scatter, the miss can point anywhere around the centre.
		case 25:
			target.angle = rand.nextInt(360);
			break;
		}
		// selected is tested first, so a slot with both flags, such as defaultThrow, aims at the
		// treble. 107.5 is the middle of computeSegment's treble band, 102 to 113.
		if (target.selected) {
			target.radius = 107.5;
		} else if (target.done) {
			// Inner bull finishes aim at the exact centre, radius 0.
			if (target.count == 25){
				target.radius = 0;}
			else {
				// 173 is the middle of the double band, 167 to 179. A radius scatter above 6 can
				// carry it past 179 and off the board, which scores 0.
				target.radius = 173;
			}
		} else {
			// Single bull aims at 12.5, the middle of the outer bull band from 8 to 17.
			if (target.count == 25){
				target.radius = 12.5;}
			else{
				// 140 lies in the single band between the treble edge at 113 and the double edge
				// at 167, giving 27 units of room either way.
				target.radius = 140;}
		}

		// The segment is scored here, before the scatter. score and label describe the intended
		// target, not where the dart lands.
		computeSegment(target);
		// Logs the intended target's score, computed just above from the pre-scatter angle and
		// radius.
		Log.d("SP", "Target Throw totalscore = " + target.score);
		// The angle scatter is up to player.angleSpread degrees either way, and the radius scatter
		// is up to player.radiusSpread either way. For example, angleSpread 10 puts a T20 aim
		// anywhere from -10° to +10°, past the segment edge at ±9°.
		int sign = rand.nextInt(2);
		// sign is 0 or 1 with equal chance, and nextFloat is in [0, 1), so the shift is strictly
		// less than angleSpread. For example, angleSpread 12 moves a T20 aim anywhere up to but
		// not including 12 degrees to either side.
		if (sign == 0) {
			target.angle = target.angle
					+ (rand.nextFloat() * player.angleSpread);
		} else if (sign == 1) {
			target.angle = target.angle
					- (rand.nextFloat() * player.angleSpread);
		}
		
		Log.d("SP", "Angle = " + target.angle);
		Log.d("SP", "Radius = " + target.radius);
		// A fresh, independent draw, so the angle and radius directions are unrelated.
		sign = rand.nextInt(2);
		
		// The radius can go negative, for example 0 - 3 for an inner bull aim. updateXY then plots
		// the point on the opposite side of the centre, at distance 3, and computePolar reads back
		// radius 3.
		if (sign == 0) {
			target.radius = target.radius
					+ (rand.nextFloat() * player.radiusSpread);
		} else if (sign == 1) {
			target.radius = target.radius
					- (rand.nextFloat() * player.radiusSpread);
		}
	}

	/**
	 * Converts angle and radius back to screen coordinates around (400, 240). Angle 0 points
	 * toward +y: angle 0 with radius 173 gives (400, 413).
	 */
	void updateXY(Slot target) {
		// Converts the polar aim into pixels. It writes posX and posY but leaves angle and radius
		// as scattered, after wrapping the angle.
		Log.d("SP", "Calculating Target XY");
		// A single normalisation step. After the scatter, the angle stays within (-360, 720) as
		// long as angleSpread is under 360.
		if (target.angle < 0) {
			target.angle = 360 + target.angle;
		}
		if (target.angle >= 360) {
			target.angle = target.angle - 360;
		}
		// All four blocks equal posX = 400 + r·sin(angle) and posY = 240 + r·cos(angle), written
		// per quadrant with a reduced angle. This is the inverse of computePolar. For example,
		// angle 0 and radius 107.5 give (400, 347.5), the T20 aim.
		if (target.angle >= 0 && target.angle < 90) {
			target.posX = (float) (400 + (target.radius * Math
					.sin(Math.toRadians(target.angle))));
			target.posY = (float) (240 + (target.radius * Math
					.cos(Math.toRadians(target.angle))));
		}
		// cos(angle-90) equals sin(angle) and -sin(angle-90) equals cos(angle). For example, angle
		// 90 and radius 140 give (540, 240), single 6; angle 135 and radius 100 give about (470.7,
		// 169.3).
		if (target.angle >= 90 && target.angle < 180) {
			target.posX = (float) (400 + (target.radius * Math
					.cos(Math.toRadians(target.angle - 90))));
			target.posY = (float) (240 - (target.radius * Math
					.sin(Math.toRadians(target.angle - 90))));
		}
		// For example, angle 180 and radius 107.5 give (400, 132.5), the T3 aim, the point
		// straight below 240 on the screen's y axis.
		if (target.angle >= 180 && target.angle < 270) {
			target.posX = (float) (400 - (target.radius * Math
					.sin(Math.toRadians(target.angle - 180))));
			target.posY = (float) (240 - (target.radius * Math
					.cos(Math.toRadians(target.angle - 180))));
		}
		// For example, angle 270 and radius 173 give (227, 240), the D11 aim. An angle left at
		// exactly 360 by the wrap above could not occur, since it is reduced to 0 first.
		if (target.angle >= 270 && target.angle < 360) {
			target.posX = (float) (400 - (target.radius * Math
					.cos(Math.toRadians(target.angle - 270))));
			target.posY = (float) (240 + (target.radius * Math
					.sin(Math.toRadians(target.angle - 270))));
		}
		// Stores the same object, not a copy, so the field shares state with the table entry or
		// local slot passed in. A later setup call replaces the table but not this reference.
		this.target = target;
	}
}
